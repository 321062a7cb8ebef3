/*
 * Builds an installer progress dialog on top of the task dialog: a title, icon and message, a
 * progress bar with a name and a detail line, a log list, a tip line for status and a finish
 * button. Setters look their views up in the inflated view on each call, except the progress bar,
 * which onCreateView keeps in a field. The finish button dismisses the dialog until onFinishClick
 * swaps in another listener.
 */
package elvadex.assetstudio.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import elvadex.assetstudio.R;
import elvadex.assetstudio.ui.LogRecyclerView;

public class InstallerDialog extends IAsTaskDialog<InstallerDialog> implements View.OnClickListener {

    /**
     * Assigned from onCreateView during the super constructor, so it has no initializer.
     */
    private ProgressBar progressBar;

    private InstallerDialog(Context context) {
        super(context);
    }

    public static InstallerDialog with(Context context) {
        return new InstallerDialog(context);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(ctx).inflate(R.layout.installer_dialog, null, false);
        progressBar = view.findViewById(R.id.installer_dialog_progress);
        AppCompatButton btn = view.findViewById(R.id.installer_dialog_finish);
        btn.setOnClickListener(this);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(2, ctx.getResources().getColor(R.color.buttonOutline));
        // A stroke with no fill color gives the log list an outline only.
        view.findViewById(R.id.installer_dialog_log).setBackground(drawable);
        return view;
    }

    @Override
    public InstallerDialog setTitle(String title) {
        TextView titleView = getView().findViewById(R.id.installer_dialog_title);
        titleView.setText(title);
        return this;
    }

    @Override
    public InstallerDialog setIcon(Drawable drawable) {
        ImageView iconView = getView().findViewById(R.id.installer_dialog_icon);
        iconView.setImageDrawable(drawable);
        return this;
    }

    @Override
    public InstallerDialog setMessage(String message) {
        TextView messageView = getView().findViewById(R.id.installer_dialog_message);
        messageView.setText(message);
        return this;
    }

    public void log(LogRecyclerView.LogItem log) {
        LogRecyclerView logView = getView().findViewById(R.id.installer_dialog_log);
        logView.refresh(log);
    }

    /**
     * info and err write to the same tip view, so the last call wins; only info returns this for
     * chaining.
     */
    public InstallerDialog info(String info) {
        TextView infoView = getView().findViewById(R.id.installer_dialog_tip);
        infoView.setTextColor(Color.BLACK);
        Drawable drawable = ContextCompat.getDrawable(ctx, R.drawable.ic_info);
        infoView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        infoView.setText(info);
        return this;
    }

    public void err(String err) {
        TextView infoView = getView().findViewById(R.id.installer_dialog_tip);
        infoView.setTextColor(Color.RED);
        Drawable drawable = ContextCompat.getDrawable(ctx, R.drawable.ic_error);
        infoView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        infoView.setText(err);
    }

    public void setProgress(String name, String info, float percent) {
        TextView nameView = getView().findViewById(R.id.installer_dialog_progress_name);
        TextView infoView = getView().findViewById(R.id.installer_dialog_progress_info);
        nameView.setText(name);
        infoView.setText(info);
        // percent is a fraction: 0.5 becomes 50 and 0.375 becomes 37, as the cast drops the
        // remainder.
        progressBar.setProgress((int) (percent * 100));
    }

    public InstallerDialog enableFinish(boolean enable) {
        AppCompatButton btn = getView().findViewById(R.id.installer_dialog_finish);
        btn.setEnabled(enable);
        return this;
    }

    public InstallerDialog onFinishClick(View.OnClickListener listener) {
        AppCompatButton btn = getView().findViewById(R.id.installer_dialog_finish);
        // Replaces the default listener set in onCreateView, so the button stops dismissing the
        // dialog by itself.
        btn.setOnClickListener(listener);
        return this;
    }

    @Override
    public void onClick(View v) {
        // dialog is null until show(), so a click before that is ignored.
        if (dialog != null)
            dialog.dismiss();
    }
}
