/*
 * Holds the arguments for one fixed navigation action and turns them into a Bundle. The
 * constructor fills a key-value map with a required uri, a title string resource and a
 * white-toolbar flag set to true. The getters, equals, hashCode, getArguments and toString all
 * read that same map. The optional shouldShowCTTLoader key is never put by the shown code, so its
 * getter and the bundle both fall back to false.
 */
package app.notifyme.alerts;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

@Instrumented
public final class AccountSettingsNavArgs implements NavDirections {
    /**
     * Keys are the argument names also used in the bundle. Values are boxed as Uri, Integer or
     * Boolean, and the getters cast them back.
     */
    public final HashMap arguments = new HashMap<>();

    public AccountSettingsNavArgs(Uri uri) {
        // A null uri is rejected up front, so getUri returns the non-null value stored here.
        if (uri == null) {
            throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("uri", uri);
        this.arguments.put("title", Integer.valueOf(2132018102));
        this.arguments.put("isWhiteToolbar", Boolean.valueOf(true));
    }

    @Override
    public final int getActionId() {
        return 2131363499;
    }

    /**
     * The constructor always stores this key, so the unboxing finds a value.
     */
    public final boolean getWhiteToolbar() {
        return ((Boolean) this.arguments.get("isWhiteToolbar")).booleanValue();
    }

    public final boolean getShouldShowCTTLoader() {
        Boolean shouldShowCTTLoader = (Boolean) this.arguments.get("shouldShowCTTLoader");
        // Optional argument; defaults to false like in getArguments()
        return shouldShowCTTLoader != null && shouldShowCTTLoader.booleanValue();
    }

    /**
     * Like the toolbar flag, the title key is always stored by the constructor, so unboxing finds
     * a value.
     */
    public final int getTitle() {
        return ((Integer) this.arguments.get("title")).intValue();
    }

    @NonNull
    public final Uri getUri() {
        return (Uri) this.arguments.get("uri");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AccountSettingsNavArgs.class != obj.getClass()) {
            return false;
        }
        AccountSettingsNavArgs accountSettingsNavArgs = (AccountSettingsNavArgs) obj;
        // Each argument is compared first by whether its key is present, then by value, so an
        // absent key never matches a present one.
        if (this.arguments.containsKey("uri") != accountSettingsNavArgs.arguments.containsKey("uri")) {
            return false;
        }
        if (getUri() == null ? accountSettingsNavArgs.getUri() != null : !getUri().equals(accountSettingsNavArgs.getUri())) {
            return false;
        }
        if (this.arguments.containsKey("title") != accountSettingsNavArgs.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != accountSettingsNavArgs.getTitle()) {
            return false;
        }
        if (this.arguments.containsKey("isWhiteToolbar") != accountSettingsNavArgs.arguments.containsKey("isWhiteToolbar") || getWhiteToolbar() != accountSettingsNavArgs.getWhiteToolbar() || this.arguments.containsKey("shouldShowCTTLoader") != accountSettingsNavArgs.arguments.containsKey("shouldShowCTTLoader") || getShouldShowCTTLoader() != accountSettingsNavArgs.getShouldShowCTTLoader()) {
            return false;
        }
        return true;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Serializable serializable;
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("uri")) {
            Uri uri = (Uri) this.arguments.get("uri");
            // Uri implements Parcelable, so this first branch is the one taken. The Serializable
            // and exception branches cover argument types that are not Parcelable.
            if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
                bundle.putParcelable("uri", Parcelable.class.cast(uri));
            } else if (Serializable.class.isAssignableFrom(Uri.class)) {
                serializable = Serializable.class.cast(uri);
                bundle.putSerializable("uri", serializable);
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
            return bundle;
        }
        // When the optional flag is absent, its default false is still written, so a receiver
        // always finds shouldShowCTTLoader in the bundle.
        bundle.putBoolean("shouldShowCTTLoader", false);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Folds the uri hash, title, toolbar flag and loader flag with multiplier 31, counting
        // each boolean as 1 or 0, then adds the action id. For example, a uri hash of 1 starts at
        // (1 + 31) * 31 = 992. The large title id then makes later steps wrap on int overflow.
        int i = ((getUri() != null ? getUri().hashCode() : 0) + 31) * 31;
        int i2 = (getTitle() + i) * 31;
        int i3 = ((getWhiteToolbar() ? 1 : 0) + i2) * 31;
        return ((getShouldShowCTTLoader() ? 1 : 0) + i3) * 31 + 2131363499;
    }

    @Override
    public final String toString() {
        return "CttAccountSettingsNavigationTc(actionId=2131363499){uri=" + getUri() + ", title=" + getTitle()
                + ", isWhiteToolbar=" + getWhiteToolbar() + ", shouldShowCTTLoader=" + getShouldShowCTTLoader() + "}";
    }
}
