/*
 * Stand-in for the RecyclerTreeView library (not served by any registry here), written for this
 * app from its callers: a node of the tree, open or closed, holding its content and children.
 */
package tellh.com.recyclertreeview_lib;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T extends LayoutItemType> {
    private final T content;
    private TreeNode parent;
    private final List<TreeNode> childList = new ArrayList<>();
    private boolean expand;

    public TreeNode(T content) {
        this.content = content;
    }

    public TreeNode<T> addChild(TreeNode node) {
        node.parent = this;
        childList.add(node);
        return this;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    public T getContent() {
        return content;
    }

    public boolean isExpand() {
        return expand;
    }

    void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * Roots are at depth 0.
     */
    int getDepth() {
        return parent == null ? 0 : parent.getDepth() + 1;
    }
}
