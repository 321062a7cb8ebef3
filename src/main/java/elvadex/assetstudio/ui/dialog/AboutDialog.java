/*
 * Shows a fixed about screen: the layout comes from a resource, and the title, icon and message
 * setters ignore their arguments and only return this for chaining. Its one button closes the
 * dialog.
 */
package elvadex.assetstudio.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import elvadex.assetstudio.R;

public class AboutDialog extends IAsDialog<AboutDialog> {
    private AboutDialog(Context context) {
        super(context);
    }

    public static AboutDialog with(Context context) {
        return new AboutDialog(context);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(ctx).inflate(R.layout.about_dalog, null, false);
        AppCompatButton button = view.findViewById(R.id.open_source_dialog_close);
        button.setOnClickListener(v -> {
            // dialog is assigned by show(), which is also what puts this button on screen.
            dialog.dismiss();
        });
        return view;
    }

    @Override
    public AboutDialog setIcon(Drawable drawable) {
        return this;
    }

    @Override
    public AboutDialog setMessage(String message) {
        return this;
    }

    @Override
    public AboutDialog setTitle(String title) {
        return this;
    }
}
