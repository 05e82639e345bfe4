package MITI.expression.functions;

/**
 * <p>A function written in a specific dialect as a format string, for example "SUBSTR($1, $2)".
 */
public class FunctionFormat extends Function
	{
	private String mirName;
	private String format;

	public FunctionFormat(String mirName, String name, String format, String argc, int langType, int toolType)
		{
		super(name, argc, langType, toolType);
		this.mirName = mirName;
		this.format = format;
		}

	@Override
	public String getMirName()
		{
		return mirName;
		}

	public String getFormat()
		{
		return format;
		}
	}
