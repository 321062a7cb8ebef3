/*
 * Holds the asset wizard's state as data-binding observables and turns the chosen SVG or vector
 * drawable file, or a directory of SVG files, into vector drawable XML with the user's options.
 * The constructor links the fields: a change of chooseClipArt swaps myPath with tempPath, and a
 * new non-empty myPath renames the output unless myMultiFile is set. Pages subscribe through
 * setOnPropertyChangedListener and setOnPathChanged. toImage renders a preview on one background
 * thread. convertToVectorDrawableOverride reads each file, runs it through Svg2Vector when it is
 * SVG, and rewrites the root vector tag in applyOptions. The worker thread lives until onCleared
 * shuts it down.
 */
package elvadex.assetstudio.asset;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import elvadex.assetstudio.utils.AndroidResourceUtil;
import elvadex.assetstudio.utils.FileUtils;
import elvadex.assetstudio.utils.StringUtils;
import elvadex.assetstudio.utils.Validator;
import elvadex.svg2vector.Svg2Vector;
import elvadex.svg2vector.VdPreview;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The wizard's model: the chosen clip art or SVG file and the output options, shared by the pages
 * of one activity. Each mode keeps its own path; the other one waits in tempPath.
 */
public class VectorAsset extends ViewModel {
    /**
     * Target width in pixels of the bitmap that toImage asks VdPreview for.
     */
    private static final int PREVIEW_WIDTH = 256;
    /**
     * Matches one name="value" attribute; only double-quoted values are read, so single-quoted
     * attributes of the vector tag are not seen by applyOptions.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:.-]+)\\s*=\\s*\"([^\"]*)\"");

    public final ObservableField<String> myPath = new ObservableField<>();
    public final ObservableField<String> tempPath = new ObservableField<>();
    public final ObservableField<String> myOutputName = new ObservableField<>();
    /**
     * Width in dp as text; applyOptions parses it with Double.parseDouble, so text that is not a
     * number makes that file's conversion an ERROR.
     */
    public final ObservableField<String> mySize = new ObservableField<>("24");
    /**
     * ARGB tint for clip art; 0 means no tint is written.
     */
    public final ObservableInt myColor = new ObservableInt(0);
    /**
     * 100 writes no android:alpha; lower values become alpha = percent / 100.
     */
    public final ObservableInt myOpacityPercent = new ObservableInt(100);
    public final ObservableBoolean myMultiFile = new ObservableBoolean(false);
    public final ObservableBoolean myAutoMirrored = new ObservableBoolean(false);
    public final ObservableBoolean chooseClipArt = new ObservableBoolean(true);
    public final ObservableBoolean chooseFile = new ObservableBoolean(false);
    public final ObservableField<Drawable> myIcon = new ObservableField<>();

