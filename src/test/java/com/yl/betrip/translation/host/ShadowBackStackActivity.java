/*
 * Replaces onBackPressed for every Activity in tests that load this shadow, so back navigation
 * between fragments behaves as on a device.
 */
package com.yl.betrip.translation.host;

import android.app.Activity;
import android.app.FragmentManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Host fix: Robolectric's Activity.onBackPressed() only finishes the activity. A device first pops
 * the activity's fragment back stack and finishes only when nothing is stacked there.
 */
@Implements(value = Activity.class, isInAndroidSdk = false)
public class ShadowBackStackActivity extends ShadowActivity {

    @Implementation
    protected void onBackPressed() {
        FragmentManager fragments = realActivity.getFragmentManager();
        // popBackStackImmediate throws once state is saved, so in that case back finishes the
        // activity instead. It returns false on an empty stack, which also leads to finish().
        if (!fragments.isStateSaved() && fragments.popBackStackImmediate()) {
            return;
        }
        realActivity.finish();
    }
}
