/*
 * Navigation directions for the privacy policy page: a required Uri, a title constant fixed in the
 * constructor, and a white-toolbar flag set to true; the constructor does not set the loader flag.
 * Values live in an untyped HashMap that getArguments copies into a Bundle and that the getters,
 * equals, hashCode and toString read.
 */
package account.settings.ui;

import androidx.navigation.NavDirections;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class PrivacyPolicyNavigationArgs implements NavDirections {
    public final HashMap arguments;

    public PrivacyPolicyNavigationArgs(Uri uri) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null uri throws IllegalArgumentException before any key is stored, so a constructed
        // instance always holds a non-null uri.
        if (uri != null) {
            hashMap.put("uri", uri);
            // Title is not a parameter here, unlike in GalmeTixNavigationArgs, so every instance
            // carries this same constant.
            hashMap.put("title", Integer.valueOf(2132019965));
            hashMap.put("isWhiteToolbar", Boolean.TRUE);
            return;
        }
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("uri")) {
            Uri uri = (Uri) this.arguments.get("uri");
            // android.net.Uri implements Parcelable, so this first branch is the one taken.
            if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
                __result.putParcelable("uri", Parcelable.class.cast(uri));
            } else if (Serializable.class.isAssignableFrom(Uri.class)) {
                __result.putSerializable("uri", Serializable.class.cast(uri));
            } else {
                throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("title")) {
            __result.putInt("title", ((Integer) this.arguments.get("title")).intValue());
        }
        if (this.arguments.containsKey("isWhiteToolbar")) {
            __result.putBoolean("isWhiteToolbar", ((Boolean) this.arguments.get("isWhiteToolbar")).booleanValue());
        }
        // An absent loader key is still written as false, so the Bundle always contains this key.
        if (this.arguments.containsKey("shouldShowCTTLoader")) {
            __result.putBoolean("shouldShowCTTLoader", ((Boolean) this.arguments.get("shouldShowCTTLoader")).booleanValue());
        } else {
            __result.putBoolean("shouldShowCTTLoader", false);
        }
        return __result;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return 2131364690;
    }

    public boolean isWhiteToolbar() {
        // Unboxes without a null check, relying on the constructor having stored the key.
        return ((Boolean) this.arguments.get("isWhiteToolbar")).booleanValue();
    }

    public boolean shouldShowCTTLoader() {
        // containsKey guards the unboxing, so an absent key reads as false; the result matches the
        // null-check form used in GalmeTixNavigationArgs.
        return this.arguments.containsKey("shouldShowCTTLoader") && ((Boolean) this.arguments.get("shouldShowCTTLoader")).booleanValue();
    }

    public int getTitle() {
        return ((Integer) this.arguments.get("title")).intValue();
    }

    @NonNull
    public Uri getUri() {
        return (Uri) this.arguments.get("uri");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PrivacyPolicyNavigationArgs that = (PrivacyPolicyNavigationArgs) object;
        if (this.arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
            return false;
        }
        // The uri is non-null after construction, so this always takes the equals branch. Title
        // and both flags are fixed, so for constructed instances only the uri can make two of them
        // differ.
        if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
            return false;
        }
        if (this.arguments.containsKey("title") != that.arguments.containsKey("title") || getTitle() != that.getTitle() || this.arguments.containsKey("isWhiteToolbar") != that.arguments.containsKey("isWhiteToolbar") || isWhiteToolbar() != that.isWhiteToolbar() || this.arguments.containsKey("shouldShowCTTLoader") != that.arguments.containsKey("shouldShowCTTLoader") || shouldShowCTTLoader() != that.shouldShowCTTLoader()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same 31-multiplier fold as GalmeTixNavigationArgs, but the true white-toolbar
        // flag adds 1 at its step: for uri hash 1 and title t the result is ((32*31+t)*31+1)*31*31
        // plus the action id.
        return (((((((((getUri() != null ? getUri().hashCode() : 0) + 31) * 31) + getTitle()) * 31) + (isWhiteToolbar() ? 1 : 0)) * 31) + (shouldShowCTTLoader() ? 1 : 0)) * 31) + getActionId();
    }

    public String toString() {
        return "OpenPrivacyPolicyNavigationEntryPoint(actionId=" + getActionId() + "){uri=" + getUri() + ", title=" + getTitle() + ", isWhiteToolbar=" + isWhiteToolbar() + ", shouldShowCTTLoader=" + shouldShowCTTLoader() + "}";
    }
}
