/*
 * Base for the app's Robolectric UI tests. Before each test it calls StandIns.start. Its static
 * helpers type, click, tap and press as a user would, then drain the main looper so posted work
 * takes effect. Server answers come back from other threads, so waitFor polls a condition while
 * idling and fails after 20 seconds. next and login move between screens by taking the intent an
 * activity started and building the target activity from it.
 */
package com.zalnetec.qiandi.pondsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standins.StandIns;

/** Starts the stand-ins (reset to stubs/data.json) and drives the app as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The account used to log in and the SNs the tests look for; they must match the data
     * StandIns.start loads.
     */
    static final String USER = "13800000001", PASSWORD = "123456";
    static final String SN1 = "QDQ6AMPY000000000001", SN2 = "QDQ6AMPY000000000002", SN3 = "QDQ6AMPY000000000003",
            SN_FREE = "QDQ6AMPY000000000004", SN_OTHER = "QDQ6AMPY000000000005";

    @Before
    public void startStandIns() throws Exception {
        StandIns.start();
    }

    static void idle() {
        // Runs every task now queued on the main looper; posted callbacks and view updates wait
        // for this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(String what, BooleanSupplier done) {
        // Each round idles first so main-thread callbacks from finished background work land
        // before the check. Checks repeat about every 50 ms for up to 20 s, then fail with the
        // given label.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt is rethrown as an unchecked exception so callers need no throws
                // clause.
                throw new RuntimeException(e);
            }
        }
    }

    static void waitForToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean checked(Activity a, int id) {
        return ((android.widget.CheckBox) a.findViewById(id)).isChecked();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // Idling after the click lets work posted by the click handler run before the test reads
        // the screen.
        a.findViewById(id).performClick();
        idle();
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    /** Touches a list row as a finger does: down and up at the middle of the row's shown part, once laid out. */
    static void tap(ListView lv, int position) {
        // setSelection scrolls the row into view, but the row is laid out only after idling.
        // getChildAt counts from the first visible row, which is why that position is subtracted.
        lv.setSelection(position);
        idle();
        View row = lv.getChildAt(position - lv.getFirstVisiblePosition());
        // y is the middle of the part of the row that lies inside the list. For example, a row
        // from 900 to 1100 in a list 1000 high gives (900 + 1000) / 2 = 950.
        float x = lv.getWidth() / 2f, y = (Math.max(row.getTop(), 0) + Math.min(row.getBottom(), lv.getHeight())) / 2f;
        long t = SystemClock.uptimeMillis();
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Moving the looper clock 200 ms forward lets the list's delayed tap handling run, after
        // the UP that came 50 ms after the DOWN.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Presses a button of the newest AlertDialog (framework or AppCompat). */
    static void press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Screens use both dialog classes, so the runtime type decides which getButton is called.
        if (d instanceof android.app.AlertDialog) ((android.app.AlertDialog) d).getButton(which).performClick();
        else ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        idle();
    }

    static final int OK = DialogInterface.BUTTON_POSITIVE;

    /** Waits until the activity starts another one, then builds that one as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand out the intent it polled.
        // getNextStartedActivity removes the intent from the queue, so each started intent is read
        // once.
        waitFor(cls.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails if the activity first started some other screen.
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        // setup() takes the new activity through create, start, resume and visible.
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    static MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void enterLogin(MainActivity main, String user, String password) {
        type(main, R.id.usernameTxt, user);
        type(main, R.id.passwdTxt, password);
        ((android.widget.CheckBox) main.findViewById(R.id.privatePolice)).setChecked(true);
        click(main, R.id.login);
    }

    /** Logs in through the start screen and opens the SN list. */
    static SnlistActivity login() {
        MainActivity main = startApp();
        enterLogin(main, USER, PASSWORD);
        // Returns only after MainActivity has started SnlistActivity, which happens after the
        // server accepts the login.
        return next(main, SnlistActivity.class);
    }
}
