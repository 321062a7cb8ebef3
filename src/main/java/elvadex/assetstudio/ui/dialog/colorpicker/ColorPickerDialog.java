/*
 * Builds a color picker dialog that keeps four inputs in step: the wheel view, a brightness seek
 * bar, three numeric fields read as RGB or HSB, and a hex field. The hex field is the hub. Typing
 * in the numeric fields writes hex, and a valid hex moves the wheel selection, the preview and the
 * numeric fields, while wheel touches and history picks write hex back. Loops are stopped by
 * writing a field only when its text would change, and by detaching the shared numeric watcher
 * while filling those fields. Choosing reports the wheel's color to the listener and puts it at
 * the front of a capped history list in shared preferences.
 */
package elvadex.assetstudio.ui.dialog.colorpicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import elvadex.assetstudio.R;
import elvadex.assetstudio.ui.dialog.IAsDialog;
import elvadex.assetstudio.utils.RangeNumberInputFilter;
import elvadex.assetstudio.utils.StringUtils;
import elvadex.assetstudio.utils.Utils;

import java.util.Objects;

/**
 * Created through with(Context). The view fields used by the fill helpers and onClick are bound
 * only in onCreateView.
 */
public class ColorPickerDialog extends IAsDialog<ColorPickerDialog> implements View.OnClickListener {

    private ColorPickerView colorPickerView;
    private RelativeLayout container;
    private AppCompatImageView preview;
    private VerticalSeekBar brightnessBar;
    /**
     * edtA to edtC hold red, green and blue in RGB mode, or hue, saturation and brightness in HSB
     * mode; edtD holds the hex form that every other input is synced through.
     */
    private AppCompatEditText edtA, edtB, edtC, edtD;
    /**
     * One instance is shared by the three numeric fields, so setEdtRGB and setEdtHSB can detach
     * and reattach it around their own writes.
     */
    private TextWatcher edtABCWatcher;

    private static final int MODE_RGB = 0;
    private static final int MODE_HSB = 1;
    /**
     * Decides how edtA to edtC are read and filled. Only the spinner switches it: position 0 means
     * RGB and any other position means HSB.
     */
    private int mode = MODE_RGB;

    private OnColorSelectListener onColorSelectListener;

    private ColorPickerDialog(Context ctx) {
        super(ctx);
    }

    public static ColorPickerDialog with(Context ctx) {
        return new ColorPickerDialog(ctx);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(ctx).inflate(R.layout.color_picker_dialog, null, false);
        colorPickerView = view.findViewById(R.id.color_picker_dialog_picker);
        container = view.findViewById(R.id.color_picker_dialog_picker_container);
        preview = view.findViewById(R.id.color_picker_dialog_preview);
        brightnessBar = view.findViewById(R.id.color_picker_dialog_brightness_bar);
        RecyclerView grid = view.findViewById(R.id.color_picker_dialog_grid);
        HistoryColorAdapter adapter = new HistoryColorAdapter(ctx);
        grid.setAdapter(adapter);
        view.findViewById(R.id.color_picker_dialog_choose).setOnClickListener(this);
        view.findViewById(R.id.color_picker_dialog_cancel).setOnClickListener(this);

        // The one-pixel black outline is the image on top, while the chosen color goes into the
        // preview's background, so the frame stays visible over any color.
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, Color.BLACK);
        preview.setImageDrawable(border);

        AppCompatSpinner spinner = view.findViewById(R.id.color_picker_dialog_spinner);
        TextView textA = view.findViewById(R.id.color_picker_dialog_textA);
        TextView textB = view.findViewById(R.id.color_picker_dialog_textB);
        TextView textC = view.findViewById(R.id.color_picker_dialog_textC);
        TextView textD = view.findViewById(R.id.color_picker_dialog_textD);
        edtA = view.findViewById(R.id.color_picker_dialog_edtA);
        edtB = view.findViewById(R.id.color_picker_dialog_edtB);
        edtC = view.findViewById(R.id.color_picker_dialog_edtC);
        edtD = view.findViewById(R.id.color_picker_dialog_edtD);

