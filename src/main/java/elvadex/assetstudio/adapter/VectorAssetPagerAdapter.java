/*
 * Supplies the two pages of the vector asset wizard to a RecyclerView, using each page's position
 * as its view type. Page 0 is inflated with data binding and bound to a VectorAsset taken from the
 * activity's ViewModelProvider. Its icon, color and file pickers write their choices into that
 * asset's observable fields. Page 1 is a plain inflated view kept in outputPage. updatePreview
 * renders the asset to a bitmap in the background and posts it to the preview, and canNext checks
 * the fields and shows tips. binding and myVectorAsset are set only when the page 0 holder is
 * created, so the methods that use them depend on that having happened first.
 */
package elvadex.assetstudio.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import elvadex.assetstudio.R;
import elvadex.assetstudio.asset.VectorAsset;
import elvadex.assetstudio.databinding.VectorAssetPage1Binding;
import elvadex.assetstudio.ui.dialog.colorpicker.ColorPickerDialog;
import elvadex.assetstudio.ui.dialog.filechooser.FileChooserDialog;
import elvadex.assetstudio.ui.dialog.iconpicker.IconPickerDialog;
import elvadex.assetstudio.utils.FileUtils;
import elvadex.assetstudio.utils.StringUtils;
import elvadex.svg2vector.VdPreview;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

import top.defaults.colorpicker.graphics.AlphaPatternDrawable;

public class VectorAssetPagerAdapter extends RecyclerView.Adapter<VectorAssetPagerAdapter.ViewHolder> {

    /**
     * Null until onCreateViewHolder builds page 0, and then shared with any other user of the same
     * activity's ViewModelProvider.
     */
    public VectorAsset myVectorAsset;
    public View outputPage;
    private VectorAssetPage1Binding binding;
    /**
     * Indexed by view type. Page 0 is the bound input page and page 1 is the output page.
     */
    private int[] pages = {
            R.layout.vector_asset_page1,
            R.layout.vector_asset_page2
    };
    /**
     * The preview future's callback runs on this single thread, which every adapter shares. View
     * updates are posted to the main looper.
     */
    private static ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
    private Fragment owner;


