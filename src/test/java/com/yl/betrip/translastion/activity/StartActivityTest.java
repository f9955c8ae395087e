/*
 * Robolectric tests of the start screen. The first launch starts the network watcher, imports the
 * bundled data while showing the loading view, and then redirects to the main screen. A later
 * launch skips the import. Pressing back during start-up must stop the redirect.
 */
package com.yl.betrip.translastion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.yl.betrip.translation.R;
import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.host.AppLauncher;
import com.yl.betrip.translation.service.ListenNetStateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstLaunchImportsThenOpensMainAndALaterLaunchSkipsTheImport() throws Exception {
        ActivityController<StartActivity> first = AppLauncher.launchStart();
        StartActivity start = first.get();
        Intent service = shadowOf(start).getNextStartedService();
        assertEquals(ListenNetStateService.class.getName(), service.getComponent().getClassName());

        Intent main = AppLauncher.awaitRedirect(start);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(start.isFinishing());
        // The loading view is visible on the first launch and gone on the later one.
        assertEquals(View.VISIBLE, start.findViewById(R.id.loading).getVisibility());
        assertEquals(4, ApplicationCache.getTranslationCategories().size());
        assertEquals("旅行翻译", ApplicationCache.getAppSettings().getTitle());

        StartActivity later = AppLauncher.launchStart().get();
        AppLauncher.awaitRedirect(later);
        assertEquals(View.GONE, later.findViewById(R.id.loading).getVisibility());
        // The later launch still reaches the same four Chinese categories in the database.
        assertEquals(4, ApplicationCache.getTranslationDBOperation().queryTranslationCategories("zh").size());
    }

    @Test
    public void backOnTheStartScreenLeavesTheMainScreenClosed() throws Exception {
        // Clearing the database handle lets the test see when start-up work sets it again.
        ApplicationCache.setTranslationDBOperation(null);
        StartActivity start = AppLauncher.launchStart().get();
        start.onBackPressed();
        long deadline = System.currentTimeMillis() + 60_000;
        // Polls every 20 ms until the handle is set, giving up after 60 seconds so the test cannot
        // hang.
        while (ApplicationCache.getTranslationDBOperation() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        // The extra wait and two seconds of main-looper time let any posted redirect run before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
