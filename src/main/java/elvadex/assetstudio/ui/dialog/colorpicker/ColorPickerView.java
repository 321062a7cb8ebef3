/*
 * Draws a hue and saturation wheel into an offscreen bitmap and reports the pixel color under a
 * movable indicator. A sweep gradient gives hue around the circle and a radial gradient fades
 * white out from the center, while a color matrix scales the whole wheel by the current luminance.
 * Touches inside the circle move the indicator and read its color from the bitmap.
 * setSelectedColor goes the other way: it redraws at the color's brightness and searches the
 * bitmap for a matching pixel. Bitmap and radius exist only after the first size change; before
 * then luminance calls just store the value and lookups return null.
 */
package elvadex.assetstudio.ui.dialog.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import elvadex.assetstudio.utils.Utils;

public class ColorPickerView extends View {
    private Bitmap mBitmap;
    private Paint mPaint;
    /**
     * Holds the last selected color: the bitmap pixel under the indicator, or the exact color
     * passed to setSelectedColor. The dialog reads it directly.
     */
    public int selectColor = Color.WHITE;

    private int measuredWidth = 0, measuredHeight = 0, radius, halfIndicatorSize;
    /**
     * luminance is kept even before measuring, so the first size change draws the wheel at it.
     * mAlpha scales the alpha channel in the same matrix.
     */
    private float luminance = 1, mAlpha = 1;
    private ColorMatrix lumMatrix = new ColorMatrix();
    private Paint normalPaint;
    private RadialGradient radialGradient;
    private SweepGradient mSweepGradient;

    public ColorPickerView(Context ctx) {
        this(ctx, null);
    }

