package app.ctt.webview;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The banner web page's navigation arguments: the page, its title text and the toolbar flag. */
public final class GalmeTixBannerFragmentArgs implements NavArgs {
    private Uri uri;
    private String title;
    private boolean isWhiteToolbar;

    /** uri is required; the title may be null and the flag defaults to false. */
    @NonNull
    public static GalmeTixBannerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GalmeTixBannerFragmentArgs args = new GalmeTixBannerFragmentArgs();
        args.uri = (Uri) bundle.getParcelable("uri");
        if (args.uri == null) {
            throw new IllegalArgumentException("Required argument \"uri\" is missing");
        }
        args.title = bundle.getString("title");
        args.isWhiteToolbar = bundle.getBoolean("isWhiteToolbar");
        return args;
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }

    public String getTitle() {
        return title;
    }

    public boolean getIsWhiteToolbar() {
        return isWhiteToolbar;
    }
}
