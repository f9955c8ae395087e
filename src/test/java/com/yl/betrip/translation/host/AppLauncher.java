/*
 * start() chains the other two methods. launchStart() builds StartActivity from a launcher intent,
 * and awaitRedirect() pumps the looper until that screen asks for another activity. start() then
 * builds MainActivity from the recorded intent. Tests that need the start screen itself call the
 * two steps separately.
 */
package com.yl.betrip.translation.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.yl.betrip.translastion.activity.MainActivity;
import com.yl.betrip.translastion.activity.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The host's part of a start: launches StartActivity as the launcher does, runs the main looper
 * while the import thread works and the start screen waits, then follows the redirect it makes.
 */
public final class AppLauncher {

    private AppLauncher() {
    }

    public static ActivityController<StartActivity> launchStart() {
        // setup() takes the activity through create, start and resume, as a real launch does.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(StartActivity.class, launch).setup();
    }

    /**
     * Runs the main looper until the start screen opens its next activity, and returns that
     * intent.
     */
    public static Intent awaitRedirect(StartActivity start) throws InterruptedException {
        ShadowActivity shadow = shadowOf(start);
        long deadline = System.currentTimeMillis() + 60_000;
        while (shadow.peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the start screen opened nothing");
            }
            // The real-time sleep lets work on other threads progress. idleFor then moves the
            // looper clock by 100 ms so posted and delayed main-thread work runs.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The loop only peeks, so the intent stays queued until here. getNextStartedActivity
        // removes it, so a later read on this shadow sees the next one.
        return shadow.getNextStartedActivity();
    }

    public static ActivityController<MainActivity> start() throws InterruptedException {
        Intent main = awaitRedirect(launchStart().get());
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }
}
