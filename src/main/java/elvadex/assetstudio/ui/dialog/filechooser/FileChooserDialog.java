/*
 * Builds a modal picker for a file or a directory, shown as a tree of directory and file nodes
 * rooted at external storage. Callers configure it through with() and the chained setters. show()
 * then builds the tree and hands it to a TreeViewAdapter, whose click listener loads directory
 * children lazily, moves the single highlight between the file and directory binders, and enables
 * OK only for an entry of the chosen kind. selectPath is the shared state: every selection or
 * navigation sets it, its callback mirrors it into the path field, and OK passes its current value
 * to the OkCallback.
 */
package elvadex.assetstudio.ui.dialog.filechooser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elvadex.assetstudio.R;
import elvadex.assetstudio.ui.dialog.IAsDialog;
import elvadex.assetstudio.ui.dialog.filechooser.bean.DirBean;
import elvadex.assetstudio.ui.dialog.filechooser.bean.FileBean;
import elvadex.assetstudio.ui.dialog.filechooser.viewbinder.DirectoryNodeBinder;
import elvadex.assetstudio.ui.dialog.filechooser.viewbinder.FileNodeBinder;
import elvadex.assetstudio.utils.DefaultFileFilter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import tellh.com.recyclertreeview_lib.LayoutItemType;
import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

public class FileChooserDialog extends IAsDialog<FileChooserDialog> implements View.OnClickListener {
    public static final int TYPE_SINGLE_FILE = 0;
    public static final int TYPE_SINGLE_DIRECTORY = 1;
    private RecyclerView rv;
    private TreeViewAdapter adapter;
    private AppCompatEditText pathEdt;
    /**
     * Only TYPE_SINGLE_FILE and TYPE_SINGLE_DIRECTORY have cases in the click handler; any other
     * value leaves the highlight and the OK button untouched.
     */
    private int chooseType = TYPE_SINGLE_FILE;
    /**
     * When null, every listing falls back to defFilter; the same field, possibly null, is also
     * handed to DirectoryNodeBinder.
     */
    private FileFilter filter;
    private FileFilter defFilter = new DefaultFileFilter();
    /**
     * This is the root the refresh button rebuilds from; the home and downloads buttons reset it.
     */
    private String currentBasePath = Environment.getExternalStorageDirectory().toString();
    private ObservableField<String> selectPath = new ObservableField<>();
    private OkCallback onOkClickListener;
    private CancelCallback onCancelClickListener;

