package MITI.expression.functions;

import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperationNode;

import java.util.Iterator;

public class HiveFunctionMapping implements MIRFunctionMapping.DynamicFunctionMapping
	{
	private static final String EXPLODE = "EXPLODE";

	/**
	 * Try to obtain a function implementation for an operation node marked as function but
	 * with no implementation mapping result. This is reserved to Hive definition EXPLODE
	 *  
	 * @param node operation expression node: it is supposed to take the name and reference of a function
	 * @return a function implementation
	 */
	@Override
	public FunctionImplementation getImplementation(MIROperationNode node)
		{
		FunctionImplementation impl = null;
		if (EXPLODE.equalsIgnoreCase(MIRDecorUtil.getLastPart(node).getName()))
			{
			// initialization
			impl = new FunctionImplementation(null, EXPLODE, String.valueOf(1), 11, 0, 
					FunctionImplementation.TYPE_TABLE, "$1", null, false, false);
			impl.addArgument(String.valueOf(1), true, false, (short) 77);
			// reference argument
			Iterator<MIRExpressionNode> it = node.getExpressionNodeByPosition().iterator();
			// Only the first argument is changed, and only when it is an element. The node is
			// modified in place, so every call appends one more part.
			if (it.hasNext())
				{
				MIRExpressionNode expr = it.next();
				if (expr instanceof MIRElementNode)
					{
					// apply extra name part for the array item
					MIRElementNamePart part = new MIRElementNamePart();
					// The new part goes at the current part count, for example position 2 for a
					// two-part name, so it follows the existing parts.
					part.setPosition((short)((MIRElementNode)expr).getElementNamePartCount());
					part.setSourceElementType((short) 77);
					part.setName("$nameless_array_item");
					((MIRElementNode)expr).addElementNamePart(part);
					}
				}
			}
		return impl;
		}
	}
