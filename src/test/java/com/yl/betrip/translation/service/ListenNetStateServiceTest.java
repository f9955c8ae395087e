/*
 * Takes the service intent that the start screen sends first and starts ListenNetStateService from
 * it by hand once start-up has finished. It then sends connectivity broadcasts. With a network
 * there is no toast, and without one the user is told the connection is lost.
 */
package com.yl.betrip.translation.service;

import static com.yl.betrip.translation.host.UserActions.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.yl.betrip.translastion.activity.StartActivity;
import com.yl.betrip.translation.host.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListenNetStateServiceTest {

    @Test
    public void losingTheNetworkIsToldToTheUser() throws Exception {
        StartActivity start = AppLauncher.launchStart().get();
        // Robolectric records the service start without running it, so the recorded intent is
        // built into the service below. This relies on it being the first service the start screen
        // starts.
        Intent started = shadowOf(start).getNextStartedService();
        AppLauncher.awaitRedirect(start);
        Robolectric.buildService(ListenNetStateService.class, started).create().startCommand(0, 1);

        ConnectivityManager connectivity = (ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE);
        start.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // settle() runs the main looper so the registered receiver gets the broadcast before the
        // toast is read.
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        start.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals("网络连接已断开！", ShadowToast.getTextOfLatestToast());
    }
}
