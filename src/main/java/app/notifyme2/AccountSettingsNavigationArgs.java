/*
 * Carries the arguments of one Navigation action, whose id getActionId returns, and turns them
 * into a Bundle for the NavController. The constructor fills a shared HashMap with the uri, a
 * fixed title integer and a white-toolbar flag, and the typed getters, equals, hashCode, toString
 * and getArguments all read that same map. shouldShowCTTLoader is never stored by the constructor,
 * so its getter and getArguments fall back to false. Two instances are equal only when the same
 * keys are present with equal values.
 */
package app.notifyme2;

import androidx.navigation.NavDirections;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class AccountSettingsNavigationArgs implements NavDirections {
    /**
     * Keyed by argument name; the map is raw, so each getter casts its value and a wrong type
     * would only fail when it is read.
     */
    public final HashMap arguments;

    public AccountSettingsNavigationArgs(@NonNull Uri uri) {
        this.arguments = new HashMap();
        // The @NonNull annotation is not enforced at run time, so a null uri is rejected here with
        // IllegalArgumentException before any key is stored.
        if (uri != null) {
            HashMap hashMap = this.arguments;
            hashMap.put("uri", uri);
            // Fixed value, not taken from the caller; getTitle unboxes it.
            hashMap.put("title", Integer.valueOf(2132018102));
            hashMap.put("isWhiteToolbar", Boolean.TRUE);
            return;
        }
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
    }

    @Override
    public int getActionId() {
        return 2131363499;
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

    /**
     * Boolean.TRUE.equals tolerates a missing key: get returns null and the result is false, so
     * this never throws, whereas getTitle and isWhiteToolbar rely on the constructor having stored
     * their keys.
     */
    public boolean shouldShowCTTLoader() {
        return Boolean.TRUE.equals(this.arguments.get("shouldShowCTTLoader"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccountSettingsNavigationArgs cttAccountSettingsNavigationArgs = (AccountSettingsNavigationArgs) obj;
        if (this.arguments.containsKey("uri") != cttAccountSettingsNavigationArgs.arguments.containsKey("uri")) {
            return false;
        }
        if (getUri() != null) {
            if (!getUri().equals(cttAccountSettingsNavigationArgs.getUri())) {
                return false;
            }
        } else if (cttAccountSettingsNavigationArgs.getUri() != null) {
            return false;
        }
        if (this.arguments.containsKey("title") != cttAccountSettingsNavigationArgs.arguments.containsKey("title") || getTitle() != cttAccountSettingsNavigationArgs.getTitle() || this.arguments.containsKey("isWhiteToolbar") != cttAccountSettingsNavigationArgs.arguments.containsKey("isWhiteToolbar") || isWhiteToolbar() != cttAccountSettingsNavigationArgs.isWhiteToolbar() || this.arguments.containsKey("shouldShowCTTLoader") != cttAccountSettingsNavigationArgs.arguments.containsKey("shouldShowCTTLoader") || shouldShowCTTLoader() != cttAccountSettingsNavigationArgs.shouldShowCTTLoader()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over uri hash h, title t, the toolbar flag and the loader flag as
        // 1 or 0, then the action id; with the toolbar flag true and the loader flag false it is
        // ((((31 + h) * 31 + t) * 31 + 1) * 31 + 0) * 31 + actionId, wrapping on int overflow.
        return ((((((((31 + (getUri() != null ? getUri().hashCode() : 0)) * 31) + getTitle()) * 31) + (isWhiteToolbar() ? 1 : 0)) * 31) + (shouldShowCTTLoader() ? 1 : 0)) * 31) + 2131363499;
    }

    @Override
    public String toString() {
        return "CttAccountSettingsNavigationTc(actionId=2131363499){uri=" + getUri() + ", title=" + getTitle() + ", isWhiteToolbar=" + isWhiteToolbar() + ", shouldShowCTTLoader=" + shouldShowCTTLoader() + "}";
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("uri")) {
            Uri uri = (Uri) this.arguments.get("uri");
            // android.net.Uri implements Parcelable, so this branch is the one taken; a null uri
            // also lands here.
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
            // shouldShowCTTLoader is always written, defaulting to false when the map lacks it,
            // while the other keys are written only when present.
            bundle.putBoolean("shouldShowCTTLoader", false);
        }
        return bundle;
    }
}
