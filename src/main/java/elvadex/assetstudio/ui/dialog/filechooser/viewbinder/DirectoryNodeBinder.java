/*
 * Binds directory nodes of a tree view to rows that show the name, an expand arrow and a highlight
 * for the selected path. The arrow turns with the node's expand state. It is hidden when the
 * directory lists no entries through the filter given at construction. selectedPath is set from
 * outside and compared on every bind, and select keeps at most one highlighted row view, clearing
 * the previous one first.
 */
package elvadex.assetstudio.ui.dialog.filechooser.viewbinder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import elvadex.assetstudio.R;
import elvadex.assetstudio.ui.dialog.filechooser.bean.DirBean;

import java.io.File;
import java.io.FileFilter;
import java.util.Objects;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class DirectoryNodeBinder extends TreeViewBinder<DirectoryNodeBinder.ViewHolder> {
    private FileFilter fileFilter;
    /**
     * The row last highlighted by select, kept so it can be reset to white when another row is
     * chosen.
     */
    private View selectView;
    public String selectedPath;

    public DirectoryNodeBinder(FileFilter fileFilter) {
        this.fileFilter = fileFilter;
    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder {

        private ImageView ivArrow;
        private TextView tvName;

        public ViewHolder(View rootView) {
            super(rootView);
            this.ivArrow = rootView.findViewById(R.id.iv_arrow);
            this.tvName = rootView.findViewById(R.id.tv_name);
        }

        public ImageView getIvArrow() {
            return ivArrow;
        }

        public TextView getTvName() {
            return tvName;
        }
    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        // Rotation is reset before the expand state is applied because rows are reused for other
        // nodes.
        holder.ivArrow.setRotation(0);
        holder.ivArrow.setImageResource(R.drawable.ic_arrow);
        int rotateDegree = node.isExpand() ? 90 : 0;

        holder.ivArrow.setRotation(rotateDegree);
        DirBean dirBean = (DirBean) node.getContent();
        holder.tvName.setText(dirBean.dirName);
        holder.ivArrow.setVisibility(View.VISIBLE);
        // File.listFiles returns null for a path that is not a readable directory, so
        // requireNonNull throws and the catch leaves the arrow visible.
        try {
            // hide the arrow when the directory has no matching children
            if (Objects.requireNonNull(new File(dirBean.path).listFiles(fileFilter)).length == 0) {
                holder.ivArrow.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ignored) {

        }
        if (dirBean.path.equals(selectedPath)) {
            select(holder.itemView);
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Passing null only clears the previous highlight.
     */
    public void select(View view) {
        if (selectView != null) {
            selectView.setBackgroundColor(Color.WHITE);
        }
        selectView = view;
        if (view != null) {
            view.setBackgroundColor(0xFF3875D6);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.file_chooser_dir_item;
    }
}
