/*
 * A dialog that lets the user pick one icon from the grid and passes the chosen file path to an ok
 * callback. The grid is filtered by search text, style family and category. show builds the
 * IconAdapter, loads the metadata and runs an unfiltered search. After that, every change in the
 * spinners or the text refilters through adapter.filter with the current tag, category and family.
 * The adapter's selection events keep selectPath and the ok button's enabled state in step.
 */
package elvadex.assetstudio.ui.dialog.iconpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elvadex.assetstudio.R;
import elvadex.assetstudio.ui.ButtonEditText;
import elvadex.assetstudio.ui.dialog.IAsDialog;
import elvadex.assetstudio.ui.dialog.filechooser.FileChooserDialog;

import java.util.Objects;

public class IconPickerDialog extends IAsDialog<IconPickerDialog> implements View.OnClickListener {
    //消除没有作用的选择调用
    // Nothing sets the search text before the user does, so even its first change is a search.
    private boolean addTextChangedListenerCall = true;
    /**
     * Each spinner reports its initial selection once. These flags make that first callback only
     * record the index, so only the user's later choices trigger a refilter.
     */
    private boolean familiesListenerCall = false;
    private boolean categoriesListenerCall = false;

    private int category = 0;
    private int family = 0;
    private AppCompatButton okBtn;
    private AppCompatButton cancelBtn;
    private RecyclerView recyclerView;
    private ButtonEditText tagEdt;
    private String selectPath;
    private IconAdapter adapter;

    private FileChooserDialog.OkCallback onOkClickListener;
    private FileChooserDialog.CancelCallback onCancelClickListener;

    /**
     * Reads category and family when it runs, so a spinner change made during the delay is
     * included.
     */
    private Runnable afterTextChangedRunnable = () ->
            adapter.filter(Objects.requireNonNull(tagEdt.getText()).toString().trim(), category, family);

    private IconPickerDialog(Context context) {
        super(context);
    }

    public static IconPickerDialog with(Context ctx) {
        return new IconPickerDialog(ctx);
    }

    public String getSelectPath() {
        return selectPath;
    }

    @Override
    public IconPickerDialog show() {
        super.show();
        adapter = new IconAdapter(ctx);
        recyclerView.setAdapter(adapter);
        adapter.setSelectListener(new IconAdapter.SelectListener() {
            @Override
            public void onSelect(String path) {
                selectPath = path;
                okBtn.setEnabled(true);
            }

            @Override
            public void onCancelSelect() {
                selectPath = null;
                okBtn.setEnabled(false);
            }
        });
        // The metadata is loaded first. An empty search with category 0 and family 0 then fills
        // the grid with every icon of the first family.
        adapter.loadIconsFromJson();
        adapter.filter("", 0, 0);
        return this;
    }

    @Override
    public View onCreateView() {
        View rootView = LayoutInflater.from(ctx).inflate(R.layout.icon_picker_dialog, null, false);
        okBtn = rootView.findViewById(R.id.select_icon_dialog_ok);
        cancelBtn = rootView.findViewById(R.id.select_icon_dialog_cancel);
        // The button stays disabled until the adapter reports a selection.
        okBtn.setEnabled(false);
        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        tagEdt = rootView.findViewById(R.id.select_icon_dialog_tag);

        TextView tipTv = rootView.findViewById(R.id.select_icon_dialog_info);
        tipTv.setText(Html.fromHtml(ctx.getString(R.string.tip)));
        tipTv.setMovementMethod(LinkMovementMethod.getInstance());

        AppCompatSpinner familiesSlr = rootView.findViewById(R.id.select_icon_dialog_families);
        AppCompatSpinner categoriesSlr = rootView.findViewById(R.id.select_icon_dialog_categories);
        familiesSlr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // family is recorded even on the skipped first call, so later searches use the
                // spinner's value.
                family = i;
                if (familiesListenerCall) {
                    adapter.filter(Objects.requireNonNull(tagEdt.getText()).toString().trim(), category, family);
                }
                familiesListenerCall = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        categoriesSlr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                category = i;
                if (categoriesListenerCall) {
                    adapter.filter(Objects.requireNonNull(tagEdt.getText()).toString().trim(), category, family);
                }
                categoriesListenerCall = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        recyclerView = rootView.findViewById(R.id.select_icon_dialog_content);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setStroke(2, ctx.getResources().getColor(R.color.buttonOutline));
        recyclerView.setBackground(drawable);
        // Six icons per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(ctx, 6));

        // Clearing the text also counts as a change, so it starts a search that shows every icon
        // again.
        tagEdt.setOnRightButtonClickListener(v -> tagEdt.setText(""));
        tagEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Drops any search still pending, so a burst of typing leads to one search 1000 ms
                // after the last change. For example, typing "home" quickly runs filter once, with
                // "home".
                rootView.removeCallbacks(afterTextChangedRunnable);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (addTextChangedListenerCall) {
                    rootView.postDelayed(afterTextChangedRunnable, 1000);
                }
                addTextChangedListenerCall = true;
            }
        });
        return rootView;
    }

    /**
     * Stores the callback and returns this, so calls can be chained.
     */
    public IconPickerDialog onOkClick(FileChooserDialog.OkCallback callback) {
        this.onOkClickListener = callback;
        return this;
    }

    public IconPickerDialog onCancelClick(FileChooserDialog.CancelCallback callback) {
        this.onCancelClickListener = callback;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Both buttons dismiss the dialog before calling back. ok passes selectPath, which holds
        // the chosen icon's path because the button is enabled only between onSelect and
        // onCancelSelect.
        switch (view.getId()) {
            case R.id.select_icon_dialog_cancel: {
                dialog.dismiss();
                if (onCancelClickListener != null)
                    onCancelClickListener.onClick(view);
                break;
            }
            case R.id.select_icon_dialog_ok: {
                dialog.dismiss();
                if (onOkClickListener != null)
                    onOkClickListener.onClick(view, selectPath);
                break;
            }
        }
    }

    /**
     * These overrides ignore their value and return this, so chained calls still work.
     */
    @Override
    public IconPickerDialog setIcon(Drawable icon) {
        return this;
    }

    @Override
    public IconPickerDialog setMessage(String message) {
        return this;
    }

    @Override
    public IconPickerDialog setTitle(String title) {
        return this;
    }

    public interface OkCallback {
        void onClick(View view, String selectedPath);
    }

    public interface CancelCallback {
        void onClick(View view);
    }
}
