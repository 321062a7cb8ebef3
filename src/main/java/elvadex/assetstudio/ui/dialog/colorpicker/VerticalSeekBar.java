/*
 * Turns the horizontal seek bar on its side. Measuring and sizing swap width and height, and
 * drawing is rotated a quarter turn. Touches map the vertical position to progress, with 0 at the
 * bottom and max at the top.
 */
package elvadex.assetstudio.ui.dialog.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar laid out and dragged vertically: the bottom is 0 and the top is max.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The horizontal bar is laid out along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measures with the specs swapped, and the results are swapped back so the view
        // ends up tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 degrees and shifting by the height puts the bar's start at the bottom
        // edge of the view.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The base class tells the OnSeekBarChangeListener; the thumb is placed again here.
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The height is at least 1 so nothing divides by zero before layout. Example: max
                // 100, height 200 and a touch at y 50 give 100 - round(25) = 75.
                int height = Math.max(getHeight(), 1);
                float fromTop = Math.max(0, Math.min(height, event.getY()));
                setProgress(getMax() - Math.round(getMax() * fromTop / height));
                break;
        }
        // Every event is consumed while the bar is enabled, including cancel, which changes
        // nothing.
        return true;
    }
}
