/*
 * Test helpers that drive MainActivity under Robolectric the way a user would. startInstalled
 * builds the activity, grants storage through grantStorage, and waits with waitFor until the
 * installer dialog's finish button is enabled before pressing it. waitFor alternates idle, which
 * advances the paused main looper's clock, with short real sleeps, so work done on other threads
 * can finish and post back. The remaining helpers find dialogs, the shared VectorAsset and views
 * by class or text, and send taps.
 */
package elvadex.assetstudio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import elvadex.assetstudio.adapter.VectorAssetPagerAdapter;
import elvadex.assetstudio.asset.VectorAsset;
import elvadex.assetstudio.databinding.VectorAssetPage1Binding;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does: starts it, answers prompts, waits for work and finds views.
 */
final class AppDriver {
    private AppDriver() {
    }

    /**
     * Starts MainActivity, answers the storage prompt yes and waits until the icons are installed.
     */
    static MainActivity startInstalled() {
        // setup carries the activity through create, start and resume, so any prompt it makes on
        // start has been made by the time this returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grantStorage(activity);
        waitFor(() -> {
            View finish = ShadowDialog.getLatestDialog().findViewById(R.id.installer_dialog_finish);
            return finish != null && finish.isEnabled();
        });
        // The latest dialog is looked up again because the check above only read it. idle
        // afterwards lets the click's effects on the main looper run.
        ShadowDialog.getLatestDialog().findViewById(R.id.installer_dialog_finish).performClick();
        idle();
        return activity;
    }

    static void grantStorage(MainActivity activity) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The grant is recorded on the shadow application first, so later permission checks pass,
        // and only then is the result callback called by hand with request code 1.
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    static void idle() {
        // Each call moves the looper clock forward 1.1 seconds, running posted tasks and any
        // delayed ones due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Runs the main looper until the condition holds, while other threads work.
     */
    static void waitFor(BooleanSupplier condition) {
        // There are at most 200 rounds, each advancing the looper 1.1 seconds and sleeping 50 ms
        // of real time. The condition is checked once more after the loop, so a late success still
        // passes.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The newest dialog that holds the view.
     */
    static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The search starts at the end of the shown-dialog list, so the last match there is
        // returned when several dialogs hold the id.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).findViewById(id) != null) return dialogs.get(i);
        }
        throw new AssertionError("no dialog holds " + id);
    }

    static VectorAsset asset(MainActivity activity) {
        // The instance is scoped to the activity, so it is the same one the activity's other code
        // reads and writes through the same provider scope.
        return new ViewModelProvider(activity).get(VectorAsset.class);
    }

    static ViewPager2 pager(MainActivity activity) {
        return activity.findViewById(R.id.pager);
    }

    static VectorAssetPagerAdapter adapter(MainActivity activity) {
        return (VectorAssetPagerAdapter) pager(activity).getAdapter();
    }

    static VectorAssetPage1Binding page1(MainActivity activity) {
        return adapter(activity).getBinding();
    }

    /**
     * The views of a class under root, in layout order.
     */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The first view under root that shows the text.
     */
    static TextView withText(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            // contentEquals compares the characters of the shown CharSequence, so spans or a
            // non-String text type don't stop a match.
            if (text.contentEquals(view.getText())) return view;
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * A tap on the view's end edge, where a ButtonEditText has its button.
     */
    static void tapEnd(View view) {
        // x sits two pixels inside the right edge, at half height. The down event is at time 0 and
        // the up at 10 ms, which reads as a short tap.
        float x = view.getWidth() - 2, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
