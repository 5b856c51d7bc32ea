package net.veldedor.ipast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import net.veldedor.ipast.application.App;
import net.veldedor.ipast.common.Utils;

/**
 * Starts the app as a device does (App, then MainActivity as launched) and clears the static state
 * that a new process would not carry over.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static state outlives a test in the same JVM; clearing it lets each test start as a new
     * process would.
     */
    @After
    public void resetStatics() {
        App.entries.clear();
        App.entriesMap.clear();
        App.selectedQuesIndex = 0;
        Utils._sp = null;
    }

    /**
     * Kept static so back can pause and resume the MainActivity that startMain last built.
     */
    static ActivityController<MainActivity> mainController;

    static MainActivity startMain() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        return mainController.get();
    }

    /** Back in MainActivity with the result that the other activity finished with. */
    static void back(MainActivity main, Activity from) {
        assertTrue(from.isFinishing());
        // Pause, result, then resume is the order the system uses when an activity returns to its
        // caller.
        mainController.pause();
        shadowOf(main).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        mainController.resume();
        idle();
    }

    static void idle() {
        // Runs only the main looper tasks that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(MainActivity main) {
        return main.toolbar.getTitle().toString();
    }

    /** Taps a drawer item: the drawer opens, the item is tapped. */
    static void clickDrawer(MainActivity main, int id) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        // performIdentifierAction is false when no item has this id, so a wrong id fails here.
        assertTrue(main._navigationView.getMenu().performIdentifierAction(id, 0));
        idle();
    }

    /** Taps an options menu item, or an item of its question submenu. */
    static void clickOption(MainActivity main, int id) {
        // the toolbar fills its menu on a later frame
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        // action items answer false, as MainActivity passes them on to the superclass
        main.toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    static void click(Activity a, int id) {
        // performClick is false when the view has no click listener, so a tap that does nothing
        // fails.
        assertTrue(a.findViewById(id).performClick());
        idle();
    }

    /** Starts the activity that the given one asked for, as the system does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Each call takes the next started intent off the queue; null when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and visible, as a launched activity goes.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static String text(Activity a, int id) {
        // The decor view covers the whole window, toolbar included.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
