/*
 * Stand-in for the RecyclerTreeView library (not served by any registry here), written for this
 * app from its callers: shows the open part of a tree as a flat list, each row indented by its
 * depth and made by the binder whose layout id matches the node's content.
 */
package tellh.com.recyclertreeview_lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens the open part of a tree into its rows: each root in order, followed depth first by the
 * children of open nodes. A row click goes first to the listener, which may claim it; otherwise it
 * opens or closes the node and inserts or removes only the rows below it. Each row uses the binder
 * whose layout id equals its content's and is indented 16dp per depth.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int INDENT_DP = 16;
    private final List<? extends TreeViewBinder> binders;
    private final List<TreeNode> shown = new ArrayList<>();
    private boolean collapseChildWhileCollapseParent = true;
    private OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<TreeNode> roots, List<? extends TreeViewBinder> binders) {
        this.binders = binders;
        show(roots);
    }

    private void show(List<TreeNode> roots) {
        shown.clear();
        for (TreeNode root : roots) {
            shown.add(root);
            shown.addAll(openDescendants(root));
        }
    }

    /**
     * The nodes below an open node that are shown, in list order.
     */
    private List<TreeNode> openDescendants(TreeNode node) {
        List<TreeNode> result = new ArrayList<>();
        if (node.isExpand()) {
            for (Object child : node.getChildList()) {
                result.add((TreeNode) child);
                result.addAll(openDescendants((TreeNode) child));
            }
        }
        return result;
    }

    private void closeAll(TreeNode node) {
        node.setExpand(false);
        for (Object child : node.getChildList()) {
            closeAll((TreeNode) child);
        }
    }

    private TreeViewBinder binderFor(int layoutId) {
        for (TreeViewBinder binder : binders) {
            if (binder.getLayoutId() == layoutId) return binder;
        }
        throw new IllegalStateException("No binder for layout " + layoutId);
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).getContent().getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        RecyclerView.ViewHolder holder = binderFor(viewType).provideViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            TreeNode node = shown.get(position);
            if (onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder)) return;
            toggle(node, position);
        });
        return holder;
    }

    private void toggle(TreeNode node, int position) {
        if (node.isExpand()) {
            int count = openDescendants(node).size();
            if (collapseChildWhileCollapseParent) closeAll(node);
            else node.setExpand(false);
            shown.subList(position + 1, position + 1 + count).clear();
            notifyItemRangeRemoved(position + 1, count);
        } else {
            node.setExpand(true);
            List<TreeNode> opened = openDescendants(node);
            shown.addAll(position + 1, opened);
            notifyItemRangeInserted(position + 1, opened.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeNode node = shown.get(position);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        params.setMarginStart(Math.round(node.getDepth() * INDENT_DP * density));
        holder.itemView.setLayoutParams(params);
        binderFor(node.getContent().getLayoutId()).bindView(holder, position, node);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public void ifCollapseChildWhileCollapseParent(boolean collapseChild) {
        collapseChildWhileCollapseParent = collapseChild;
    }

    public void setOnTreeNodeListener(OnTreeNodeListener listener) {
        onTreeNodeListener = listener;
    }

    /**
     * Shows a new tree in place of the old one.
     */
    public void refresh(List<TreeNode> roots) {
        show(roots);
        notifyDataSetChanged();
    }

    public interface OnTreeNodeListener {
        /**
         * Returns true when the click is handled and the node is not to be opened or closed.
         */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }
}
