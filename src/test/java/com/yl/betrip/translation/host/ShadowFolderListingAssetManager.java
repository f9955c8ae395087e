/*
 * Wraps the asset listing of Robolectric's binary-resource shadow. It takes the raw entries for a
 * path from ShadowArscAssetManager10.nativeList and reduces each entry to its first path segment.
 * A null listing is passed on unchanged.
 */
package com.yl.betrip.translation.host;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Host fix: the resource apk's zip has no folder entries, so Robolectric's list() of an asset
 * folder gives the nested file paths ("zh/app/app.dat"). A device gives the folder's own entries
 * ("zh"); this keeps the first path segment of each entry once.
 */
@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class ShadowFolderListingAssetManager extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] entries = ShadowArscAssetManager10.nativeList(ptr, path);
        if (entries == null) {
            return null;
        }
        Set<String> names = new LinkedHashSet<>();
        for (String entry : entries) {
            // split with a limit of 2 keeps what precedes the first slash, so "zh/app/app.dat"
            // gives "zh", and a name without a slash stays whole. The LinkedHashSet keeps each
            // name once, in first-seen order.
            names.add(entry.split("/", 2)[0]);
        }
        return names.toArray(new String[0]);
    }
}