    public ColorPickerView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public ColorPickerView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(Utils.dip2px(getContext(), 1));
        halfIndicatorSize = Utils.dip2px(getContext(), 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // The wheel radius is half the smaller side, and the indicator starts at the center.
        radius = Math.min(measuredWidth, measuredHeight) / 2;
        x = measuredWidth / 2f;
        y = measuredHeight / 2f;
        // Each size change replaces the bitmap and both gradients, since all of them depend on the
        // view's center and radius.
        if (mBitmap != null) mBitmap.recycle();
        mBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        mSweepGradient = new SweepGradient(measuredWidth / 2f, measuredHeight / 2f,
                new int[]{Color.RED,
                        Color.MAGENTA,
                        Color.BLUE,
                        Color.CYAN,
                        Color.GREEN,
                        Color.YELLOW,
                        Color.RED}, null);
        radialGradient = new RadialGradient(measuredWidth / 2f, measuredHeight / 2f, radius,
                Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        setLuminance(luminance, false);
        // A color selected before this size was known is looked up again on the new wheel.
        Point point = getPosByColor(selectColor);
        if (point != null) {
            x = point.x;
            y = point.y;
            // XOR with 0x00ffffff inverts red, green and blue and keeps alpha, so the indicator
            // contrasts with the color. White 0xFFFFFFFF gives black 0xFF000000.
            normalPaint.setColor(selectColor ^ 0x00ffffff);
        }
    }

    public void setSelectedColor(final int color) {
        if (this.selectColor == color) return;
        this.selectColor = color;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Brightness is rounded to whole percentages, so 0.734 becomes 0.73.
        float v = Math.round(hsv[2] * 100) / 100f;
        // Redraws without the listener, so the requested color is kept rather than replaced by the
        // pixel under the old indicator.
        setLuminance(v, false);
        if (onColorChangeListener != null) onColorChangeListener.onBrightnessUpdate(v);
        // Set position
        Point point = getPosByColor(color);
        if (point != null) {
            x = point.x;
            y = point.y;
            normalPaint.setColor(color ^ 0x00ffffff);
            invalidate();
        }
    }

    /**
     * Fallback match in which each of red, green and blue must lie between the pixel's channel
     * minus the offset and plus the offset, as tested by Utils.inRange; alpha is ignored. The scan
     * goes column by column, so the first match found has the smallest x.
     */
    private Point getPosByColor(int selectedColor, final int offset) {
        if (mBitmap == null) return null;
        for (int x = 0; x < mBitmap.getWidth(); x++) {
            for (int y = 0; y < mBitmap.getHeight(); y++) {
                if (!checkXY(x, y)) continue;
                int pixel = mBitmap.getPixel(x, y);
                int r = Color.red(pixel);
                int g = Color.green(pixel);
                int b = Color.blue(pixel);
                int cr = Color.red(selectedColor);
                int cg = Color.green(selectedColor);
                int cb = Color.blue(selectedColor);
                if (Utils.inRange(cr, r - offset, r + offset) &&
                        Utils.inRange(cg, g - offset, g + offset) &&
                        Utils.inRange(cb, b - offset, b + offset))
                    return new Point(x, y);
            }
        }
        return null;
    }

    /**
     * First looks for an exact ARGB match inside the circle, then retries with a tolerance of 2
     * per channel. Each pass reads every pixel of the bitmap, so the cost grows with the view's
     * area.
     */
    private Point getPosByColor(int selectedColor) {
        if (mBitmap == null) return null;
        for (int x = 0; x < mBitmap.getWidth(); x++) {
            for (int y = 0; y < mBitmap.getHeight(); y++) {
                if (!checkXY(x, y)) continue;
                if (mBitmap.getPixel(x, y) == selectedColor) return new Point(x, y);
            }
        }
        return getPosByColor(selectedColor, 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(mBitmap, 0, 0, null);
        // The indicator is drawn only while its center lies on the wheel.
        if (checkXY(x, y)) {
            canvas.drawRect(x - halfIndicatorSize, y - halfIndicatorSize,
                    x + halfIndicatorSize, y + halfIndicatorSize, normalPaint);
        }
    }

    /**
     * Indicator center in view pixels, shared by touch handling, luminance redraws and onDraw. It
     * is reset to the center on each size change.
     */
    private float x, y;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move events outside the circle are still consumed but leave the indicator in
        // place. Up is routed to performClick.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (checkXY(event.getX(), event.getY())) {
                    x = event.getX();
                    y = event.getY();
                    colorChangedAt(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Clamps l to 0..1. The filter multiplies RGB by l and alpha by mAlpha, so at l = 0.5 a pure
     * red pixel becomes about half red. withListener makes it re-read and report the color under
     * the indicator after the redraw.
     */
    public void setLuminance(float l, boolean withListener) {
        if (l > 1) l = 1;
        if (l < 0) l = 0;
        luminance = l;
        if (radius <= 0) return; //Not measured
        final ComposeShader composeShader = new ComposeShader(mSweepGradient, radialGradient, PorterDuff.Mode.SRC_OVER);
        mPaint.setShader(composeShader);
        lumMatrix.setScale(l, l, l, mAlpha);
        mPaint.setColorFilter(new ColorMatrixColorFilter(lumMatrix));
        // The old wheel is cleared first, so its pixels do not blend into the new one.
        mBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(mBitmap);
        canvas.drawCircle(measuredWidth / 2f, measuredHeight / 2f, radius, mPaint);
        invalidate();
        if (withListener) colorChangedAt(x, y);
    }

    @Override
    public float getAlpha() {
        return mAlpha;
    }

    @Override
    public void setAlpha(float alpha) {
        // The value is only stored here; it takes effect at the next setLuminance redraw.
        this.mAlpha = alpha;
    }

    /**
     * The comparison includes alpha, so a pixel that changes only in alpha still counts as a
     * change. An unchanged pixel produces no callback.
     */
    private void colorChangedAt(float x, float y) {
        if (!checkXY(x, y)) return;
        int pixel = mBitmap.getPixel((int) x, (int) y);
        if (this.selectColor == pixel) return;
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        int a = Color.alpha(pixel);
        String hexColor = Utils.getHexColor(pixel);
        this.normalPaint.setColor(pixel ^ 0x00ffffff);
        this.selectColor = pixel;
        if (onColorChangeListener != null) onColorChangeListener.onColorChange(pixel, a, r, g, b, hexColor);
    }

    /**
     * Tests whether a point lies inside or on the wheel's circle. In a 200 by 200 view with radius
     * 100, (50, 50) gives 5000 ≤ 10000 and passes, while the corner (0, 0) gives 20000 and fails.
     */
    private boolean checkXY(float aX, float aY) {
        return ((aX - measuredWidth / 2f) * (aX - measuredWidth / 2f) +
                (aY - measuredHeight / 2f) * (aY - measuredHeight / 2f) <= (radius * radius));
    }

    private OnColorChangeListener onColorChangeListener;

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.onColorChangeListener = onColorChangeListener;
    }

    /**
     * onColorChange receives the pixel and its parts after touch or luminance changes.
     * onBrightnessUpdate receives the rounded brightness from setSelectedColor.
     */
    public interface OnColorChangeListener {

        void onColorChange(int color, int alpha, int red, int green, int blue, String hexColor);

        void onBrightnessUpdate(float luminance);
    }
}
