/*
 * Reads the web page screens' arguments out of a navigation Bundle once and exposes them through
 * getters. Instances are built only through fromBundle.
 */
package app.ctt.webview;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The web page screens' navigation arguments: the page, the title's string id and two display flags. */
public final class GalmeTixFragmentArgs implements NavArgs {
    private Uri uri;
    private int title;
    private boolean isWhiteToolbar;
    private boolean shouldShowCTTLoader;

    /** uri and title are required; the flags default to false. */
    @NonNull
    public static GalmeTixFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GalmeTixFragmentArgs args = new GalmeTixFragmentArgs();
        // A missing or null uri fails here, before anything else is read.
        args.uri = (Uri) bundle.getParcelable("uri");
        if (args.uri == null) {
            throw new IllegalArgumentException("Required argument \"uri\" is missing");
        }
        // title is an int, so a missing key would quietly read 0 from getInt. The containsKey
        // check turns that case into an exception.
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing");
        }
        args.title = bundle.getInt("title");
        // getBoolean returns false for absent keys, which is how both flags default.
        args.isWhiteToolbar = bundle.getBoolean("isWhiteToolbar");
        args.shouldShowCTTLoader = bundle.getBoolean("shouldShowCTTLoader");
        return args;
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }

    public int getTitle() {
        return title;
    }

    public boolean getIsWhiteToolbar() {
        return isWhiteToolbar;
    }

    public boolean getShouldShowCTTLoader() {
        return shouldShowCTTLoader;
    }
}
