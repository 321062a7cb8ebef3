/*
 * Stand-in for the colorpicker library's drawable (not served by any registry here), written for
 * this app from its caller: a checkerboard of squares of the given size over the bounds, shown
 * under transparent parts.
 */
package top.defaults.colorpicker.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class AlphaPatternDrawable extends Drawable {
    private final int rectSize;
    private final Paint white = new Paint();
    private final Paint gray = new Paint();

    public AlphaPatternDrawable(int rectSize) {
        this.rectSize = rectSize;
        white.setColor(0xFFFFFFFF);
        gray.setColor(0xFFCBCBCB);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        for (int top = bounds.top, row = 0; top < bounds.bottom; top += rectSize, row++) {
            for (int left = bounds.left, column = 0; left < bounds.right; left += rectSize, column++) {
                canvas.drawRect(left, top, Math.min(left + rectSize, bounds.right),
                        Math.min(top + rectSize, bounds.bottom), (row + column) % 2 == 0 ? white : gray);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        white.setAlpha(alpha);
        gray.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        white.setColorFilter(colorFilter);
        gray.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
