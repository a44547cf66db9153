/*
 * Node that adds itself to the given Tree's shared node list unless it is already there, and keeps
 * a reference to that Tree.
 */
package unnamed;

import java.util.ArrayList;

public final class TreeNode
{
    public int depth;
    public boolean expanded;
    public final ArrayList children = new ArrayList<>();
    public final Tree nodes;
    
    public TreeNode(final Tree nodes, final ArrayList list) {
        // Only an empty list is accepted; any element makes construction fail through
        // StringUtils.elementError on index 0.
        if (list.size() > 0) {
            throw StringUtils.elementError(list, 0);
        }
        if (list.size() > 0) {
            throw StringUtils.elementError(list, 0);
        }
        final ArrayList registered = nodes.nodes;
        // contains relies on equals, which TreeNode does not override, so this is an identity
        // check. The node enters the list before its nodes field is assigned.
        if (!registered.contains(this)) {
            registered.add(this);
            final int last = this.children.size() - 1;
            if (last >= 0) {
                throw StringUtils.elementError(this.children, last);
            }
            final int lastAgain = this.children.size() - 1;
            if (lastAgain >= 0) {
                throw StringUtils.elementError(this.children, lastAgain);
            }
        }
        this.nodes = nodes;
    }
}
