/*
 * Holds one target-specific implementation of a neutral function: its names, return description
 * and per-position argument flags. The constructor parses the return type and return value
 * strings, where a leading "$" marks a comma-separated list of argument positions.
 * MIRFunctionMapping.loadFunctions and the dynamic mappings then append argument entries through
 * addArgument. The position queries fall back to fixed defaults for positions never added.
 */
package MITI.expression.functions;

import java.util.ArrayList;

/**
 * <p>Database function implementations are stored as defined in the MIR_Neutral_Function.xml file.
 * This class represents an implementations item.
 */
public class FunctionImplementation extends Function
	{
	public final static String TYPE_TABLE = "table";
	public final static String TYPE_ARRAY = "array";
	private String mirName;
	private boolean isLookup;
	private boolean isDynamic;
	private boolean isMember;
	private String returnType = "";
	private ArrayList<Argc> returnTypeArgs;
	private ArrayList<Argc> returnValueArgs;
	private String returnLength = "";
	private ArrayList<Argument> args;

	/**
	 * mirName may be null, as the dynamic mappings pass it. A returnValue or returnType starting
	 * with "$" is split on commas and the "$" is stripped from each piece, so "$1,$2" yields
	 * positions "1" and "2". A returnValue without "$" is not kept. A plain returnType such as
	 * "table" is stored as is, while a "$" returnType leaves returnType at its empty default.
	 */
	public FunctionImplementation(String mirName, String name, String argc, int langType, int toolType, String returnType, String returnValue, String returnLength, boolean member, boolean dynamic)
		{
		super(name, argc, langType, toolType);
		this.isDynamic = dynamic;
		this.mirName = mirName;
		this.isMember = member;
		args = new ArrayList<Argument>();
		returnTypeArgs = new ArrayList<Argc>();
		returnValueArgs = new ArrayList<Argc>();
		if (returnValue != null)
			if (returnValue.startsWith("$"))
				for (String rv : returnValue.split(","))
					returnValueArgs.add(new Argc(rv.substring(1)));
		if (returnType != null)
			if (returnType.startsWith("$"))
				for (String rv : returnType.split(","))
					returnTypeArgs.add(new Argc(rv.substring(1)));
			else
				this.returnType = returnType;
		if (returnLength != null)
			this.returnLength = returnLength;
		}

	public String getMirName()
		{
		return mirName;
		}

	public String getReturnType()
		{
		return returnType;
		}

	public String getReturnLength()
		{
		return returnLength;
		}

	public boolean isLookupFunction()
		{
		return isLookup;
		}

	public boolean isDynamicFunction()
		{
		return isDynamic;
		}

	public boolean isMember()
		{
		return isMember;
		}

	/*
	 * Two methods are used for the same purpose because when type is not specified it is data (in most cases),
	 * but when not data it cannot be condition
	 */
	public boolean isDataArgument(int position)
		{
		// Each lookup scans args in insertion order and returns the flags of the first entry whose
		// position compares equal, so when a position is added twice the first entry wins.
		Argc argc = new Argc(position);
		for (Argument arg : args)
			if (argc.compareTo(arg.getPosition()) == 0)
				return arg.isData();
		// true by default
		return true;
		}

	public boolean isConditionArgument(int position)
		{
		Argc argc = new Argc(position);
		for (Argument arg : args)
			if (argc.compareTo(arg.getPosition()) == 0)
				return arg.isCondition();
		// false by default
		return false;
		}

	public boolean isReturnTypeArgument(int position)
		{
		// True only when returnType was given as a "$" list containing this position; a plain type
		// such as TYPE_TABLE always gives false here.
		if (!returnTypeArgs.isEmpty())
			{
			Argc argc = new Argc(position);
			for (Argc arg : returnTypeArgs)
				if (argc.compareTo(arg) == 0)
					return true;
			}
		return false;
		}

	public boolean isReturnValueArgument(int position)
		{
		// Matches in the same way, over the positions parsed from the returnValue string; for the
		// Hive mapping's "$1" this list holds the single position "1".
		if (returnValueArgs.isEmpty())
			return false;
		Argc argc = new Argc(position);
		for (Argc arg : returnValueArgs)
			if (argc.compareTo(arg) == 0)
				return true;
		return false;
		}
	
	public short getArgumentElementType(int position)
		{
		Argc argc = new Argc(position);
		for (Argument arg : args)
			if (argc.compareTo(arg.getPosition()) == 0)
				return arg.getElementType();
		return 0;	// no type by default
		}
	
	protected void setLookupFunction(boolean flag)
		{
		isLookup = flag;
		}

	/**
	 * Appends without checking for an existing entry at the same position; the position arrives as
	 * a string, as read from the pos attribute, and is wrapped in Argc by the Argument
	 * constructor.
	 */
	protected void addArgument(String position, boolean data, boolean condition, short elementType)
		{
		Argument arg = new Argument(position, data, condition, elementType);
		args.add(arg);
		}

	/**
	 * ---------------------------------------------- Inner classes
	 * ----------------------------------------------
	 */
	private class Argument
	{
	/**
	 * Kept as Argc so it can be compared against the Argc built from an int in each position
	 * query.
	 */
	private Argc pos;
	private boolean data;
	private boolean conditional;
	private short elementType;

	Argument(String pos, boolean data, boolean cond, short elementType)
		{
		this.pos = new Argc(pos);
		this.data = data;
		this.conditional = cond;
		this.elementType = elementType;
		}

	Argc getPosition()
		{
		return pos;
		}

	boolean isData()
		{
		return data;
		}

	boolean isCondition()
		{
		return conditional;
		}

	short getElementType()
		{
		return elementType;
		}
	}
}
