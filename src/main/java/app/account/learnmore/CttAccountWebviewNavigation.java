/*
 * Describes one navigation action to a web view destination and packages its arguments for the
 * Navigation component. The constructor fills a map with the required uri plus fixed values for
 * title, toolbar style and loader flag. getArguments copies that map into a Bundle, and the typed
 * getters read it back. equals, hashCode and toString are derived from the same map, which is
 * public, so all of them depend on its keys staying as the constructor put them.
 */
package app.account.learnmore;

import androidx.navigation.NavDirections;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class CttAccountWebviewNavigation implements NavDirections {
    /**
     * Raw map keyed by argument name. The getters cast entries back, so a value of another type
     * throws ClassCastException and a removed key throws NullPointerException on unboxing.
     */
    public final HashMap arguments = new HashMap<>();

    @Override
    public int getActionId() {
        // Constant action id shared by every instance, which is why equals does not compare it.
        return 2131363511;
    }

    public CttAccountWebviewNavigation(Uri uri) {
        // A null uri throws before any key is stored.
        if (uri != null) {
            this.arguments.put("uri", uri);
            this.arguments.put("title", Integer.valueOf(2132020292));
            this.arguments.put("isWhiteToolbar", Boolean.FALSE);
            this.arguments.put("shouldShowCTTLoader", Boolean.FALSE);
            return;
        }
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("uri")) {
            Uri uri = (Uri) this.arguments.get("uri");
            // android.net.Uri implements Parcelable, so the uri is stored with putParcelable.
            if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
                bundle.putParcelable("uri", Parcelable.class.cast(uri));
            } else if (Serializable.class.isAssignableFrom(Uri.class)) {
                bundle.putSerializable("uri", Serializable.class.cast(uri));
            } else {
                throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("title")) {
            bundle.putInt("title", ((Integer) this.arguments.get("title")).intValue());
        }
        if (this.arguments.containsKey("isWhiteToolbar")) {
            bundle.putBoolean("isWhiteToolbar", ((Boolean) this.arguments.get("isWhiteToolbar")).booleanValue());
        }
        if (this.arguments.containsKey("shouldShowCTTLoader")) {
            bundle.putBoolean("shouldShowCTTLoader", ((Boolean) this.arguments.get("shouldShowCTTLoader")).booleanValue());
        } else {
            bundle.putBoolean("shouldShowCTTLoader", false);
        }
        return bundle;
    }

    @NonNull
    public Uri getUri() {
        return (Uri) this.arguments.get("uri");
    }

    public int getTitle() {
        return ((Integer) this.arguments.get("title")).intValue();
    }

    public boolean isWhiteToolbar() {
        return ((Boolean) this.arguments.get("isWhiteToolbar")).booleanValue();
    }

    public boolean shouldShowCTTLoader() {
        return ((Boolean) this.arguments.get("shouldShowCTTLoader")).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CttAccountWebviewNavigation cttAccountWebviewNavigation = (CttAccountWebviewNavigation) obj;
        if (this.arguments.containsKey("uri") != cttAccountWebviewNavigation.arguments.containsKey("uri")) {
            return false;
        }
        if (getUri() == null ? cttAccountWebviewNavigation.getUri() != null : !getUri().equals(cttAccountWebviewNavigation.getUri())) {
            return false;
        }
        if (this.arguments.containsKey("title") != cttAccountWebviewNavigation.arguments.containsKey("title") || getTitle() != cttAccountWebviewNavigation.getTitle() || this.arguments.containsKey("isWhiteToolbar") != cttAccountWebviewNavigation.arguments.containsKey("isWhiteToolbar") || isWhiteToolbar() != cttAccountWebviewNavigation.isWhiteToolbar() || this.arguments.containsKey("shouldShowCTTLoader") != cttAccountWebviewNavigation.arguments.containsKey("shouldShowCTTLoader") || shouldShowCTTLoader() != cttAccountWebviewNavigation.shouldShowCTTLoader()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((((h + 31) * 31 + title) * 31 + white) * 31 + loader) * 31 + actionId, where h
        // is the uri hash and each flag counts as 1 or 0. Int overflow wraps silently, and equal
        // maps still give equal results.
        return (((((((((getUri() != null ? getUri().hashCode() : 0) + 31) * 31) + getTitle()) * 31) + (isWhiteToolbar() ? 1 : 0)) * 31) + (shouldShowCTTLoader() ? 1 : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "CttAccountWebviewNavigation(actionId=" + getActionId() + "){uri=" + getUri() + ", title=" + getTitle() + ", isWhiteToolbar=" + isWhiteToolbar() + ", shouldShowCTTLoader=" + shouldShowCTTLoader() + "}";
    }
}
