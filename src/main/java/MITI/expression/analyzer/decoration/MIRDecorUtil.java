/*
 * Static helpers that pick out parts from an element node's ordered name parts, either by source
 * element type, by position from the end, or by whether a part references other elements. Each
 * lookup asks the node for its parts through getElementNamePartByPosition and scans them forward
 * or backward. It returns null when the node is null or nothing matches. getLastReference and
 * getReference return the referenced element itself, and only from a part that references exactly
 * one element.
 */
package MITI.expression.analyzer.decoration;

import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIROperationNode;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class MIRDecorUtil
{
    public static final MIRElementNamePart getClassifierPart(MIRElementNode mir_node)
    {
        // Matches the first part, in position order, whose source element type is 75.
        return getElementNamePart(mir_node, (short) 75);
    }
    public static final MIRElementNamePart getFeaturePart(MIRElementNode mir_node)
    {
        return getElementNamePart(mir_node, (short) 77);
    }
    public static final MIRElementNamePart geQualifiedPart(MIRElementNode mir_node)
    {
        // Needs a non-null node, because its destination element type is read before the null
        // check in getElementNamePart, and the first part whose source type equals that
        // destination type is returned.
        short destinationElementType = mir_node.getDestinationElementType();
        return getElementNamePart(mir_node, destinationElementType);
    }
    public static final MIRElementNamePart getFirstNotQualifiedPart(MIRElementNode mir_node)
    {
        MIRElementNamePart firstNotQualifiedElementNamePart = null;
        if (mir_node != null)
        {
            List<MIRElementNamePart> parts = mir_node.getElementNamePartByPosition();
            // Starting the iterator at size() lets the loop walk from the last part toward the
            // first.
            ListIterator<MIRElementNamePart> list_iterator = parts.listIterator(parts.size());
            while (list_iterator.hasPrevious())
            {
                MIRElementNamePart part = list_iterator.previous();
                // Stops at the first referenced part counted from the end, so the result is the
                // earliest part of the trailing run of unreferenced parts; e.g. A(referenced), B,
                // C gives B, and a referenced last part gives null.
                if (part.getReferencedElementCount() > 0)
                    break;
                firstNotQualifiedElementNamePart = part;
            }
        }
        return firstNotQualifiedElementNamePart;
    }
    public static final MIRElementNamePart getLastQualifiedPart(MIRElementNode mir_node)
    {
        MIRElementNamePart lastNameQualifier = null;
        if (mir_node != null)
        {
            List<MIRElementNamePart> parts = mir_node.getElementNamePartByPosition();
            ListIterator<MIRElementNamePart> list_iterator = parts.listIterator(parts.size());
            while (list_iterator.hasPrevious())
            {
                MIRElementNamePart part = list_iterator.previous();
                // The part is kept before the break, so the result is the last part that
                // references something; e.g. A(referenced), B, C gives A, and with no referenced
                // part the walk ends on the first part.
                lastNameQualifier = part;
                if (part.getReferencedElementCount() > 0)
                    break;
            }
        }
        return lastNameQualifier;
    }
    public static final MIRElementNamePart getLastPart(MIRElementNode mir_node)
    {
        if (mir_node != null)
        {
            List<MIRElementNamePart> parts = mir_node.getElementNamePartByPosition();
            // Assumes at least one part, since an empty list makes get(-1) throw
            // IndexOutOfBoundsException.
            return parts.get(parts.size() - 1);
        }
        return null;
    }
    public static final MIRElementNamePart getLastPart(MIROperationNode mir_node)
    {
        if (mir_node != null)
        {
            List<MIRElementNamePart> parts = mir_node.getElementNamePartByPosition();
            // Same at-least-one-part precondition as the element-node overload.
            return parts.get(parts.size() - 1);
        }
        return null;
    }
    public static final MIRElement getLastReference(MIRElementNode mir_node)
    {
        MIRElementNamePart lastPart = getLastPart(mir_node);
        // A last part with zero or several referenced elements gives null.
        if ((lastPart != null) && (lastPart.getReferencedElementCount() == 1))
            return lastPart.getReferencedElement(null);
        return null;
    }
    private static final MIRElementNamePart getElementNamePart(MIRElementNode mir_node, short type)
    {
        if (mir_node != null)
        {
            List<MIRElementNamePart> parts = mir_node.getElementNamePartByPosition();
            for (MIRElementNamePart mir_name_part : parts)
            {
                short next_type = mir_name_part.getSourceElementType();
                // The scan runs forward, so the earliest part with the type wins even when later
                // parts share it.
                if (next_type == type)
                    return mir_name_part;
            }
        }
        return null;
    }
    public static final MIRElement getReference(MIRElementNode mir_node, short type)
    {
        if (mir_node != null)
        {
            List<MIRElementNamePart> parts = mir_node.getElementNamePartByPosition();
            // Reversing makes the loop run from last part to first, so the match nearest the end
            // wins; a matching part with zero or several references is passed over and the scan
            // keeps moving toward the front.
            Collections.reverse(parts);
            for (MIRElementNamePart mir_name_part : parts)
            {
                short next_type = mir_name_part.getSourceElementType();
                if ((next_type == type) && (mir_name_part.getReferencedElementCount() == 1))
                    return mir_name_part.getReferencedElement(null);
            }
        }
        return null;
    }
}
