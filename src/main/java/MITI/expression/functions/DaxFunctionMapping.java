package MITI.expression.functions;

import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.expression.analyzer.parser.MIRParserHelper;
import MITI.sdk.MIRConstantNode;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds the SUMMARIZECOLUMNS implementation on demand and rewrites the node's arguments in place,
 * so each argument gets its own position.
 */
public class DaxFunctionMapping implements MIRFunctionMapping.DynamicFunctionMapping
	{
	private static final String SUMMARIZECOLUMNS = "SUMMARIZECOLUMNS";
	private static final String FILTER = "FILTER";
	
	/**
	 * Try to obtain a function implementation for an operation node marked as function but
	 * with no implementation mapping result. This is reserved to DAX definition SUMMARIZECOLUMNS
	 *  
	 * @param node operation expression node: it is supposed to take the name and reference of a function
	 * @return a function implementation
	 */
	@Override
	public FunctionImplementation getImplementation(MIROperationNode node)
		{
		FunctionImplementation impl = null;
		if (SUMMARIZECOLUMNS.equalsIgnoreCase(MIRDecorUtil.getLastPart(node).getName()))
			{
			// initialization
			impl = new FunctionImplementation(null, SUMMARIZECOLUMNS, "n", 0, 22, 
					FunctionImplementation.TYPE_TABLE, null, null, false, true);
			// computation of arguments
			List<MIRExpressionNode> args = new LinkedList<MIRExpressionNode>(node.getExpressionNodeByPosition());
			// The arguments were copied into args first because they are cleared here and then added
			// back in rewritten form.
			node.removeExpressionNodes();
			// n counts output arguments, not input nodes. A constant followed by another argument
			// becomes one "name = expression" argument, so 'Total', [Sales], FILTER(...) gives
			// positions 1 and 2.
			short n = 0;
			for (Iterator<MIRExpressionNode> it = args.iterator(); it.hasNext(); )
				{
				n++;
				MIRExpressionNode expr = it.next();
				boolean filter;
				// case name, expression
				if (expr instanceof MIRConstantNode && it.hasNext())
					{
					// expression is given the name as alias
					MIROperatorNode oper = new MIROperatorNode();
					oper.setName("=");
					oper.setPosition(n);
					oper.addLeftExpressionNode(MIRParserHelper.CREATE_ELEMENT_NODE(expr.getName(), "", false));
					oper.addRightExpressionNode(it.next());
					expr = oper;
					impl.addArgument(String.valueOf(n), true, false, (short) 77);
					}
				else
					{
					// is the argument a FILTER function?
					filter = FILTER.equalsIgnoreCase(expr.getName());
					// expression requires an assignment with an empty name 
					if (expr instanceof MIRElementNode)
						{
						MIROperatorNode oper = new MIROperatorNode();
						oper.setPosition(n);
						oper.setName("=");
						oper.addLeftExpressionNode(MIRParserHelper.CREATE_ELEMENT_NODE("", "", false));
						oper.addRightExpressionNode(expr);
						expr = oper;
						}
					// FILTER arguments are registered as condition with element type 75. All
					// others are data with 77.
					impl.addArgument(String.valueOf(n), !filter, filter, filter ? (short) 75 : (short) 77);
					}
				expr.setPosition((short) (n - 1));
				node.addExpressionNode(expr);
				}
			}
		return impl;
		}
	}
