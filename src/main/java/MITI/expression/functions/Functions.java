package MITI.expression.functions;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>A table of functions looked up by neutral name (ignoring case), argument count, language
 * type and tool type. An entry is written for a tool (its language type is -1) or for a language
 * (its tool type is -1): a lookup tries the tool's entry before the language's, and an entry for
 * "n" arguments after the exact count.
 */
public class Functions<T extends Function>
	{
	private Map<String,T> functions = new HashMap<String,T>();

	/**
	 * @returns false, keeping the first entry, when an entry with the same key is present
	 */
	public boolean add(T function)
		{
		String key = getKey(function.getMirName(), function.getArgc(), function.getLangType(), function.getToolType());
		if (functions.containsKey(key))
			return false;
		functions.put(key, function);
		return true;
		}

	public T get(String name, String argc, int langType, int toolType)
		{
		for (String count : new String[] { argc, "n" })
			{
			T function = functions.get(getKey(name, count, -1, toolType));
			if (function == null)
				function = functions.get(getKey(name, count, langType, -1));
			if (function != null)
				return function;
			}
		return null;
		}

	private static String getKey(String name, String argc, int langType, int toolType)
		{
		return String.valueOf(name).toUpperCase() + "/" + argc + "/" + langType + "/" + toolType;
		}
	}
