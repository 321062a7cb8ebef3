/*
 * Static binding helpers: one paints a view's background, the other casts the view to TextView and
 * writes the color as uppercase RRGGBB text.
 */
package elvadex.assetstudio.utils;

import android.view.View;
import android.widget.TextView;

public class DataBindingUtils {
    public static void setBackgroundColor(View view, int color){
        view.setBackgroundColor(color);
    }

    public static void setColorText(View view,int color){
        ((TextView) view).setText(Utils.getHexColorWithoutAlpha(color));
    }
}
