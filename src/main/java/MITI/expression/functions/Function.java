package MITI.expression.functions;

/**
 * <p>A function key: a name, an argument count ("n" for any count) and the language or tool
 * type it is written for (-1 for the side that does not apply, 0 for none).
 * Keys are ordered and compared by name ignoring case, then argument count, language and tool.
 */
public class Function implements Comparable<Function>
	{
	private String name;
	private String argc;
	private int langType;
	private int toolType;

	public Function(String name, String argc, int langType, int toolType)
		{
		this.name = name;
		this.argc = argc;
		this.langType = langType;
		this.toolType = toolType;
		}

	public String getName()
		{
		return name;
		}

	/**
	 * @returns the neutral name the function is looked up by; subclasses that are written for a
	 * target keep it apart from their target name
	 */
	public String getMirName()
		{
		return name;
		}

	public String getArgc()
		{
		return argc;
		}

	public int getLangType()
		{
		return langType;
		}

	public int getToolType()
		{
		return toolType;
		}

	@Override
	public int compareTo(Function f)
		{
		int c = String.CASE_INSENSITIVE_ORDER.compare(name, f.name);
		if (c == 0)
			c = argc.compareTo(f.argc);
		if (c == 0)
			c = Integer.compare(langType, f.langType);
		if (c == 0)
			c = Integer.compare(toolType, f.toolType);
		return c;
		}
	}
