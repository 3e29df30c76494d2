/*
 * Test helpers that run activities under Robolectric. launcher finds the first activity, start
 * builds and resumes it, and next reads where it navigated. waitFor and settle advance the main
 * looper so that posted work, animations and background results reach the UI.
 */
package com.prinelio.casino4;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a person would: from the launcher intent that the manifest declares, on to the
 * activities that the app itself starts.
 */
public final class App {

    private App() {}

    public static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        // Returns null when the manifest declares no launcher activity for this package.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Creates, starts and resumes the activity that the intent names.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The caller chooses T; a mismatch shows up as a ClassCastException where the result is
        // assigned.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The activity that this one asked for last, or null.
     */
    public static Intent next(Activity activity) {
        // Only peeks, so repeated calls return the same intent until something consumes it.
        return shadowOf(activity).peekNextStartedActivity();
    }

    /**
     * Lets the main thread run, animations included, until the condition holds; at most 5 s.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // The 5 s deadline is real time. Each round settles the looper, then sleeps 20 ms so io
        // and timer threads can make progress.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            settle();
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main thread on for a second of its clock, so running animations end.
     */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