        // A one-element array lets both anonymous listeners read and write the flag. It tells the
        // posted setLuminance whether to re-read the color under the indicator. A user drag of the
        // bar keeps it true, so the wheel's new pixel reaches the preview and the hex field.
        final boolean[] withListener = {true};
        colorPickerView.setOnColorChangeListener(new ColorPickerView.OnColorChangeListener() {
            @Override
            public void onBrightnessUpdate(float brightness) {
                // Only a changed progress fires onProgressChanged, which consumes and resets the
                // flag, so the flag is cleared only then.
                withListener[0] = brightnessBar.getProgress() == (int) (brightness * 100);
                brightnessBar.setProgress((int) (brightness * 100));
            }

            @Override
            public void onColorChange(int color, int alpha, int red, int green, int blue, String hex) {
                preview.setBackgroundColor(color);
                // Hex is written only when it differs, so the hex watcher does not run again on an
                // unchanged value.
                if (!Utils.getHexColorWithoutAlpha(color).equals(Objects.requireNonNull(edtD.getText()).toString())) {
                    edtD.setText(Utils.getHexColorWithoutAlpha(color));
                }
            }
        });
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, boolean fromUser) {
                // Posting defers the wheel redraw until the current call chain, such as the
                // wheel's own setSelectedColor, has returned, instead of redrawing from inside its
                // listener. Resetting the flag afterwards lets later bar moves notify again.
                colorPickerView.post(() -> {
                    colorPickerView.setLuminance(progress / 100f, withListener[0]);
                    withListener[0] = true;
                });
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Runs after layout, so the measured sizes are known. The height becomes the smaller
        // measured side, capped at 320 dp. For a 360 by 500 px container where 320 dp converts to
        // 640 px, the height becomes 360.
        container.post(() -> {
            int maxSize = Utils.dip2px(ctx, 320);
            int min = Math.min(container.getMeasuredWidth(), container.getMeasuredHeight());
            min = Math.min(min, maxSize);
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            lp.height = min;
            container.setLayoutParams(lp);
        });
        // Updates the preview and hex as a wheel change would. When the hex text differs, its
        // watcher already calls setSelectedColor; the direct call covers an unchanged hex text,
        // and the wheel ignores a repeat of the color it holds.
        adapter.setOnHistoryColorSelect(color -> {
            preview.setBackgroundColor(color);
            if (!Utils.getHexColorWithoutAlpha(color).equals(Objects.requireNonNull(edtD.getText()).toString())) {
                edtD.setText(Utils.getHexColorWithoutAlpha(color));
            }
            setSelectedColor(color);
        });

        // Each filter is built with the upper bound of its field: 255 per RGB channel, 359 for
        // hue, and 100 for the saturation and brightness percentages.
        final InputFilter rgbFilter = new RangeNumberInputFilter(255);
        final InputFilter hFilter = new RangeNumberInputFilter(359);
        final InputFilter sbFilter = new RangeNumberInputFilter(100);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                if (position == 0) {
                    edtA.setFilters(new InputFilter[]{rgbFilter});
                    edtB.setFilters(new InputFilter[]{rgbFilter});
                    edtC.setFilters(new InputFilter[]{rgbFilter});
                    mode = MODE_RGB;
                    textA.setText(R.string.rgb_text_a);
                    textB.setText(R.string.rgb_text_b);
                    textC.setText(R.string.rgb_text_c);
                    textD.setText(R.string.rgb_text_d);
                    // Refills the fields from the wheel's current color in the new scale, with the
                    // watcher detached, so old numbers are not reparsed with the new meaning.
                    setEdtRGB(colorPickerView.selectColor);
                } else {
                    edtA.setFilters(new InputFilter[]{hFilter});
                    edtB.setFilters(new InputFilter[]{sbFilter});
                    edtC.setFilters(new InputFilter[]{sbFilter});
                    mode = MODE_HSB;
                    textA.setText(R.string.hsb_text_a);
                    textB.setText(R.string.hsb_text_b);
                    textC.setText(R.string.hsb_text_c);
                    textD.setText(R.string.hsb_text_d);
                    setEdtHSB(colorPickerView.selectColor);
                }
                // Makes the hex field match the wheel, for example while it is still empty before
                // any other change.
                if (!Utils.getHexColorWithoutAlpha(colorPickerView.selectColor).equals(Objects.requireNonNull(edtD.getText()).toString())) {
                    edtD.setText(Utils.getHexColorWithoutAlpha(colorPickerView.selectColor));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        edtD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String hex = s.toString();
                // Text that passes the validity check is prefixed with # and parsed. Any other
                // text, empty text included, leaves every input as it is.
                if (!StringUtils.isNullOrEmpty(hex) && Utils.isValidColor6WithoutPrefix(hex)) {
                    int color = Color.parseColor("#" + hex);
                    // Sets the wheel first, then the preview and the numeric fields. The fill
                    // helpers detach the numeric watcher, so this does not echo back into the hex
                    // field.
                    setSelectedColor(color);
                    preview.setBackgroundColor(color);
                    if (mode == MODE_RGB) {
                        setEdtRGB(color);
                    } else {
                        setEdtHSB(color);
                    }
                }
            }
        });
        edtABCWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String eA = Objects.requireNonNull(edtA.getText()).toString();
                String eB = Objects.requireNonNull(edtB.getText()).toString();
                String eC = Objects.requireNonNull(edtC.getText()).toString();
                // Any empty field stops the update, so clearing a field to retype it never parses
                // an empty string.
                if (StringUtils.isNullOrEmpty(eA, eB, eC)) return;
                int a = Integer.parseInt(eA);
                int b = Integer.parseInt(eB);
                int c = Integer.parseInt(eC);
                if (mode == MODE_RGB) {
                    String hex = Utils.getHexColorWithoutAlpha(Color.rgb(a, b, c));
                    if (!hex.equals(Objects.requireNonNull(edtD.getText()).toString())) {
                        edtD.setText(hex);
                    }
                } else {
                    // Saturation and brightness are typed as percentages and scaled to 0..1, while
                    // hue is passed in degrees. For 120, 100, 100 the result is pure green, which
                    // then flows through the hex field to the wheel.
                    String hex = Utils.getHexColorWithoutAlpha(Color.HSVToColor(new float[]{a, b / 100f, c / 100f}));
                    if (!hex.equals(Objects.requireNonNull(edtD.getText()).toString())) {
                        edtD.setText(hex);
                    }
                }
            }
        };
        edtA.addTextChangedListener(edtABCWatcher);
        edtB.addTextChangedListener(edtABCWatcher);
        edtC.addTextChangedListener(edtABCWatcher);
        return view;
    }

    /**
     * Writes the color's red, green and blue as decimal strings, touching only fields whose text
     * differs. The shared watcher is detached during this, so the writes do not rebuild hex from
     * half-updated fields.
     */
    private void setEdtRGB(int color) {
        edtA.removeTextChangedListener(edtABCWatcher);
        edtB.removeTextChangedListener(edtABCWatcher);
        edtC.removeTextChangedListener(edtABCWatcher);
        String a = String.valueOf(Color.red(color));
        String b = String.valueOf(Color.green(color));
        String c = String.valueOf(Color.blue(color));
        String eA = Objects.requireNonNull(edtA.getText()).toString();
        String eB = Objects.requireNonNull(edtB.getText()).toString();
        String eC = Objects.requireNonNull(edtC.getText()).toString();
        if (!a.equals(eA)) edtA.setText(a);
        if (!b.equals(eB)) edtB.setText(b);
        if (!c.equals(eC)) edtC.setText(c);
        edtA.addTextChangedListener(edtABCWatcher);
        edtB.addTextChangedListener(edtABCWatcher);
        edtC.addTextChangedListener(edtABCWatcher);
    }

    /**
     * Hue is truncated, and saturation and brightness are rounded to whole percentages. When all
     * fields are filled, they are rewritten only if they do not already map to this color. So a
     * typed gray such as 200, 0, 50 stays as typed, even though colorToHSV reports hue 0 for gray.
     */
    private void setEdtHSB(int color) {
        edtA.removeTextChangedListener(edtABCWatcher);
        edtB.removeTextChangedListener(edtABCWatcher);
        edtC.removeTextChangedListener(edtABCWatcher);
        float[] hsb = new float[3];
        Color.colorToHSV(color, hsb);
        String a = String.valueOf((int) hsb[0]);
        String b = String.valueOf(Math.round(hsb[1] * 100));
        String c = String.valueOf(Math.round(hsb[2] * 100));
        String eA = Objects.requireNonNull(edtA.getText()).toString();
        String eB = Objects.requireNonNull(edtB.getText()).toString();
        String eC = Objects.requireNonNull(edtC.getText()).toString();
        if (StringUtils.isNullOrEmpty(eA, eB, eC)) {
            edtA.setText(a);
            edtB.setText(b);
            edtC.setText(c);
        } else {
            int ca = Integer.parseInt(eA);
            int cb = Integer.parseInt(eB);
            int cc = Integer.parseInt(eC);
            if (Color.HSVToColor(new float[]{ca, cb / 100f, cc / 100f}) != color) {
                edtA.setText(a);
                edtB.setText(b);
                edtC.setText(c);
            }
        }
        edtA.addTextChangedListener(edtABCWatcher);
        edtB.addTextChangedListener(edtABCWatcher);
        edtC.addTextChangedListener(edtABCWatcher);
    }

    /**
     * Forwards to the wheel, which returns early for a color it already holds.
     */
    private void setSelectedColor(int c) {
        colorPickerView.setSelectedColor(c);
    }

    @Override
    public void onClick(View v) {
        // Either button dismisses the dialog. Only the choose button goes on to report and record
        // the color, and only when a listener is set.
        dismiss();
        if (v.getId() == R.id.color_picker_dialog_choose) {
            if (onColorSelectListener != null) {
                onColorSelectListener.onSelect(colorPickerView.selectColor);
                // History is stored as decimal color ints, each followed by a semicolon, newest
                // first. An existing entry is cut out before the color is put in front, so a
                // reselected color moves to the front rather than appearing twice.
                SharedPreferences sharedPreferences = ctx.getSharedPreferences("history_colors", Context.MODE_PRIVATE);
                String s = sharedPreferences.getString("colors", "");
                if (s.contains(colorPickerView.selectColor + ";")) s = s.replace(colorPickerView.selectColor + ";", "");
                StringBuilder sb = new StringBuilder(s);
                sb.insert(0, colorPickerView.selectColor + ";");
                String[] arr = sb.toString().split(";");
                // At most 16 entries are kept: with 17 after the insert, the first 16 are
                // rewritten and the oldest is dropped. An empty preference string yields just the
                // new entry.
                if (arr.length > 16) {
                    sb = new StringBuilder();
                    for (int i = 0; i < 16; i++) {
                        sb.append(arr[i]).append(";");
                    }
                }
                sharedPreferences.edit().putString("colors", sb.toString()).apply();
            }
        }
    }

    public ColorPickerDialog setOnColorSelectListener(OnColorSelectListener onColorSelectListener) {
        this.onColorSelectListener = onColorSelectListener;
        return this;
    }

    /**
     * Title, message and icon are accepted to keep the builder chain, but they are not stored or
     * shown.
     */
    @Override
    public ColorPickerDialog setTitle(String title) {
        return this;
    }

    @Override
    public ColorPickerDialog setMessage(String msg) {
        return this;
    }

    @Override
    public ColorPickerDialog setIcon(Drawable icon) {
        return this;
    }

    /**
     * Receives the wheel's selected color as an ARGB int when the choose button is pressed.
     */
    public interface OnColorSelectListener {

        void onSelect(int color);

    }
}
