/*
 * Robolectric tests of MainActivity's start-up and menu. The tests cover the storage prompt and
 * its refusal, and the path on API 22 where no prompt is made. They also cover the icon installer
 * dialog with its log, files and saved flag, a broken archive, reinstalling from the menu, and the
 * About list. Most tests go through AppDriver, which answers the prompt and waits on the looper.
 * The installed state is checked through files under the app's Documents directory and the
 * needUnZipAssets preference.
 */
package elvadex.assetstudio;

import static elvadex.assetstudio.AppDriver.dialog;
import static elvadex.assetstudio.AppDriver.startInstalled;
import static elvadex.assetstudio.AppDriver.waitFor;
import static elvadex.assetstudio.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvadex.assetstudio.ui.LogRecyclerView;
import elvadex.assetstudio.ui.dialog.InstallerDialog;
import elvadex.assetstudio.ui.OpenSourceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheMenuAndTheFirstPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.idle();
        assertTrue(activity.getSupportActionBar().isShowing());
        View root = activity.findViewById(R.id.main_fragment);
        // The PopupMenu is used only to get an empty Menu, which onCreateOptionsMenu fills so its
        // titles can be read.
        Menu menu = new PopupMenu(activity, root).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("About", menu.findItem(R.id.main_menu_about).getTitle().toString());
        assertEquals("Reinstall icons", menu.findItem(R.id.main_menu_reinstall).getTitle().toString());
        assertEquals("Configure Vector Asset", ((TextView) activity.findViewById(R.id.vector_asset_title)).getText().toString());
        // On the first page both Previous and Finish start disabled.
        assertFalse(withText(root, "Previous").isEnabled());
        assertFalse(withText(root, "Finish").isEnabled());
    }

    @Test
    public void storagePromptIsAskedAndARefusalShowsTheToast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request is answered with its own request code, so the test needs no knowledge of
        // which code the activity uses.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The refusal is shown only as this toast text, and no installer dialog appears, as the
        // next assertion checks.
        assertEquals("您已拒绝申请权限", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void beforeRuntimePermissionsTheInstallerStartsWithoutAPrompt() {
        int sdk = Build.VERSION.SDK_INT;
        // The level is forced to 22, below API 23 where runtime permissions begin. The finally
        // block puts the real value back even when an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertNull(shadowOf(activity).getLastRequestedPermission());
            // The shown-dialog list is checked before dialog() is read, because the latest dialog
            // is null until one has been shown.
            waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty()
                    && dialog().findViewById(R.id.installer_dialog_finish).isEnabled());
            assertEquals("The icons were installed",
                    ((TextView) dialog().findViewById(R.id.installer_dialog_tip)).getText().toString());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void firstStartInstallsTheIconsAndTheNextStartSkipsIt() {
        MainActivity activity = startInstalled();
        Dialog installer = dialog();
        assertEquals("Assets installer", ((TextView) installer.findViewById(R.id.installer_dialog_title)).getText().toString());
        assertEquals("The icons were installed", ((TextView) installer.findViewById(R.id.installer_dialog_tip)).getText().toString());
        assertEquals("Installing the material vector icons",
                ((TextView) installer.findViewById(R.id.installer_dialog_message)).getText().toString());
        // A finished install leaves the progress bar at 100 and three rows in the log, of which
        // the first and last are checked.
        assertEquals(100, ((ProgressBar) installer.findViewById(R.id.installer_dialog_progress)).getProgress());
        LogRecyclerView log = installer.findViewById(R.id.installer_dialog_log);
        assertEquals(3, log.getChildCount());
        assertEquals("Copying the asset files…", ((TextView) log.getChildAt(0)).getText().toString());
        assertEquals("The icons were installed", ((TextView) log.getChildAt(2)).getText().toString());
        File documents = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // Both the metadata file and one icon XML must exist under Documents/icons after the
        // install.
        assertTrue(new File(documents, "icons/icons_metadata.json").isFile());
        assertTrue(new File(documents, "icons/materialiconsround/play_arrow/round_play_arrow_24.xml").isFile());
        // The flag is read with default true, so this passes only when false has actually been
        // stored.
        assertFalse(activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("needUnZipAssets", true));

        // A second start with the flag cleared must show no new dialog, so the shown count stays
        // the same.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void installerLogShowsEachLineAsItIsLogged() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        InstallerDialog installer = InstallerDialog.with(activity).show();
        AppDriver.idle();
        // A single LogItem must appear as one row with its text and its colour, here red, once the
        // looper has run.
        installer.log(new LogRecyclerView.LogItem("first", Color.RED));
        AppDriver.idle();
        LogRecyclerView log = installer.getView().findViewById(R.id.installer_dialog_log);
        assertEquals(1, log.getChildCount());
        assertEquals("first", ((TextView) log.getChildAt(0)).getText().toString());
        assertEquals(Color.RED, ((TextView) log.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void brokenArchiveShowsTheErrorAndKeepsTheFlag() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A directory where the archive is copied to leaves no readable archive.
        assertTrue(new File(activity.getExternalCacheDir(), "icons.zip").mkdirs());
        AppDriver.grantStorage(activity);
        waitFor(() -> dialog().findViewById(R.id.installer_dialog_finish).isEnabled());
        TextView tip = dialog().findViewById(R.id.installer_dialog_tip);
        assertEquals("The icons could not be installed", tip.getText().toString());
        // Because the install failed, the flag must still read true so the next start tries again.
        assertTrue(activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("needUnZipAssets", true));
    }

    @Test
    public void reinstallRunsTheInstallerAgain() {
        MainActivity activity = startInstalled();
        Dialog first = dialog();
        shadowOf(activity).clickMenuItem(R.id.main_menu_reinstall);
        // A reference check proves the menu item opened a new installer dialog, not the finished
        // one.
        assertTrue(dialog() != first);
        waitFor(() -> dialog().findViewById(R.id.installer_dialog_finish).isEnabled());
        assertEquals("The icons were installed",
                ((TextView) dialog().findViewById(R.id.installer_dialog_tip)).getText().toString());
        assertFalse(activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("needUnZipAssets", true));
    }

    @Test
    public void aboutListsTheOpenSourceEntriesAndCloses() {
        MainActivity activity = startInstalled();
        shadowOf(activity).clickMenuItem(R.id.main_menu_about);
        AppDriver.idle();
        Dialog about = dialog();
        RecyclerView list = AppDriver.views(about.getWindow().getDecorView(), OpenSourceView.class).get(0);
        // The list must hold eight entries; only the first row's name, version and licence are
        // checked.
        assertEquals(8, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("androidsvg", ((TextView) first.findViewById(R.id.open_source_name)).getText().toString());
        assertEquals("1.4", ((TextView) first.findViewById(R.id.open_source_version)).getText().toString());
        assertEquals("Apache 2.0", ((TextView) first.findViewById(R.id.open_source_license)).getText().toString());
        // Pressing the dialog's own close button must dismiss it.
        about.findViewById(R.id.open_source_dialog_close).performClick();
        assertFalse(about.isShowing());
    }
}
