/*
 * Stand-in for the RecyclerTreeView library (not served by any registry here), written for this
 * app from its callers: content of a tree node, shown with the layout of the same id.
 */
package tellh.com.recyclertreeview_lib;

public interface LayoutItemType {
    int getLayoutId();
}
