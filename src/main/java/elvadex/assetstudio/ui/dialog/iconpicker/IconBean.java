package elvadex.assetstudio.ui.dialog.iconpicker;

import android.graphics.drawable.Drawable;

/**
 * Pairs an icon's metadata with the drawable that filter rendered for it.
 */
public class IconBean {
    public IconInfo iconInfo;
    public Drawable drawable;
}
