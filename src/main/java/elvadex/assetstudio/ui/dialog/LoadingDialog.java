/*
 * A minimal loading dialog whose only adjustable text is its title; the icon and message setters
 * do nothing but return this. As a task dialog it can queue work through task().
 */
package elvadex.assetstudio.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import elvadex.assetstudio.R;

public class LoadingDialog extends IAsTaskDialog<LoadingDialog> {

    /**
     * Set in onCreateView, which runs in the super constructor; setTitle relies on that having
     * happened.
     */
    private TextView titleView;

    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog with(Context context) {
        return new LoadingDialog(context);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(ctx).inflate(R.layout.loading_dialog, null, false);
        titleView = view.findViewById(R.id.loading_dialog_title);
        return view;
    }

    @Override
    public LoadingDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    @Override
    public LoadingDialog setIcon(Drawable drawable) {
        return this;
    }

    @Override
    public LoadingDialog setMessage(String message) {
        return this;
    }
}