    /**
     * Keeps the wrapper made for each listener, so removeOnPropertyChangedListener can unregister
     * the same callback object.
     */
    private final Map<OnPropertyChangedListener, Observable.OnPropertyChangedCallback> propertyCallbacks = new HashMap<>();
    /**
     * One worker thread, so previews are drawn one after another in the order they were asked for.
     */
    private final ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());

    public VectorAsset() {
        // Each change of mode moves the current path into tempPath and brings the other mode's
        // path back.
        chooseClipArt.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                swapPaths();
            }
        });
        myPath.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String path = myPath.get();
                // In multi-file mode the output name serves as a prefix and keeps what the user
                // typed; an empty path also keeps the old name.
                if (!myMultiFile.get() && !StringUtils.isNullOrEmpty(path)) {
                    myOutputName.set(AndroidResourceUtil.getValidResourceFileName(FileUtils.getNameWithoutExtension(path)));
                }
            }
        });
    }

    /**
     * Setting myPath here fires the myPath callbacks, so the output name follows the path that
     * comes back.
     */
    private void swapPaths() {
        String path = myPath.get();
        myPath.set(tempPath.get());
        tempPath.set(path);
    }

    public interface OnPropertyChangedListener {
        void onPropertyChanged(Observable observable);
    }

    /**
     * The listener hears every change of a value the page edits.
     */
    public void setOnPropertyChangedListener(OnPropertyChangedListener listener) {
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                listener.onPropertyChanged(sender);
            }
        };
        propertyCallbacks.put(listener, callback);
        // One callback object is registered on every value in editedValues, so a single
        // registration covers them all.
        for (Observable observable : editedValues()) {
            observable.addOnPropertyChangedCallback(callback);
        }
    }

    /**
     * The listener hears no more changes.
     */
    public void removeOnPropertyChangedListener(OnPropertyChangedListener listener) {
        // The wrapper is taken out of the map and unregistered from the same list of values it was
        // added to.
        Observable.OnPropertyChangedCallback callback = propertyCallbacks.remove(listener);
        for (Observable observable : editedValues()) {
            observable.removeOnPropertyChangedCallback(callback);
        }
    }

    /**
     * tempPath and myIcon are not in this list, so listeners hear nothing when only they change.
     */
    private List<Observable> editedValues() {
        return Arrays.asList(myPath, myOutputName, mySize, myColor, myOpacityPercent, myMultiFile, myAutoMirrored,
                chooseClipArt, chooseFile);
    }

    /**
     * The callback hears each new path. The clip-art mode takes the path waiting in tempPath when
     * it has none yet.
     */
    public void setOnPathChanged(Observable.OnPropertyChangedCallback callback) {
        // The callback is added before the swap so that it hears the path the swap brings in.
        myPath.addOnPropertyChangedCallback(callback);
        // Example: back on the clip-art page with myPath empty and a clip-art path in tempPath,
        // the swap restores that path and tempPath takes the empty value.
        if (chooseClipArt.get() && StringUtils.isNullOrEmpty(myPath.get())) {
            swapPaths();
        }
    }

    /**
     * Draws the current file off the main thread, without colour or opacity; null when there is
     * no file to draw.
     */
    public ListenableFuture<Bitmap> toImage() {
        String path = myPath.get();
        // A directory (multi-file mode) or a missing file gets no preview, and the caller receives
        // null instead of a future.
        if (StringUtils.isNullOrEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        // An exception from reading or converting completes the future with that exception instead
        // of a bitmap.
        return executor.submit(() -> {
            StringBuilder warnings = new StringBuilder();
            String xml = readAsVector(new File(path), warnings);
            // The XML is drawn as read, before applyOptions, so size, tint, opacity and mirroring
            // don't show in the preview.
            return VdPreview.getPreviewFromVectorXml(VdPreview.TargetSize.createSizeFromWidth(PREVIEW_WIDTH), xml, null);
        });
    }

    @Override
    protected void onCleared() {
        // Called when the model is cleared; tasks already submitted still run, but no new ones are
        // accepted.
        executor.shutdown();
    }

    /**
     * An .svg file converted, or a vector drawable read as it is.
     */
    private static String readAsVector(File file, StringBuilder warnings) throws Exception {
        // The file is decoded as UTF-8 whatever encoding it declares.
        String text = new String(FileUtils.readAllBytes(file), "UTF-8");
        // Case is ignored, so "Icon.SVG" is converted too; any other name is taken to be vector
        // drawable XML already.
        if (StringUtils.endWithIgnoreCase(file.getName(), ".svg")) {
            return Svg2Vector.parseSvgToXml(text, warnings);
        }
        return text;
    }

    /**
     * Converts the file, or each .svg file of a directory, and gives it the chosen size, opacity,
     * mirroring and (clip art) colour.
     */
    public VectorDrawableInfo convertToVectorDrawableOverride(File file) {
        // A single file returns its own result unchanged.
        if (!file.isDirectory()) {
            return convertFile(file);
        }
        // Only the directory's own .svg entries are taken; subdirectories are not searched.
        File[] files = file.listFiles((dir, name) -> StringUtils.endWithIgnoreCase(name, ".svg"));
        // listFiles gives null when the directory can't be read, and that is reported the same way
        // as an empty directory.
        if (files == null || files.length == 0) {
            return new VectorDrawableInfo("", new Validator.Result(Validator.Severity.ERROR, "No SVG file in " + file));
        }
        // Sorting by path gives the same output order on every run.
        Arrays.sort(files);
        StringBuilder xml = new StringBuilder();
        StringBuilder messages = new StringBuilder();
        Validator.Severity severity = Validator.Severity.OK;
        // Example: output name "ic" puts "ic_" before each file's valid resource name; with no
        // output name the file names stand alone.
        String prefix = StringUtils.isNullOrEmpty(myOutputName.get()) ? "" : myOutputName.get() + "_";
        for (File svg : files) {
            VectorDrawableInfo info = convertFile(svg);
            String name = prefix + AndroidResourceUtil.getValidResourceFileName(FileUtils.getNameWithoutExtension(svg));
            // Every file, failed ones included, gets a header comment naming its output file; a
            // failed file adds an empty body.
            xml.append("<!-- ").append(name).append(".xml -->\n").append(info.getXmlContent()).append('\n');
            if (info.getValidityState().getSeverity() != Validator.Severity.OK) {
                messages.append(svg.getPath()).append(":\n").append(info.getValidityState().getDetailedMessage()).append('\n');
            }
            // Severity is the worst seen, by enum order OK < WARNING < ERROR, so one failed file
            // makes the whole result an ERROR.
            if (info.getValidityState().getSeverity().compareTo(severity) > 0) {
                severity = info.getValidityState().getSeverity();
            }
        }
        return new VectorDrawableInfo(xml.toString(), new Validator.Result(severity, messages.toString()));
    }

    /**
     * The result is OK when Svg2Vector warned of nothing, and WARNING with its lines when it
     * skipped something. It is ERROR, with the exception's text and empty XML, when reading,
     * parsing or applyOptions threw.
     */
    private VectorDrawableInfo convertFile(File file) {
        StringBuilder warnings = new StringBuilder();
        try {
            String xml = applyOptions(readAsVector(file, warnings));
            Validator.Severity severity = warnings.length() == 0 ? Validator.Severity.OK : Validator.Severity.WARNING;
            return new VectorDrawableInfo(xml, new Validator.Result(severity, warnings.toString()));
        } catch (Exception e) {
            return new VectorDrawableInfo("", new Validator.Result(Validator.Severity.ERROR, String.valueOf(e)));
        }
    }

    /**
     * Rewrites the vector element's size, alpha, autoMirrored and tint from the options.
     */
    private String applyOptions(String xml) {
        // Only the first vector start tag is rewritten; all text before and after it is kept as it
        // is.
        Matcher tag = Pattern.compile("<vector\\b[^>]*>").matcher(xml);
        if (!tag.find()) {
            throw new IllegalArgumentException("Not a vector drawable");
        }
        // Insertion order is kept, so attributes the options don't touch stay in the file's order.
        Map<String, String> attributes = new LinkedHashMap<>();
        Matcher attribute = ATTRIBUTE.matcher(tag.group());
        while (attribute.find()) {
            attributes.put(attribute.group(1), attribute.group(2));
        }
        // A missing viewport attribute hands null to parseDouble, which throws; convertFile turns
        // that into an ERROR.
        double size = Double.parseDouble(mySize.get());
        // The height keeps the viewport's aspect: size 24 with a 24 by 12 viewport gives width
        // 24dp and height 12dp.
        double ratio = Double.parseDouble(attributes.get("android:viewportHeight"))
                / Double.parseDouble(attributes.get("android:viewportWidth"));
        Map<String, String> result = new LinkedHashMap<>();
        // The namespace and sizes come first; putIfAbsent below keeps these values over the file's
        // own.
        result.put("xmlns:android", "http://schemas.android.com/apk/res/android");
        result.put("android:width", Svg2Vector.fmt(size) + "dp");
        result.put("android:height", Svg2Vector.fmt(size * ratio) + "dp");
        result.put("android:viewportWidth", attributes.get("android:viewportWidth"));
        result.put("android:viewportHeight", attributes.get("android:viewportHeight"));
        if (myOpacityPercent.get() < 100) {
            // Example: 40 percent gives android:alpha="0.4".
            result.put("android:alpha", Svg2Vector.fmt(myOpacityPercent.get() / 100.0));
        }
        if (myAutoMirrored.get()) {
            result.put("android:autoMirrored", "true");
        }
        if (chooseClipArt.get() && myColor.get() != 0) {
            // Written as eight hex digits with alpha: 0xFF2196F3 becomes #FF2196F3. In file mode
            // no tint is written, whatever myColor holds.
            result.put("android:tint", String.format("#%08X", myColor.get()));
        }
        // The option attributes are dropped from the originals, so an option that is turned off
        // also removes a value the file had.
        for (String name : Arrays.asList("android:width", "android:height", "android:alpha", "android:autoMirrored", "android:tint")) {
            attributes.remove(name);
        }
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            result.putIfAbsent(entry.getKey(), entry.getValue());
        }
        // The first attribute stays on the tag's line, and each further one goes on its own line
        // indented four spaces.
        StringBuilder vector = new StringBuilder("<vector");
        String separator = " ";
        for (Map.Entry<String, String> entry : result.entrySet()) {
            vector.append(separator).append(entry.getKey()).append("=\"").append(entry.getValue()).append('"');
            separator = "\n    ";
        }
        vector.append('>');
        return xml.substring(0, tag.start()) + vector + xml.substring(tag.end());
    }


    /**
     * Output of one conversion: the XML, which is empty after a failure, and its validity result.
     */
    public static class VectorDrawableInfo {
        private final String xmlContent;
        private final Validator.Result validityState;

        public VectorDrawableInfo(String xmlContent, Validator.Result validityState) {
            this.xmlContent = xmlContent;
            this.validityState = validityState;
        }

        public String getXmlContent() {
            return xmlContent;
        }

        public Validator.Result getValidityState() {
            return validityState;
        }
    }
}
