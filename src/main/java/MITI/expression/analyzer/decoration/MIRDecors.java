/*
 * Keeps one decoration per expression node and creates them, giving statement nodes a new
 * statement decoration and every other node the statement decoration of its parent.
 */
package MITI.expression.analyzer.decoration;

import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStatementNode;

import java.util.Map;
import java.util.TreeMap;

public final class MIRDecors
{
    /**
     * A TreeMap with no comparator orders keys by natural ordering, so lookups go through
     * compareTo rather than equals.
     */
    private Map<MIRObject, MIRDecor> decors = new TreeMap();

    boolean hasDecor(MIRExpressionNode mir_node)
    {
        return this.decors.containsKey(mir_node);
    }

    public MIRDecor getDecor(MIRExpressionNode mir_node)
    {
        return this.decors.get(mir_node);
    }

    MIRDecor buildDecor(MIRExpressionNode mir_node, boolean trusted_decor, boolean original_name_to_parent, MIRParserOptions options)
    {
        if (mir_node == null) {
            return null;
        }
        MIRStatementDecor statement_decor;
        if (mir_node.getElementType() == 134)
            statement_decor = new MIRStatementDecor(this, (MIRStatementNode)mir_node, options);
        else {
            // The parent must already have a decoration, because otherwise get returns null and
            // this line throws NullPointerException; parents are built before children.
            statement_decor = this.decors.get(mir_node.getParent()).getStatementDecor();
        }

        MIRDecor decor = new MIRDecor(statement_decor, trusted_decor, original_name_to_parent);
        // Replaces any decoration already stored for the node.
        this.decors.put(mir_node, decor);
        return decor;
    }
}
