/*
 * Numeric and color helpers: rounding clamped to the int range, dp and px conversion by display
 * density, an inclusive range check, and hex color formatting and validation.
 */
package elvadex.assetstudio.utils;

import android.content.Context;
import android.graphics.Color;

public class Utils {
    public static int roundToInt(double value) {
        if(value > Integer.MAX_VALUE)
            return Integer.MAX_VALUE;
        if(value < Integer.MIN_VALUE)
            return Integer.MIN_VALUE;
        // Rounding goes through float, so halves go up: 2.5 gives 3 and -2.5 gives -2.
        return Math.round((float)value);
    }
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to nearest, e.g. 10dp at density
        // 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static boolean inRange(int value, int min, int max){
        return value >= min && value  <= max;
    }

    public static String getHexColor(int color) {
        String r = Integer.toHexString(Color.red(color));
        String g = Integer.toHexString(Color.green(color));
        String b = Integer.toHexString(Color.blue(color));
        String a = Integer.toHexString(Color.alpha(color));

        // toHexString gives one digit for values below 16, so a zero is prepended; opaque blue
        // comes out as "FF0000FF" in ARGB order.
        if (a.length() != 2) {
            a = "0" + a;
        }

        if (r.length() != 2) {
            r = "0" + r;
        }

        if (g.length() != 2) {
            g = "0" + g;
        }

        if (b.length() != 2) {
            b = "0" + b;
        }

        return String.format("%1$s%2$s%3$s%4$s", a, r, g, b).toUpperCase();
    }

    public static String getHexColorWithoutAlpha(int color) {
        String r = Integer.toHexString(Color.red(color));
        String g = Integer.toHexString(Color.green(color));
        String b = Integer.toHexString(Color.blue(color));

        if (r.length() != 2) {
            r = "0" + r;
        }

        if (g.length() != 2) {
            g = "0" + g;
        }

        if (b.length() != 2) {
            b = "0" + b;
        }

        return String.format("%1$s%2$s%3$s", r, g, b).toUpperCase();
    }

    public static boolean isValidColor6WithoutPrefix(String colorString){
        // matches() must cover the whole trimmed text, so only exactly six hex digits with no
        // leading '#' pass.
        return colorString.trim().matches("[0-9a-fA-F]{6}$");
    }
}
