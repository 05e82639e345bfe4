/*
 * Describes one output of a statement through a name, a quoted flag, a star flag and the
 * expression nodes that feed it. An output is built from an expression node, which is first
 * unwrapped down to the node that names it. Outputs can be merged with add, so one output collects
 * several nodes. Callers can then qualify, type and resolve those nodes. buildFeatureMap writes
 * them into a feature map's first statement and sets its operation, constant and bulk flags.
 */
package MITI.expression.analyzer.decoration;

import MITI.expression.converter.MIRRefExpressionPrinter;
import MITI.expression.functions.MIRFunctionMapping;
import MITI.expression.traversal.ReferenceTraversal;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRPredicateNode;
import MITI.sdk.MIRStatementNode;

import java.util.ArrayList;

public class MIRStatementOutput
{
    /**
     * Prints an expression node through the reference printer, built with true, and reports every
     * piece of text as unresolved.
     */
    private static class ExpressionAliasPrinter extends MIRRefExpressionPrinter
    {
        private ExpressionAliasPrinter()
        {
            super(true);
        }

        private String print(MIRExpressionNode mir_node)
        {
            super.printExpressionNode(mir_node);
            return super.toString();
        }

        protected void addText(String text, boolean resolved)
        {
            // Every fragment goes on with resolved set to false, whatever the caller passed.
            super.addText(text, false);
        }
    }

    private final String name;
    private final boolean isQuoted;
    private final boolean hasStar;
    /**
     * Nodes gathered for this output; package-visible, grown by the constructors and add, and
     * never cleared here.
     */
    final ArrayList<MIRExpressionNode> features = new ArrayList();

    public MIRStatementOutput(String name, boolean is_quoted, boolean has_star)
    {
        this.name = name;
        this.isQuoted = is_quoted;
        this.hasStar = has_star;
    }

    public MIRStatementOutput(MIRExpressionNode mir_node, MIRDecors decors, boolean is_top)
    {
        MIRExpressionNode output_node = getOutputNode(mir_node);
        if (output_node.getElementType() == 111)
        {
            MIRElementNode element_node = (MIRElementNode)output_node;
            // The last name part supplies the name and quoted flag, so the element node must have
            // at least one part.
            MIRElementNamePart part = element_node.getElementNamePartByPosition().get(element_node.getElementNamePartCount() - 1);
            this.name = part.getName();
            this.isQuoted = part.getQuoted();
            this.hasStar = initHasStar(element_node);
        }
        else
        {
            // Nodes that are not type 111 get a derived name and are never quoted or starred.
            this.name = getOutputNodeName(output_node, decors, is_top);
            this.isQuoted = false;
            this.hasStar = false;
        }
        this.features.add(output_node);
    }

    private boolean initHasStar(MIRElementNode element_node)
    {
        MIRElementNamePart last_part = element_node.getElementNamePartByPosition().get(element_node.getElementNamePartCount() - 1);
        // An unreferenced last part has a star only when its text is exactly "*".
        if (last_part.getReferencedElementCount() == 0) {
            return "*".equals(last_part.getName());
        }
        // The count is positive here, so the flag starts true.
        boolean only_elements = last_part.getReferencedElementCount() > 0;
        for (MIRElement mir_element : last_part.getReferencedElements()) {
            if ((mir_element instanceof MIRFeature))
            {
                MIRFeature mir_feature = (MIRFeature)mir_element;
                // The first feature reached decides alone through lineage option 256, whatever
                // elements came before it.
                return mir_feature.hasLineageOption(256);
            }
            if ((mir_element instanceof MIRElementNode)) {
                // Element nodes keep the flag only when the part is named "*", and any other kind
                // of element clears it; e.g. "*" referencing two element nodes gives true.
                only_elements = (only_elements) && ("*".equals(last_part.getName()));
            }
            else
                only_elements = false;
        }
        return only_elements;
    }

    public MIRStatementOutput(MIRStatementOutput o) {
        this.name = o.name;
        this.isQuoted = o.isQuoted;
        this.hasStar = o.hasStar;
        // The node references go into this object's own list, so later adds to either output stay
        // separate while the node objects are shared.
        add(o);
    }

    public String getName()
    {
        return this.name;
    }

    public boolean isQuoted()
    {
        return this.isQuoted;
    }

    public boolean hasStar()
    {
        return this.hasStar;
    }

    public void add(MIRStatementOutput other_output)
    {
        this.features.addAll(other_output.features);
    }

    public void qualifyFeature(MIRElementNamePart qualifier)
    {
        for (MIRExpressionNode mir_node : this.features)
            if (!qualifier.containsReferencedElement(mir_node))
                qualifier.addReferencedElement(mir_node);
    }

