/*
 * Drives the vector asset wizard of MainActivity under Robolectric as a user would. Text is typed
 * into the first page's fields, its seek bar and check boxes are set, and buttons in the main
 * fragment are found by their label and clicked. Each test starts the app through AppDriver and
 * keeps the activity, the VectorAsset model and the first page binding in fields. It then checks
 * what reached the model, the tip line, the enabled state of Next and Finish, the preview pixels,
 * or the XML that Finish writes into the output view. Two tests run in landscape: one reaches it
 * by a configuration change, the other starts there.
 */
package elvadex.assetstudio;

import static elvadex.assetstudio.AppDriver.asset;
import static elvadex.assetstudio.AppDriver.idle;
import static elvadex.assetstudio.AppDriver.page1;
import static elvadex.assetstudio.AppDriver.pager;
import static elvadex.assetstudio.AppDriver.startInstalled;
import static elvadex.assetstudio.AppDriver.views;
import static elvadex.assetstudio.AppDriver.waitFor;
import static elvadex.assetstudio.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import elvadex.assetstudio.asset.VectorAsset;
import elvadex.assetstudio.databinding.VectorAssetPage1Binding;
import elvadex.assetstudio.databinding.VectorAssetPage1BindingLandImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Native graphics mode makes the preview drawable paint real pixels, which previewPixel reads
 * back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WizardTest {
    /**
     * The 48 by 24 document fills both shapes teal (0xFF008080) and moves them by translate(2,2).
     * The local SVG test expects 24dp by 12dp, fillColor #008080 and translateX 2 from it, so
     * changing this text changes those expectations.
     */
    private static final String SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"24\" viewBox=\"0 0 48 24\">"
            + "<g fill=\"teal\" transform=\"translate(2,2)\"><rect width=\"10\" height=\"10\"/><circle cx=\"30\" cy=\"10\" r=\"8\"/></g></svg>";

    /**
     * Set by start(), or read again from the recreated activity in the rotation test; every helper
     * reads these, so they must point at the live activity and page.
     */
    private MainActivity activity;
    private VectorAsset asset;
    private VectorAssetPage1Binding page;

    /**
     * Each test calls this before touching the wizard, except the rotation test, which builds its
     * own activity and sets the fields itself.
     */
    private void start() {
        activity = startInstalled();
        asset = asset(activity);
        page = page1(activity);
    }

    /** Name, path, first size field, second size field. */
    private List<EditText> fields() {
        // Tests address the fields only by index in the order views() returns them, so adding a
        // field to the table shifts every index used below.
        return views(page.table, EditText.class);
    }

    private void type(EditText field, String text) {
        // idle() lets work posted by the text change run, so the tip, the buttons and the model
        // are updated before the caller asserts on them.
        field.setText(text);
        idle();
    }

    private View button(String text) {
        // Matches by shown text inside the main fragment, so the labels here must equal the button
        // text exactly.
        return withText(activity.findViewById(R.id.main_fragment), text);
    }

    private File file(String name, String content) throws Exception {
        // Creates parent folders so names such as set/arrow-left.svg work, and writes UTF-8 so the
        // SVG text arrives as written.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private void chooseLocalFile(String path) {
        // The local file option is clicked first; only then is the path typed into the second
        // field, and typing it triggers the existence and file-or-directory checks.
        page.localFile.performClick();
        idle();
        type(fields().get(1), path);
    }

    /**
     * Returns the output view's text. That is the converted XML on success, or, as the broken SVG
     * case shows, the file path, a newline and the exception text on failure.
     */
    private String finish() {
        button("Next").performClick();
        idle();
        button("Finish").performClick();
        idle();
        return ((TextView) activity.findViewById(R.id.output)).getText().toString();
    }

    /**
     * Typing 36 into the second size field also puts 36 into the first, so the two stay linked.
     * Opacity 40 is shown as 40%, and the first and second check boxes set auto-mirroring and
     * multi-file.
     */
    @Test
    public void optionsReachTheAsset() {
        start();
        type(fields().get(0), "my_icon");
        type(fields().get(3), "36");
        views(page.table, SeekBar.class).get(0).setProgress(40);
        List<CheckBox> boxes = views(page.table, CheckBox.class);
        boxes.get(0).performClick();
        boxes.get(1).performClick();
        idle();
        assertEquals("my_icon", asset.myOutputName.get());
        assertEquals("36", asset.mySize.get());
        assertEquals("36", fields().get(2).getText().toString());
        assertEquals(40, asset.myOpacityPercent.get());
        assertEquals("40%", page.opacityIndicate.getText().toString());
        assertTrue(asset.myAutoMirrored.get());
        assertTrue(asset.myMultiFile.get());
    }

    @Test
    public void checksShowTheirErrorAndHoldNext() throws Exception {
        start();
        type(fields().get(0), "");
        assertEquals("File name can not be empty", page.tip.getText().toString());
        assertFalse(button("Next").isEnabled());

        type(fields().get(0), "Bad-Name");
        assertTrue(page.tip.getText().toString().startsWith("'Bad-Name' is not a valid"));
        assertEquals(View.VISIBLE, page.tip.getVisibility());
        assertTrue(button("Next").isEnabled());

        type(fields().get(2), "0");
        assertEquals("Width has to be a positive number", page.tip.getText().toString());
        assertFalse(button("Next").isEnabled());
        type(fields().get(2), ".");
        assertEquals("Width has to be a positive number", page.tip.getText().toString());
        type(fields().get(2), "24");

        File svg = file("shapes.svg", SVG);
        chooseLocalFile(svg.getParent() + "/missing.svg");
        assertEquals("File missing.svg does not exist", page.tip.getText().toString());
        type(fields().get(1), svg.getParent());
        assertEquals("Please select a file", page.tip.getText().toString());
        assertFalse(button("Next").isEnabled());
        views(page.table, CheckBox.class).get(1).performClick();
        idle();
        assertEquals(View.GONE, page.tip.getVisibility());
        assertTrue(button("Next").isEnabled());
        type(fields().get(1), svg.getPath());
        assertEquals("Please select a directory", page.tip.getText().toString());
        assertFalse(button("Next").isEnabled());
    }

    private int previewPixel(int x, int y) {
        // The preview may have no drawable yet after start, so this waits for one before drawing.
        waitFor(() -> page.preview.getDrawable() != null);
        Drawable drawable = page.preview.getDrawable();
        // Drawing into a fresh 256 by 256 bitmap puts the coordinates on that scale whatever size
        // the preview view has.
        Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 256, 256);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void previewShowsTheTintedAssetAtItsOpacity() {
        start();
        asset.myColor.set(Color.RED);
        // With the default clip art, (128,170) lies inside the painted shape and (128,30) above
        // it, so one is fully red and the other has alpha 0.
        assertEquals(Color.RED, previewPixel(128, 170));
        assertEquals(0, Color.alpha(previewPixel(128, 30)));
        views(page.table, SeekBar.class).get(0).setProgress(50);
        // The redrawn preview comes later, so the test waits for the pixel to change instead of
        // reading it at once.
        waitFor(() -> previewPixel(128, 170) != Color.RED);
        int faint = previewPixel(128, 170);
        assertEquals(0xFF, Color.red(faint));
        assertEquals(0, Color.green(faint));
        // At 50% the red channels stay and only alpha drops, to about 127 of 255, with 2 allowed
        // for rounding.
        assertEquals(127, Color.alpha(faint), 2);
    }

    @Test
    public void buttonsMoveBetweenThePagesAndCancelLeaves() {
        start();
        button("Next").performClick();
        idle();
        assertEquals(1, pager(activity).getCurrentItem());
        assertEquals("Output", ((TextView) activity.findViewById(R.id.vector_asset_title)).getText().toString());
        assertTrue(button("Finish").isEnabled());
        assertTrue(button("Previous").isEnabled());
        assertFalse(button("Next").isEnabled());
        button("Previous").performClick();
        idle();
        assertEquals(0, pager(activity).getCurrentItem());
        assertFalse(button("Finish").isEnabled());
        button("Cancel").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishConvertsTheClipArtWithTheOptions() {
        start();
        type(fields().get(2), "48");
        views(page.table, SeekBar.class).get(0).setProgress(50);
        views(page.table, CheckBox.class).get(0).performClick();
        asset.myColor.set(0xFF3366CC);
        idle();
        String xml = finish();
        assertTrue(xml, xml.startsWith("<vector xmlns:android=\"http://schemas.android.com/apk/res/android\""));
        assertTrue(xml, xml.contains("android:width=\"48dp\"\n    android:height=\"48dp\""));
        assertTrue(xml, xml.contains("android:alpha=\"0.5\""));
        assertTrue(xml, xml.contains("android:autoMirrored=\"true\""));
        assertTrue(xml, xml.contains("android:tint=\"#FF3366CC\""));
        assertTrue(xml, xml.contains("android:pathData=\"M3,19 A9,9 0 0,1 21,19 Z\""));
    }

    @Test
    public void finishConvertsALocalSvgAndShowsAFailure() throws Exception {
        start();
        asset.myColor.set(Color.RED);
        chooseLocalFile(file("shapes.svg", SVG).getPath());
        assertEquals("shapes", asset.myOutputName.get());
        waitFor(() -> previewPixel(37, 37) == 0xFF008080);
        String xml = finish();
        assertTrue(xml, xml.contains("android:width=\"24dp\"\n    android:height=\"12dp\""));
        assertTrue(xml, xml.contains("android:fillColor=\"#008080\""));
        assertTrue(xml, xml.contains("android:translateX=\"2\""));
        assertFalse(xml, xml.contains("android:tint"));

        button("Previous").performClick();
        idle();
        File broken = file("broken.svg", "<svg><path d=");
        type(fields().get(1), broken.getPath());
        String shown = finish();
        assertTrue(shown, shown.startsWith(broken.getPath() + "\n"));
        assertTrue(shown, shown.contains("SAXParseException"));
    }

    @Test
    public void finishConvertsEverySvgOfADirectory() throws Exception {
        start();
        File first = file("set/arrow-left.svg", SVG);
        file("set/Dot.svg", "<svg viewBox=\"0 0 10 10\"><circle cx=\"5\" cy=\"5\" r=\"4\"/></svg>");
        file("set/notes.txt", "not an svg");
        page.localFile.performClick();
        views(page.table, CheckBox.class).get(1).performClick();
        idle();
        type(fields().get(1), first.getParent());
        type(fields().get(0), "ic");
        String xml = finish();
        assertTrue(xml, xml.contains("<!-- ic_arrow_left.xml -->"));
        assertTrue(xml, xml.contains("<!-- ic_dot.xml -->"));
        // Splitting on <vector gives one more piece than there are matches, hence the minus one.
        assertEquals(2, xml.split("<vector").length - 1);
    }

    @Test
    public void turningToLandscapeLeavesTheOldPageBehind() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RuntimeEnvironment.setQualifiers("+land");
        activity = controller.configurationChange().visible().get();
        idle();
        asset = asset(activity);
        page = page1(activity);
        assertTrue(page instanceof VectorAssetPage1BindingLandImpl);
        type(fields().get(0), "");
        assertEquals("File name can not be empty", page.tip.getText().toString());
        assertFalse(button("Next").isEnabled());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeInflatesItsVariantAndConverts() {
        start();
        assertTrue(page instanceof VectorAssetPage1BindingLandImpl);
        type(fields().get(3), "32");
        views(page.table, CheckBox.class).get(0).performClick();
        idle();
        String xml = finish();
        assertTrue(xml, xml.contains("android:width=\"32dp\""));
        assertTrue(xml, xml.contains("android:autoMirrored=\"true\""));
    }
}
