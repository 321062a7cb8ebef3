/*
 * Binds file nodes of the same tree to rows that show the file name, and highlights the row whose
 * path equals selectedPath, which the caller sets. select keeps one highlighted row at a time in
 * selectView, with its own state apart from the directory binder's.
 */
package elvadex.assetstudio.ui.dialog.filechooser.viewbinder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import elvadex.assetstudio.R;
import elvadex.assetstudio.ui.dialog.filechooser.bean.FileBean;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class FileNodeBinder extends TreeViewBinder<FileNodeBinder.ViewHolder> {
    private View selectView;
    public String selectedPath;
    public static class ViewHolder extends TreeViewBinder.ViewHolder {

        public TextView tvName;

        public ViewHolder(View rootView) {
            super(rootView);
            this.tvName = rootView.findViewById(R.id.tv_name);
        }

    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        FileBean bean = (FileBean) node.getContent();
        holder.tvName.setText(bean.fileName);
        // Rows are reused, so a row that does not match selectedPath is reset to white instead of
        // keeping an old highlight.
        if (bean.path.equals(selectedPath)) {
            select(holder.itemView);
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * A null view just clears the current highlight.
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
        return R.layout.file_chooser_file_item;
    }
}