    private FileChooserDialog(Context context) {
        super(context);
        // The callback dereferences pathEdt, so the view must already exist when selectPath first
        // changes, which happens two statements later.
        selectPath.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                pathEdt.setText(selectPath.get());
            }
        });
        selectPath.set(currentBasePath);
    }

    public static FileChooserDialog with(Context ctx) {
        return new FileChooserDialog(ctx);
    }

    public FileChooserDialog filter(FileFilter filter) {
        this.filter = filter;
        return this;
    }

    public FileChooserDialog chooseType(int chooseType) {
        this.chooseType = chooseType;
        return this;
    }

    public FileChooserDialog onOkClick(OkCallback okClick) {
        this.onOkClickListener = okClick;
        return this;
    }

    public FileChooserDialog onCancelClick(CancelCallback cancelCallback) {
        this.onCancelClickListener = cancelCallback;
        return this;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(ctx).inflate(R.layout.file_chooser_dialog, null, false);
        rv = view.findViewById(R.id.rv);
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(2, ctx.getResources().getColor(R.color.buttonOutline));
        rv.setBackground(shape);
        pathEdt = view.findViewById(R.id.path);
        pathEdt.clearFocus();
        view.findViewById(R.id.file_chooser_cancel).setOnClickListener(this);
        view.findViewById(R.id.file_chooser_ok).setOnClickListener(this);
        view.findViewById(R.id.home).setOnClickListener(this);
        view.findViewById(R.id.desktop).setOnClickListener(this);
        view.findViewById(R.id.refresh).setOnClickListener(this);
        return view;
    }

    @Override
    public FileChooserDialog setIcon(Drawable icon) {
        return null;
    }

    @Override
    public FileChooserDialog setTitle(String title) {
        return null;
    }

    @Override
    public FileChooserDialog setMessage(String message) {
        return null;
    }

    @Override
    public FileChooserDialog show() {
        // The tree is rebuilt from the storage root on every show, so earlier expansion and
        // highlight are dropped, while currentBasePath keeps whatever home or downloads last set.
        initFiles();
        return super.show();
    }

    /**
     * 为给定节点添加文件子节点
     * Add child nodes for the given files to the node
     */
    private void addChild(TreeNode node, List<File> files) {
        // Children get the same directory-first order as the top level but no grandchildren, so
        // deeper levels are filled only when their directory is clicked.
        sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                TreeNode treeNode = new TreeNode<>(new DirBean(file.getName(), file.getAbsolutePath()));
                node.addChild(treeNode);
            } else {
                TreeNode treeNode = new TreeNode<>(new FileBean(file.getName(), file.getAbsolutePath()));
                node.addChild(treeNode);
            }
        }
    }

    /**
     * 为给定目录创建节点，子目录只展开一层
     * Create nodes for given directory, sub directories expanded one level deep
     */
    private List<TreeNode> initNode(File basePath) {
        List<TreeNode> treeNodes = new ArrayList<>();
        // listFiles returns null for a non-directory or an unreadable path, which lists nothing.
        // A custom filter replaces the default filter rather than adding to it.
        List<File> filesList = listFiles(basePath);
        sort(filesList);
        for (File f : filesList) {
            // Each top-level directory is listed once more so it already has children when first
            // expanded; a root with 10 folders therefore costs 11 directory listings.
            if (f.isDirectory()) {
                TreeNode<DirBean> node = new TreeNode<>(new DirBean(f.getName(), f.getAbsolutePath()));
                List<File> children = listFiles(f);
                addChild(node, children);
                treeNodes.add(node);
            } else {
                treeNodes.add(new TreeNode<>(new FileBean(f.getName(), f.getAbsolutePath())));
            }
        }
        return treeNodes;
    }

    /**
     * The filtered entries of a directory, or none when it cannot be listed.
     */
    private List<File> listFiles(File directory) {
        File[] files = directory.listFiles(filter == null ? defFilter : filter);
        // Arrays.asList gives a fixed-size list, which still allows the in-place sort its callers
        // perform.
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    private void initFiles() {
        List<TreeNode> treeNodes = initNode(Environment.getExternalStorageDirectory());
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        FileNodeBinder fileNodeBinder = new FileNodeBinder();
        DirectoryNodeBinder directoryNodeBinder = new DirectoryNodeBinder(filter);
        adapter = new TreeViewAdapter(
                treeNodes,
                Arrays.asList(
                        fileNodeBinder,
                        directoryNodeBinder)
        );
        adapter.ifCollapseChildWhileCollapseParent(false);
        adapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                pathEdt.clearFocus();
                final List childList = node.getChildList();
                LayoutItemType content = (LayoutItemType) node.getContent();
                // A directory's children are discarded and reread from disk each time it is
                // opened, so the tree picks up entries created since the last listing; collapsing
                // leaves the children as they are.
                if (!node.isExpand() && content instanceof DirBean) {
                    childList.clear();
                    List<File> listFiles = listFiles(new File(((DirBean) content).path));
                    addChild(node, listFiles);
                }
                // The arrow turns according to the state read at click time: a node not yet
                // expanded rotates by +90 degrees, and an expanded one rotates by -90.
                if (content instanceof DirBean)
                    onToggle(!node.isExpand(), holder);
                switch (chooseType) {
                    case TYPE_SINGLE_FILE:
                        // In file mode a file click moves the highlight to that row, clears the
                        // directory selection and enables OK. A directory click only shows its
                        // path, clears the file highlight and disables OK.
                        if (content instanceof FileBean) {
                            fileNodeBinder.select(holder.itemView);
                            fileNodeBinder.selectedPath = ((FileBean) content).path;
                            selectPath.set(fileNodeBinder.selectedPath);
                            directoryNodeBinder.selectedPath = null;
                            getView().findViewById(R.id.file_chooser_ok).setEnabled(true);
                        } else {
                            fileNodeBinder.selectedPath = null;
                            selectPath.set(((DirBean) content).path);
                            fileNodeBinder.select(null);
                            getView().findViewById(R.id.file_chooser_ok).setEnabled(false);
                        }
                        break;
                    case TYPE_SINGLE_DIRECTORY:
                        // Directory mode mirrors the file branch: only a directory click enables
                        // OK, while a file click shows its path but clears the directory
                        // highlight.
                        if (content instanceof DirBean) {
                            directoryNodeBinder.select(holder.itemView);
                            fileNodeBinder.selectedPath = null;
                            directoryNodeBinder.selectedPath = ((DirBean) content).path;
                            selectPath.set(directoryNodeBinder.selectedPath);
                            getView().findViewById(R.id.file_chooser_ok).setEnabled(true);
                        } else {
                            directoryNodeBinder.selectedPath = null;
                            selectPath.set(((FileBean) content).path);
                            getView().findViewById(R.id.file_chooser_ok).setEnabled(false);
                            directoryNodeBinder.select(null);
                        }
                        break;
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                DirectoryNodeBinder.ViewHolder dirViewHolder = (DirectoryNodeBinder.ViewHolder) holder;
                ImageView ivArrow = dirViewHolder.getIvArrow();
                // rotationBy adds to the current angle, so an open followed by a close returns the
                // arrow to its starting angle.
                int rotateDegree = isExpand ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree).start();
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * 按类型先排序目录，然后按名称alphabet对列表进行排序
     * Sort list by directories first, then by name alphabet
     */
    private void sort(List<File> filesList) {
        // Directories sort before files, and entries of the same kind compare by lowercased name;
        // for example, a.txt, folder B and c.png order as B, a.txt, c.png.
        Collections.sort(filesList, (file, file1) -> {
            if (file.isDirectory() && file1.isFile())
                return -1;
            else if (file.isFile() && file1.isDirectory())
                return 1;
            else
                return file.getName().toLowerCase().compareTo(file1.getName().toLowerCase());
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.file_chooser_ok:
                // The dialog is dismissed before the callback runs. The callback receives
                // selectPath as last set, which is the initial storage root if nothing was
                // clicked.
                dialog.dismiss();
                if (onOkClickListener != null)
                    onOkClickListener.onClick(v, selectPath.get());
                break;
            case R.id.file_chooser_cancel:
                dialog.dismiss();
                if (onCancelClickListener != null)
                    onCancelClickListener.onClick(v);
                break;
            case R.id.home:
                currentBasePath = Environment.getExternalStorageDirectory().toString();
                selectPath.set(currentBasePath);
                // Home, downloads and refresh all rebuild the whole tree through initNode, which
                // drops any expansion and highlight on screen.
                adapter.refresh(initNode(new File(currentBasePath)));
                break;
            case R.id.desktop:
                // Downloads is taken as a fixed folder under the external storage root; if it
                // cannot be listed, listFiles yields nothing and the tree comes out empty.
                currentBasePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS;
                selectPath.set(currentBasePath);
                adapter.refresh(initNode(new File(currentBasePath)));
                break;
            case R.id.refresh:
                adapter.refresh(initNode(new File(currentBasePath)));
                break;
        }
    }

    public interface OkCallback {
        void onClick(View v, String path);
    }

    public interface CancelCallback {
        void onClick(View v);
    }
}