    public VectorAssetPagerAdapter(Fragment fragment) {
        owner = fragment;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so onCreateViewHolder knows which of the two pages
        // to build from viewType alone.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return pages.length;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), pages[0], parent, false);
            // The model is scoped to the activity, so every component of that activity that asks
            // for VectorAsset gets this same instance.
            myVectorAsset = new ViewModelProvider(owner.requireActivity()).get(VectorAsset.class);
            binding.setMyVectorAsset(myVectorAsset);
            // Draws a checkerboard under a thin outline, so transparent parts of the preview stay
            // visible against the pattern.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(2, parent.getContext().getResources().getColor(R.color.buttonOutline));
            AlphaPatternDrawable alphaPatternDrawable = new AlphaPatternDrawable(16);
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{alphaPatternDrawable, gradientDrawable});
            binding.preview.setBackgroundDrawable(layerDrawable);
            binding.setShowTip(false);
            // If there is no temp path yet, it defaults to one icon inside the folder that
            // MainActivity unzips the icon archive into.
            if (StringUtils.isNullOrEmpty(myVectorAsset.tempPath.get()))
                myVectorAsset.tempPath.set(owner.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                        + "/icons/materialicons/android/baseline_android_24.xml");
            // Rebuilds myIcon from the file at myPath as a preview 32 pixels wide. The if before
            // try covers the whole block, so nothing happens unless clip art is chosen. An empty
            // path or any read or render error leaves myIcon unchanged.
            myVectorAsset.setOnPathChanged(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (myVectorAsset.chooseClipArt.get())
                    try {
                        String path = myVectorAsset.myPath.get();
                        if (StringUtils.isNullOrEmpty(path)) return;
                        File file = new File(path);
                        String xmlData = new String(FileUtils.readAllBytes(file));
                        BitmapDrawable drawable = new BitmapDrawable(owner.getResources(),
                                VdPreview.getPreviewFromVectorXml(VdPreview.TargetSize.createSizeFromWidth(32), xmlData, null));
                        myVectorAsset.myIcon.set(drawable);
                    } catch (Exception e) {
                    }
                }
            });
            // The chosen icon path only sets myPath. The path callback above then redraws myIcon.
            binding.selectClip.setOnClickListener((v) -> {
                IconPickerDialog.with(owner.getContext())
                        .setCancelable(false)
                        .onOkClick((dialog, iconPath) -> {
                            myVectorAsset.myPath.set(iconPath);
                        })
                        .show();
            });
            binding.selectColor.setOnClickListener((v) -> {
                ColorPickerDialog.with(parent.getContext())
                        .setCancelable(false)
                        .setOnColorSelectListener((colorInt) -> {
                            // The picked color goes into myColor, which updatePreview uses as a
                            // tint in clip art mode.
                            myVectorAsset.myColor.set(colorInt);
                        })
                        .show();
            });
            binding.pathEdt.setOnRightButtonClickListener((view) -> {
                FileChooserDialog.with(parent.getContext())
                        .filter((file) -> {
                            if (file.isDirectory()) return true;
                            return file.toString().toLowerCase().endsWith(".svg");
                        })
                        .chooseType(myVectorAsset.myMultiFile.get()
                                ? FileChooserDialog.TYPE_SINGLE_DIRECTORY : FileChooserDialog.TYPE_SINGLE_FILE)
                        .onOkClick((view1, filePath) ->{
                            // A null result from the chooser leaves myPath as it was.
                            if (filePath != null)
                            myVectorAsset.myPath.set(filePath);
                        })
                        .show();
            });
        } else {
            // The second page has no binding. outputPage keeps its root view so it can be reached
            // from outside.
            outputPage = LayoutInflater.from(parent.getContext()).inflate(pages[1], parent, false);
            return new ViewHolder(outputPage);
        }
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    public void updatePreview() {
        ListenableFuture<Bitmap> future = myVectorAsset.toImage();
        // toImage returns null when there is nothing to render. In that case the preview keeps
        // whatever it showed before.
        if (future == null) return;
        Futures.addCallback(future, new FutureCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The callback runs on the shared executor thread, so the view change is posted to
                // the main looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // A future that completes with a null bitmap clears the preview.
                    if (bitmap == null) {
                        binding.preview.setImageDrawable(null);
                        return;
                    }
                    Drawable drawable = new BitmapDrawable(owner.getResources(), bitmap);
                    // Tint applies only in clip art mode. A color of 0 counts as no tint, so the
                    // icon keeps its own colors.
                    if (myVectorAsset.chooseClipArt.get() && myVectorAsset.myColor.get() != 0) {
                        drawable = DrawableCompat.wrap(drawable);
                        DrawableCompat.setTint(drawable, myVectorAsset.myColor.get());
                    }
                    // Converts a percent to an alpha of 0..255. For example, 100 gives 255, and
                    // 50 gives 127 because the integer division drops .5.
                    drawable.setAlpha(myVectorAsset.myOpacityPercent.get() * 255 / 100);
                    binding.preview.setImageDrawable(drawable);
                });
            }

            @Override
            public void onFailure(Throwable t) {
                // A file that cannot be drawn clears the preview rather than leaving the last one.
                new Handler(Looper.getMainLooper()).post(() -> binding.preview.setImageDrawable(null));
            }
        }, executorService);
    }

    /**
     * Makes the tip visible if it is hidden, sets the error icon at the start edge and replaces
     * the text. showWarning works the same way with the warning icon.
     */
    public void showError(String message) {
        if (!binding.getShowTip())
            binding.setShowTip(true);
        binding.tip.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(binding.tip.getContext(), R.drawable.ic_error),
                null,
                null,
                null
        );
        binding.setTipText(message);
    }

    public void showWarning(String message) {
        if (!binding.getShowTip())
            binding.setShowTip(true);
        binding.tip.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(binding.tip.getContext(), R.drawable.ic_warning),
                null,
                null,
                null
        );
        binding.setTipText(message);
    }

    public void clearTip(){
        binding.setShowTip(false);
        binding.setTipText("");
    }

    public boolean canNext(){
        // Tips are cleared first, so a tip left from an earlier call does not linger after the
        // fields are fixed.
        clearTip();
        String name = myVectorAsset.myOutputName.get();
        String width = myVectorAsset.mySize.get();
        // In multi-file mode the name is optional. In both modes an invalid name only shows a
        // warning and does not stop the check. For example, "My Icon" warns and validation goes
        // on.
        if (myVectorAsset.myMultiFile.get()) {
            if (!StringUtils.isNullOrEmpty(name)){
                if (!isValidFileName(name)) {
                    showWarning(String.format("'%s' is not a valid file-based resource name character:" +
                            "File-based resource names must contain only lowercase a-z,0-9, or underscore", name));
                }
            }
        } else {
            if (StringUtils.isNullOrEmpty(name)) {
                showError("File name can not be empty");
                return false;
            } else if (!isValidFileName(name)) {
                showWarning(String.format("'%s' is not a valid file-based resource name character:" +
                        "File-based resource names must contain only lowercase a-z,0-9, or underscore", name));
            }
        }
        String path = myVectorAsset.myPath.get();
        // An empty path returns false with no tip shown.
        if (StringUtils.isNullOrEmpty(path)) {
            return false;
        }
        File base = new File(path);
        if (!base.exists()) {
            showError(String.format("File %s does not exist", base.getName()));
            return false;
        }
        // The width must parse as a number above zero. For example, "24" passes, while "0" or
        // "abc" shows the error.
        if (StringUtils.isNullOrEmpty(width) || !isPositiveNumber(width)) {
            showError("Width has to be a positive number");
            return false;
        }
        // Clip art returns here, before the check below that the path is a file or a directory.
        if (myVectorAsset.chooseClipArt.get()) {
            return true;
        }
        // Choosing files means multi-file mode needs a directory and single mode needs a file.
        // Picking the wrong kind shows an error and returns false.
        if (myVectorAsset.chooseFile.get()) {
            if (myVectorAsset.myMultiFile.get()) {
                if (base.isFile()) {
                    showError("Please select a directory");
                    return false;
                }
            } else {
                if (base.isDirectory()) {
                    showError("Please select a file");
                    return false;
                }
            }
        }
        if (StringUtils.isNullOrEmpty(width) || !isPositiveNumber(width)) {
            showError("Width has to be a positive number");
            return false;
        }
        return true;
    }

    /**
     * True when the text reads as a number above zero; "." or "-" read as no number.
     */
    private boolean isPositiveNumber(String text) {
        try {
            // Exponent forms parse too, so "1e2" reads as 100 and passes. "NaN" parses but is not
            // above zero, so it gives false.
            return Double.parseDouble(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns null until onCreateViewHolder has built page 0.
     */
    public VectorAssetPage1Binding getBinding(){
        return binding;
    }

    public boolean isValidFileName(String text) {
        // The whole string must match, and + needs at least one character. So "ic_home2" passes,
        // while "" and "Home" or "ic-home" fail.
        return Pattern.matches("[0-9a-z_]+", text);
    }


}
