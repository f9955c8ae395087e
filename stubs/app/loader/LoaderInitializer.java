/*
 * Stand-in for a start-up loader library that the app calls before anything else and that no
 * registry serves. It has nothing to load here.
 */
package app.loader;

import android.content.Context;

public class LoaderInitializer {

    public static void init(Context context) {
    }
}