    public void buildFeatureMap(MIRDecors decors, MIRFeatureMap feature_map, boolean selected, boolean add_references, MIRFunctionMapping functions, boolean strict)
    {
        MIRFeature destination = feature_map.getDestinationFeature();
        MIRExpression expression = feature_map.getExpression();
        // A map without an expression gets a new one holding a single statement of type 4, which
        // becomes the target statement below.
        if (expression == null)
        {
            expression = new MIRExpression();
            MIRStatementNode statement = new MIRStatementNode();
            statement.setStatementType(4);
            expression.addStatementNode(statement);
            feature_map.addExpression(expression);
        }
        // The first statement node receives every newly processed feature.
        MIRStatementNode select_statement = expression.getStatementNodes().first();
        for (MIRExpressionNode feature : this.features)
        {
            // Nodes already attached to a statement are skipped, so calling this again does not
            // process them twice.
            if (feature.getReferencedByStatementNode() == null) {
                MIRExpressionNode feature_output_node = getOutputNode(feature);
                if (feature_output_node.getElementType() == 111)
                {
                    MIRElementNode element_node = (MIRElementNode)feature_output_node;
                    // An element node already bound to an element is skipped completely, neither
                    // traversed nor attached; an unbound one is bound to the destination feature
                    // first.
                    if (element_node.getElement() != null)
                        continue;
                    element_node.addElement(destination);
                }
                // A new builder per node walks that node into the feature map.
                MIRFeatureMapBuilder builder = new MIRFeatureMapBuilder(decors, feature_map, add_references, functions, strict);
                builder.traverseExpression(feature);
                select_statement.addReferencedExpressionNode(feature);
            }
        }
        // The operation and constant flag are set only when the classifier map's expression has
        // exactly one statement and either selected is true or the map has a source or control
        // feature.
        if ((feature_map.getClassifierMap().getExpression().getStatementNodeCount() == 1) && ((selected) || (
                feature_map.getSourceFeatureCount() + feature_map.getControlFeatureCount() > 0)))
        {
            MIRRefExpressionPrinter printer = new MIRRefExpressionPrinter(selected);
            String operation = printer.convertExpression(feature_map);
            // The printed text is stored only when the printer found it not simple, and the
            // constant check then reads whatever operation the map holds, so a non-empty operation
            // with no source features makes the map constant.
            if (!printer.isSimple())
                feature_map.setOperation(operation);
            if ((!feature_map.getOperation().isEmpty()) && (feature_map.getSourceFeatureCount() == 0))
                feature_map.setConstant(true);
        }
        // The map is bulk when the destination or any source feature has lineage option 256, and
        // the loop stops at the first such source.
        boolean is_bulk = feature_map.getDestinationFeature().hasLineageOption(256);
        for (MIRFeature feature : feature_map.getSourceFeatures())
            if (feature.hasLineageOption(256)) {
                is_bulk = true;
                break;
            }
        feature_map.setBulk(is_bulk);
    }

    private MIRExpressionNode getOutputNode(MIRExpressionNode mir_node) {
        // Unwraps recursively: type 118 goes to its inner expression, a type 115 node named AS to
        // its right operand and one named = to its left, until another node is reached; e.g. an AS
        // whose right side is an element node yields that element node.
        if (mir_node.getElementType() == 118)
            return getOutputNode(((MIRPredicateNode)mir_node).getExpressionNode());
        if ((mir_node.getElementType() == 115) && (mir_node.getName().equals("AS")))
            return getOutputNode(((MIROperatorNode)mir_node).getRightExpressionNode());
        if ((mir_node.getElementType() == 115) && (mir_node.getName().equals("=")))
            return getOutputNode(((MIROperatorNode)mir_node).getLeftExpressionNode());
        return mir_node;
    }

    private String getOutputNodeName(MIRExpressionNode mir_node, MIRDecors decors, boolean is_top) {
        MIRDecor decor;
        // A type 115 node named OVER takes the name of its left operand.
        if ((mir_node.getElementType() == 115) && (mir_node.getName().equals("OVER")))
            return ((MIROperatorNode)mir_node).getLeftExpressionNode().getName();
        if (mir_node.getElementType() == 134) {
            decor = null;
            // A type 134 node takes the name of its decoration's sole output, and with no decors,
            // no decoration or an output count other than one the name is empty.
            if ((decors != null) && ((decor = decors.getDecor(mir_node)) != null) && (decor.getStatementDecor().getOutputCount() == 1))
                return decor.getStatementDecor().getOutput(0).getName();
            return "";
        }
        // Only at top level is a type 115 node named by its printed text; elsewhere it falls
        // through to its own name.
        if ((is_top) && (mir_node.getElementType() == 115))
            return new ExpressionAliasPrinter().print(mir_node);
        return mir_node.getName();
    }

    public void setDataType(String data_type)
    {
        for (MIRExpressionNode mir_node : this.features)
            if (mir_node.getDataType().isEmpty())
                mir_node.setDataType(data_type);
    }

    public void resolveReferences(MIRDecors decors)
    {
        // Each node is traversed with the same decors.
        for (MIRExpressionNode mir_node : this.features)
            ReferenceTraversal.traverse(mir_node, decors);
    }
}
