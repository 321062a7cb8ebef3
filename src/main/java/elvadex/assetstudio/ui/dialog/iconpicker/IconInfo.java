package elvadex.assetstudio.ui.dialog.iconpicker;

/**
 * One icon's metadata entry. path is set only after filter matches the icon.
 */
public class IconInfo {
    public String name;
    public String[] categories;
    public String[] tags;
    public String path;
}
