/*
 * Lets the end compound drawable of an edit text work as a button: a touch released over that
 * drawable calls the listener set through setOnRightButtonClickListener instead of reaching the
 * text field.
 */
package elvadex.assetstudio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text whose end compound drawable, given by the layout, acts as a button.
 */
public class ButtonEditText extends AppCompatEditText {
    /**
     * Null means the end drawable is not clickable, and touches go to the edit text as usual.
     */
    private View.OnClickListener onRightButtonClickListener;

    public ButtonEditText(@NonNull Context context) {
        super(context);
    }

    public ButtonEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRightButtonClickListener(View.OnClickListener listener) {
        onRightButtonClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that ends on the end drawable (with its padding) is the button's click.
        if (event.getAction() == MotionEvent.ACTION_UP && onRightButtonClickListener != null
                && getCompoundDrawablesRelative()[2] != null) {
            // Index 2 of getCompoundDrawablesRelative is the end drawable, which sits on the left
            // in right-to-left layouts; the total padding on that side includes the drawable's
            // width.
            boolean onButton = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                    ? event.getX() <= getTotalPaddingLeft()
                    : event.getX() >= getWidth() - getTotalPaddingRight();
            if (onButton) {
                onRightButtonClickListener.onClick(this);
                // Consuming the up event keeps the edit text from handling the tap as its own.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
