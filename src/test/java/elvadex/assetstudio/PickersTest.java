/*
 * Robolectric tests of the three pickers on the first page: the icon picker, the colour picker,
 * and the file chooser in single-file and directory mode. NATIVE graphics mode makes drawing real,
 * so icon drawables and the colour wheel's sizes exist. Each test starts from an installed app and
 * reads its result from the activity's VectorAsset. The helpers read row texts from laid-out
 * RecyclerView children and wait for loads. They do this through AppDriver's waitFor, which runs
 * the looper between short sleeps.
 */
package elvadex.assetstudio;

import static elvadex.assetstudio.AppDriver.asset;
import static elvadex.assetstudio.AppDriver.dialog;
import static elvadex.assetstudio.AppDriver.dialogWith;
import static elvadex.assetstudio.AppDriver.idle;
import static elvadex.assetstudio.AppDriver.page1;
import static elvadex.assetstudio.AppDriver.startInstalled;
import static elvadex.assetstudio.AppDriver.tapEnd;
import static elvadex.assetstudio.AppDriver.views;
import static elvadex.assetstudio.AppDriver.waitFor;
import static elvadex.assetstudio.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvadex.assetstudio.asset.VectorAsset;
import elvadex.assetstudio.databinding.VectorAssetPage1Binding;
import elvadex.assetstudio.ui.dialog.LoadingDialog;
import elvadex.assetstudio.ui.dialog.colorpicker.ColorPickerView;
import elvadex.assetstudio.ui.dialog.colorpicker.VerticalSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickersTest {

    /** The text of the view with the id in each row of the list. */
    private static List<String> texts(RecyclerView list, int id) {
        // Only laid-out children are read, so rows scrolled out of view are not included.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static List<String> names(RecyclerView grid) {
        return texts(grid, R.id.select_icon_item_name);
    }

    private static RecyclerView loaded(Dialog picker, int count) {
        RecyclerView grid = picker.findViewById(R.id.select_icon_dialog_content);
        // The wait needs both the expected row count and the latest dialog closed, so the test
        // never reads a grid while a loading dialog still shows.
        waitFor(() -> grid.getChildCount() == count && !dialog().isShowing());
        return grid;
    }

    private static void awaitQuietly(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the thread keeps its interrupted state after the
            // wait ends.
            Thread.currentThread().interrupt();
        }
    }

    private static void dragToMiddle(VerticalSeekBar bar) {
        // Down and up both land at the bar's centre, so the press alone moves the bar to its
        // middle, 50 in progress.
        float x = bar.getWidth() / 2f, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void iconPickerFiltersAndPutsTheChosenIconInTheAsset() {
        MainActivity activity = startInstalled();
        VectorAssetPage1Binding page = page1(activity);
        page.selectClip.performClick();
        idle();
        Dialog picker = dialogWith(R.id.select_icon_dialog_content);
        View ok = picker.findViewById(R.id.select_icon_dialog_ok);
        // With no filter, the grid shows the five installed icons in this order, and OK stays
        // disabled until one is picked.
        RecyclerView grid = loaded(picker, 5);
        assertEquals(List.of("android", "home", "play arrow", "mail", "star"), names(grid));
        assertFalse(ok.isEnabled());

        EditText search = picker.findViewById(R.id.select_icon_dialog_tag);
        // Typing "and" leaves only android. The tap on the field's end edge then clears the text
        // and brings all five back.
        search.getText().append("and");
        idle();
        assertEquals(List.of("android"), names(loaded(picker, 1)));
        tapEnd(search);
        assertEquals("", search.getText().toString());
        loaded(picker, 5);

        // While the new selection loads, the grid's list stays the one it was told of.
        CountDownLatch loading = new CountDownLatch(1);
        // The latch keeps this loading task busy until it is counted down. The finally block
        // releases it even if the check fails, so the wait below cannot hang.
        LoadingDialog.with(activity).task(dialog -> awaitQuietly(loading));
        try {
            ((Spinner) picker.findViewById(R.id.select_icon_dialog_categories)).setSelection(3);
            idle();
            // The count is checked while the loading task is still blocked on the latch.
            assertEquals(5, grid.getAdapter().getItemCount());
        } finally {
            loading.countDown();
        }
        // Category index 3 narrows the grid to play arrow. Family index 1 then gives the outlined
        // icon, as the chosen path shows.
        assertEquals(List.of("play arrow"), names(loaded(picker, 1)));
        ((Spinner) picker.findViewById(R.id.select_icon_dialog_families)).setSelection(1);
        idle();
        grid = loaded(picker, 1);
        // The row's image must hold a drawable, which relies on the NATIVE graphics mode set on
        // the class.
        assertNotNull(((android.widget.ImageView) grid.getChildAt(0).findViewById(R.id.select_icon_item_img)).getDrawable());
        grid.getChildAt(0).performClick();
        assertTrue(ok.isEnabled());
        ok.performClick();
        idle();
        VectorAsset asset = asset(activity);
        assertTrue(asset.myPath.get(), asset.myPath.get().endsWith("/icons/materialiconsoutlined/play_arrow/outline_play_arrow_24.xml"));
        assertNotNull(page.selectClip.getDrawable());
        // The output name is the chosen file's name without its .xml ending.
        assertEquals("outline_play_arrow_24", asset.myOutputName.get());
    }

    @Test
    public void colorPickerKeepsItsFieldsInStepAndRecordsTheChoice() {
        MainActivity activity = startInstalled();
        VectorAssetPage1Binding page = page1(activity);
        page.selectColor.performClick();
        Dialog picker = dialog();
        EditText hex = picker.findViewById(R.id.color_picker_dialog_edtD);
        EditText red = picker.findViewById(R.id.color_picker_dialog_edtA);
        ColorPickerView wheel = picker.findViewById(R.id.color_picker_dialog_picker);
        VerticalSeekBar brightness = picker.findViewById(R.id.color_picker_dialog_brightness_bar);

        // Set before the wheel has its size: the indicator still lands on the colour.
        hex.setText("3366CC");
        idle();
        // 3366CC is read as opaque. Red 0x33 shows as 51, and brightness 80 is the largest
        // channel, 0xCC = 204, over 255.
        assertEquals(0xFF3366CC, wheel.selectColor);
        assertEquals("51", red.getText().toString());
        assertEquals(80, brightness.getProgress());
        dragToMiddle(brightness);
        // After the drag, the colour must stay clearly blue, with blue at least 41 above red.
        assertTrue(Integer.toHexString(wheel.selectColor), Color.blue(wheel.selectColor) > Color.red(wheel.selectColor) + 40);
        hex.setText("3366CC");
        idle();

        ((Spinner) picker.findViewById(R.id.color_picker_dialog_spinner)).setSelection(1);
        idle();
        assertEquals("H", ((TextView) picker.findViewById(R.id.color_picker_dialog_textA)).getText().toString());
        // Index 1 switches the fields to H, S and V. The hue of 3366CC is 60 × ((0.2 − 0.4) / 0.6
        // + 4) = 220.
        assertEquals("220", red.getText().toString());
        ((EditText) picker.findViewById(R.id.color_picker_dialog_edtC)).setText("40");
        idle();
        // Setting the third field to 40 keeps hue 220 and saturation 0.75. Blue becomes 0.4 × 255
        // = 102 (0x66) and red 102 × 0.25 ≈ 26 (0x1A). Green becomes 26 + 76 × 20 / 60 ≈ 51
        // (0x33), giving 1A3366.
        assertEquals("1A3366", hex.getText().toString());

        // Dragging the brightness bar to its middle re-picks the colour under the indicator.
        int before = wheel.selectColor;
        dragToMiddle(brightness);
        assertEquals(50, brightness.getProgress());
        assertNotEquals(before, wheel.selectColor);
        // The hex field must follow the new colour's low 24 bits, so the two always show the same
        // colour.
        assertEquals(hex.getText().toString(), String.format("%06X", wheel.selectColor & 0xFFFFFF));

        // In H mode the first field holds hue, and the typed 120 must stay as entered.
        red.getText().replace(0, red.length(), "120");
        idle();
        assertEquals("120", red.getText().toString());

        hex.setText("FF0000");
        idle();
        withText(picker.getWindow().getDecorView(), "Choose").performClick();
        idle();
        assertFalse(picker.isShowing());
        // Choose must close the dialog and put the same red into the asset, the button's text and
        // its background colour.
        assertEquals(Color.RED, asset(activity).myColor.get());
        assertEquals("FF0000", page.selectColor.getText().toString());
        assertEquals(Color.RED, ((ColorDrawable) page.selectColor.getBackground()).getColor());

        page.selectColor.performClick();
        idle();
        RecyclerView history = dialog().findViewById(R.id.color_picker_dialog_grid);
        // Opened again, the history grid shows the chosen red in its first slot, and the next
        // slot's tag is 0.
        assertEquals(Color.RED, history.getChildAt(0).findViewById(R.id.color_picker_grid_item_iv).getTag());
        assertEquals(0, history.getChildAt(1).findViewById(R.id.color_picker_grid_item_iv).getTag());
    }

    private static List<String> rows(RecyclerView tree) {
        return texts(tree, R.id.tv_name);
    }

    private static View row(RecyclerView tree, String name) {
        // indexOf gives -1 for a missing name, so getChildAt returns null and the click throws
        // instead of hitting another row.
        return tree.getChildAt(rows(tree).indexOf(name));
    }

    @Test
    public void fileChooserShowsTheTreeAndPutsTheChosenFileInTheAsset() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        assertTrue(new File(root, "art/deep").mkdirs());
        assertTrue(new File(root, "art/c.svg").createNewFile());
        assertTrue(new File(root, "art/deep/d.svg").createNewFile());
        assertTrue(new File(root, "art/notes.txt").createNewFile());
        assertTrue(new File(root, "Download").mkdirs());
        assertTrue(new File(root, "Download/a.svg").createNewFile());
        assertTrue(new File(root, "b.SVG").createNewFile());
        MainActivity activity = startInstalled();
        VectorAssetPage1Binding page = page1(activity);
        page.localFile.performClick();
        idle();
        tapEnd(page.pathEdt);
        Dialog chooser = dialog();
        RecyclerView tree = chooser.findViewById(R.id.rv);
        View ok = chooser.findViewById(R.id.file_chooser_ok);
        idle();
        // At the top level, directories come before files. notes.txt does not show once art is
        // opened, while b.SVG, with an upper-case extension, is listed.
        assertEquals(List.of("art", "Download", "elvadex.assetstudio-cache", "b.SVG"), rows(tree));
        assertFalse(ok.isEnabled());

        row(tree, "art").performClick();
        idle();
        assertEquals(List.of("art", "deep", "c.svg", "Download", "elvadex.assetstudio-cache", "b.SVG"), rows(tree));
        // Opening art turns its arrow 90 degrees and inserts its children right after it, indented
        // further than art itself.
        assertEquals(90f, row(tree, "art").findViewById(R.id.iv_arrow).getRotation(), 0.01);
        assertTrue(row(tree, "c.svg").getLeft() > row(tree, "art").getLeft());
        row(tree, "deep").performClick();
        idle();
        assertEquals(List.of("art", "deep", "d.svg", "c.svg", "Download", "elvadex.assetstudio-cache", "b.SVG"), rows(tree));
        row(tree, "art").performClick();
        idle();
        // Closing art also hides the rows of deep, which was opened inside it.
        assertEquals(0f, row(tree, "art").findViewById(R.id.iv_arrow).getRotation(), 0.01);
        assertEquals(List.of("art", "Download", "elvadex.assetstudio-cache", "b.SVG"), rows(tree));

        row(tree, "art").performClick();
        idle();
        // In single-file mode a directory leaves OK disabled. A file enables it and writes its
        // full path into the path field.
        assertFalse(ok.isEnabled());
        row(tree, "c.svg").performClick();
        assertTrue(ok.isEnabled());
        assertEquals(new File(root, "art/c.svg").getPath(),
                ((EditText) chooser.findViewById(R.id.path)).getText().toString());

        chooser.findViewById(R.id.desktop).performClick();
        idle();
        // The desktop button lists Download. A file made afterwards shows only once refresh is
        // pressed.
        assertEquals(List.of("a.svg"), rows(tree));
        assertTrue(new File(root, "Download/e.svg").createNewFile());
        chooser.findViewById(R.id.refresh).performClick();
        idle();
        assertEquals(List.of("a.svg", "e.svg"), rows(tree));
        chooser.findViewById(R.id.home).performClick();
        idle();
        assertEquals(List.of("art", "Download", "elvadex.assetstudio-cache", "b.SVG"), rows(tree));

        File gone = new File(root, "gone");
        assertTrue(gone.mkdirs());
        chooser.findViewById(R.id.refresh).performClick();
        idle();
        // The directory is listed by the refresh, then deleted. Opening its row adds no rows and
        // leaves the list as it was.
        assertTrue(gone.delete());
        row(tree, "gone").performClick();
        idle();
        assertEquals(List.of("art", "Download", "elvadex.assetstudio-cache", "gone", "b.SVG"), rows(tree));

        row(tree, "b.SVG").performClick();
        ok.performClick();
        idle();
        assertFalse(chooser.isShowing());
        // OK closes the chooser and stores the chosen file's path in the asset.
        assertEquals(new File(root, "b.SVG").getPath(), asset(activity).myPath.get());
    }

    @Test
    public void fileChooserInMultiFileModeTakesOnlyADirectory() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        assertTrue(new File(root, "set").mkdirs());
        assertTrue(new File(root, "set/a.svg").createNewFile());
        MainActivity activity = startInstalled();
        VectorAssetPage1Binding page = page1(activity);
        page.localFile.performClick();
        // Multi-file mode is set on the asset before the chooser opens, so the chooser starts in
        // that mode.
        asset(activity).myMultiFile.set(true);
        idle();
        tapEnd(page.pathEdt);
        Dialog chooser = dialog();
        RecyclerView tree = chooser.findViewById(R.id.rv);
        View ok = chooser.findViewById(R.id.file_chooser_ok);
        idle();
        row(tree, "set").performClick();
        idle();
        row(tree, "a.svg").performClick();
        // In this mode a file leaves OK disabled, a directory enables it, and the directory's path
        // goes into the asset.
        assertFalse(ok.isEnabled());
        row(tree, "set").performClick();
        assertTrue(ok.isEnabled());
        ok.performClick();
        idle();
        assertEquals(new File(root, "set").getPath(), asset(activity).myPath.get());
    }
}
