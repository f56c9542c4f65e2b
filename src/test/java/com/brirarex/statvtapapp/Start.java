/*
 * Plays the host for a Robolectric run of the whole app. run() advances the main looper in 100 ms
 * steps and, after each step, takes one start request from the application's queue. A request that
 * names an activity class is built and becomes front; any other request is printed. walk() goes
 * depth-first through a view tree, either printing every shown text or tapping the first view that
 * matches. top() picks a showing dialog over the front activity's window. front is null until
 * run() has built the first activity, so top() and start() depend on that having happened.
 */
package com.brirarex.statvtapapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start, outside the test run: it does the host's part, launching the app as Android's
 * launcher does and each activity that the app starts. It runs the app's clock for start.seconds,
 * taps each label of start.press (comma-separated) one second apart, and prints the screen in front.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity front;

    /**
     * Time moves in whole 100 ms steps: 250 ms becomes three steps, 300 ms in all. At most one
     * started intent is handled per step.
     */
    private void run(long ms) throws ClassNotFoundException {
        for (; ms > 0; ms -= 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent with no component, such as a view of a web or market address, has no app
            // activity to build, so it is only printed.
            if (next != null && next.getComponent() == null) {
                System.out.println("Sent " + next.getAction() + " " + next.getDataString());
            } else if (next != null) {
                // asSubclass throws ClassCastException if the named class is not an Activity.
                Class<?> type = Class.forName(next.getComponent().getClassName());
                // The previous front activity is left running and is no longer tracked.
                front = Robolectric.buildActivity(type.asSubclass(Activity.class), next).setup().get();
            }
        }
    }

    /** Prints the texts shown under view, or taps the one that reads press. */
    private boolean walk(View view, String press) {
        // isShown() is false when the view or any of its ancestors is hidden, so only on-screen
        // text is printed or matched.
        if (view instanceof TextView && view.isShown()) {
            String text = ((TextView) view).getText().toString();
            if (press == null) {
                System.out.println("  " + text);
            } else if (text.equals(press)) {
                // performClick returns false when the view has no click listener; the caller's
                // loop then keeps searching later siblings.
                return view.performClick();
            }
        }
        // A view that is not a ViewGroup makes the loop run zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (walk(((ViewGroup) view).getChildAt(i), press)) {
                return true;
            }
        }
        return false;
    }

    /** The window on top: a dialog that shows, else the front activity's. */
    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dialog after it has closed, hence the isShowing check.
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : front.getWindow()).getDecorView();
    }

    @Test
    public void start() throws Exception {
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // With no start.seconds property, six seconds of app time pass before the first tap or
        // print.
        run(Long.getLong("start.seconds", 6) * 1000);
        // An unset start.press splits into one empty label, which is skipped. Every label, found
        // or not, is followed by one second of run time so that its effect can appear.
        for (String press : System.getProperty("start.press", "").split(",")) {
            if (!press.isEmpty() && !walk(top(), press)) {
                System.out.println("Not on screen: " + press);
            }
            run(1000);
        }
        System.out.println(front.getClass().getName());
        walk(front.getWindow().getDecorView(), null);
        // Views are compared by identity. With no dialog showing, top() returns this same decor
        // view, so nothing more is printed.
        if (top() != front.getWindow().getDecorView()) {
            System.out.println("Dialog:");
            walk(top(), null);
        }
    }
}
