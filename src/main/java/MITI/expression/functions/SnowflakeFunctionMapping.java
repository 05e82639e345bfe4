package MITI.expression.functions;

import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.expression.analyzer.parser.MIRParserHelper;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperationNode;

public class SnowflakeFunctionMapping implements MIRFunctionMapping.DynamicFunctionMapping
	{
	private static final String TABLE = "TABLE";

	/**
	 * Try to obtain a function implementation for an operation node marked as function but
	 * with no implementation mapping result. This is reserved to Snowflake definition TABLE
	 *  
	 * @param node operation expression node: it is supposed to take the name and reference of a function
	 * @return a function implementation
	 */
	@Override
	public FunctionImplementation getImplementation(MIROperationNode node)
		{
		FunctionImplementation impl = null;
		// With no arguments this returns null, so the caller logs the name as not found. Otherwise
		// argc is the call's own argument count.
		if (TABLE.equalsIgnoreCase(MIRDecorUtil.getLastPart(node).getName())
			// only a TABLE call with arguments is handled
			&& node.getExpressionNodeCount() > 0)
			{
			// initialization
			impl = new FunctionImplementation(TABLE, TABLE, String.valueOf(node.getExpressionNodeCount()), 20, 0, 
					FunctionImplementation.TYPE_TABLE, "$n", null, false, false);
			// reference arguments
			for (MIRExpressionNode expr : node.getExpressionNodeByPosition())
				if (!node.containsReferencedElement(expr))
					MIRParserHelper.ADD_REFERENCED_NODE(node, expr);
			}
		return impl;
		}
	}
