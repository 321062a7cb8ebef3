package elvadex.assetstudio.ui.dialog.filechooser.bean;

import elvadex.assetstudio.R;

import tellh.com.recyclertreeview_lib.LayoutItemType;

/**
 * Content of a file node in the file chooser's tree.
 */
public class FileBean implements LayoutItemType {
    public String fileName;
    public String path;

    public FileBean(String fileName, String path) {
        this.fileName = fileName;
        this.path = path;
    }

    @Override
    public int getLayoutId() {
        return R.layout.file_chooser_file_item;
    }
}
