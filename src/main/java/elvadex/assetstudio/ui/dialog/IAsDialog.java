/*
 * Base for builder-style dialogs whose setters return the concrete subclass type D, so calls
 * chain, for example with(ctx).setTitle(...).show().
 */
package elvadex.assetstudio.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class IAsDialog<D extends IAsDialog<?>> {
    protected Context ctx;
    protected AlertDialog.Builder builder;
    protected AlertDialog dialog;
    private View view;

    public IAsDialog(Context context) {
        ctx = context;
        builder = new AlertDialog.Builder(ctx);
        // onCreateView runs inside this constructor, before the subclass constructor body; a
        // subclass field it assigns must have no initializer, or that initializer would overwrite
        // it afterwards.
        view = onCreateView();
    }

    public abstract View onCreateView();

    public abstract D setTitle(String title);

    public abstract D setIcon(Drawable drawable);

    public abstract D setMessage(String message);

    public D setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return (D) this;
    }

    public D show() {
        // Builds and shows with the current view; dismiss before show does nothing, since dialog
        // is still null.
        dialog = builder.setView(view).show();
        return (D) this;
    }

    public D dismiss() {
        if (dialog != null)
            dialog.dismiss();
        return (D) this;
    }

    public View getView() {
        return view;
    }

    public D setView(View view) {
        // Only affects a later show(); a dialog already shown keeps its old view.
        this.view = view;
        return (D) this;
    }

    public D setEnableViewById(int id, boolean enable) {
        View view = getView();
        if (view != null) {
            view = view.findViewById(id);
            view.setEnabled(enable);
        }
        return (D) this;
    }
}
