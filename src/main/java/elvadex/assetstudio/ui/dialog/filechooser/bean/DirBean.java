package elvadex.assetstudio.ui.dialog.filechooser.bean;

import elvadex.assetstudio.R;

import tellh.com.recyclertreeview_lib.LayoutItemType;

/**
 * Content of a dir node in the file chooser's tree.
 */
public class DirBean implements LayoutItemType {
    public String dirName;
    public String path;

    public DirBean(String dirName, String path) {
        this.dirName = dirName;
        this.path = path;
    }

    @Override
    public int getLayoutId() {
        return R.layout.file_chooser_dir_item;
    }
}
