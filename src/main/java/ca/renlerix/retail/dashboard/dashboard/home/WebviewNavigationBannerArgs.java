/*
 * Navigation directions that open a web view for a banner, carrying a Uri, a title and an
 * isWhiteToolbar flag the constructor always sets to false. The constructor rejects a null uri and
 * stores all three entries; the getters, equals, hashCode, toString and getArguments read them
 * back by the same keys, and getArguments writes the title and flag as a String and a boolean.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

@Instrumented
public final class WebviewNavigationBannerArgs implements NavDirections {
    /**
     * Keys are uri, title and isWhiteToolbar; each accessor below uses the same literals.
     */
    public final HashMap arguments = new HashMap();

    public WebviewNavigationBannerArgs(Uri uri, String title) {
        // Checked before anything is stored, so a failing call puts nothing in the map.
        if (uri == null) {
            throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("uri", uri);
        // The title has no null check and is stored as given, null included.
        this.arguments.put("title", title);
        // Fixed false; no parameter sets it.
        this.arguments.put("isWhiteToolbar", false);
    }

    @Override // navigation.NavDirections
    public final int getActionId() {
        return 2131363644;
    }

    @NonNull
    public final Uri getUri() {
        return (Uri) this.arguments.get("uri");
    }

    @NonNull
    public final String getTitle() {
        return (String) this.arguments.get("title");
    }

    public final boolean getIsWhiteToolbar() {
        // Unboxing; throws NullPointerException only if the key was removed from the public map.
        return ((Boolean) this.arguments.get("isWhiteToolbar")).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WebviewNavigationBannerArgs.class != obj.getClass()) {
            return false;
        }
        WebviewNavigationBannerArgs cttDashboardWebviewNavigationBanner = (WebviewNavigationBannerArgs) obj;
        // Each argument is compared by key presence and then by value, in the same order
        // getArguments writes them.
        if (this.arguments.containsKey("uri") != cttDashboardWebviewNavigationBanner.arguments.containsKey("uri")) {
            return false;
        }
        if (getUri() == null ? cttDashboardWebviewNavigationBanner.getUri() != null : !getUri().equals(cttDashboardWebviewNavigationBanner.getUri())) {
            return false;
        }
        if (this.arguments.containsKey("title") != cttDashboardWebviewNavigationBanner.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? cttDashboardWebviewNavigationBanner.getTitle() != null : !getTitle().equals(cttDashboardWebviewNavigationBanner.getTitle())) {
            return false;
        }
        if (this.arguments.containsKey("isWhiteToolbar") != cttDashboardWebviewNavigationBanner.arguments.containsKey("isWhiteToolbar")) {
            return false;
        }
        return getIsWhiteToolbar() == cttDashboardWebviewNavigationBanner.getIsWhiteToolbar();
    }

    @Override // navigation.NavDirections
    @NonNull
    public final Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("uri")) {
            Uri uri = (Uri) this.arguments.get("uri");
            // android.net.Uri implements Parcelable, so this branch is taken and the Serializable
            // branch and exception are not reached for Uri.
            if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
                __outBundle.putParcelable("uri", Parcelable.class.cast(uri));
            } else if (Serializable.class.isAssignableFrom(Uri.class)) {
                __outBundle.putSerializable("uri", Serializable.class.cast(uri));
            } else {
                throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("title")) {
            __outBundle.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("isWhiteToolbar")) {
            __outBundle.putBoolean("isWhiteToolbar", ((Boolean) this.arguments.get("isWhiteToolbar")).booleanValue());
        }
        return __outBundle;
    }

    @Override
    public final int hashCode() {
        int result1;
        // Starts as (uri hash + 31) * 31, adds the title hash or 0, times 31, adds 1 or 0 for the
        // flag, times 31 again, then adds the action id; with the flag false the flag step adds 0.
        int _result = ((getUri() != null ? getUri().hashCode() : 0) + 31) * 31;
        if (getTitle() != null) {
            result1 = getTitle().hashCode();
        } else {
            result1 = 0;
        }
        int _result2 = (((_result + result1) * 31) + (getIsWhiteToolbar() ? 1 : 0)) * 31;
        return _result2 + 2131363644;
    }

    @Override
    public final String toString() {
        // The label is a literal that embeds the action id and differs from the class name.
        return "CttDashboardWebviewNavigationBanner(actionId=2131363644){uri=" + getUri() + ", title=" + getTitle() + ", isWhiteToolbar=" + getIsWhiteToolbar() + "}";
    }
}
