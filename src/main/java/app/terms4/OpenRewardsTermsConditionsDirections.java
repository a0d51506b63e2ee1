/*
 * Navigation directions for the action that opens the rewards terms page. The constructor records
 * the uri. Callers can put the loader flag into the public map before navigation. getArguments
 * turns the map into a Bundle for the destination, and equality, hashing and the string form all
 * read the same map through the getters.
 */
package app.terms4;

import androidx.navigation.NavDirections;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class OpenRewardsTermsConditionsDirections implements NavDirections {
    /**
     * Holds "uri", "title", "isWhiteToolbar" and, if a caller adds it, "shouldShowCTTLoader". The
     * map is public and mutable, so any value put after construction shows up in the getters and
     * in getArguments.
     */
    public final HashMap arguments;

    /**
     * Title and white toolbar are fixed here. shouldShowCTTLoader is left out and may be put by
     * the caller; it defaults to false.
     */
    public OpenRewardsTermsConditionsDirections(@NonNull Uri uri) {
        this.arguments = new HashMap();
        // A null uri ends construction with IllegalArgumentException, so the map never holds the
        // title or the toolbar flag without a uri.
        if (uri != null) {
            this.arguments.put("uri", uri);
            this.arguments.put("title", 2132020022);
            this.arguments.put("isWhiteToolbar", true);
            return;
        }
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        // This id is a constant of the class. It is added at the end of hashCode and printed by
        // toString, while equals covers it through the exact class comparison.
        return R.id.action_open_rewards_terms_conditions;
    }

    public final boolean isWhiteToolbar() {
        return ((Boolean) this.arguments.get("isWhiteToolbar")).booleanValue();
    }

    /**
     * Returns false unless the caller put shouldShowCTTLoader, the same default that getArguments
     * uses.
     */
    public final boolean shouldShowCttLoader() {
        // When the key is present, its stored Boolean is unboxed and returned. The presence test
        // comes first, so an absent key returns false without any unboxing.
        return this.arguments.containsKey("shouldShowCTTLoader") && ((Boolean) this.arguments.get("shouldShowCTTLoader")).booleanValue();
    }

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
        if (obj == null || OpenRewardsTermsConditionsDirections.class != obj.getClass()) {
            return false;
        }
        OpenRewardsTermsConditionsDirections openRewardsTermsConditionsDirections = (OpenRewardsTermsConditionsDirections) obj;
        // Each argument is compared in two steps, first whether both maps contain the key and then
        // the value through the getter.
        if (this.arguments.containsKey("uri") != openRewardsTermsConditionsDirections.arguments
                .containsKey("uri")) {
            return false;
        }
        if (getUri() == null ? openRewardsTermsConditionsDirections.getUri() != null : !getUri()
                .equals(openRewardsTermsConditionsDirections.getUri())) {
            return false;
        }
        if (this.arguments.containsKey("title") != openRewardsTermsConditionsDirections.arguments
                .containsKey("title")) {
            return false;
        }
        if (getTitle() != openRewardsTermsConditionsDirections.getTitle()) {
            return false;
        }
        if (this.arguments.containsKey("isWhiteToolbar") != openRewardsTermsConditionsDirections.arguments
                .containsKey("isWhiteToolbar")) {
            return false;
        }
        if (isWhiteToolbar() != openRewardsTermsConditionsDirections.isWhiteToolbar()) {
            return false;
        }
        // Example: an instance whose caller put the flag as false is not equal to one where
        // nothing was put, although both getters return false.
        if (this.arguments.containsKey("shouldShowCTTLoader") != openRewardsTermsConditionsDirections.arguments
                .containsKey("shouldShowCTTLoader")) {
            return false;
        }
        return shouldShowCttLoader() == openRewardsTermsConditionsDirections.shouldShowCttLoader();
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("uri")) {
            Uri uri = (Uri) this.arguments.get("uri");
            // Android's Uri is Parcelable, so the uri goes in through putParcelable. The other
            // branches only apply to a type that lacks Parcelable.
            if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
                bundle.putParcelable("uri", Parcelable.class.cast(uri));
            } else if (Serializable.class.isAssignableFrom(Uri.class)) {
                bundle.putSerializable("uri", Serializable.class.cast(uri));
            } else {
                throw new UnsupportedOperationException(Uri.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("title")) {
            bundle.putInt("title", ((Integer) this.arguments.get("title")).intValue());
        }
        if (this.arguments.containsKey("isWhiteToolbar")) {
            bundle.putBoolean("isWhiteToolbar", ((Boolean) this.arguments.get("isWhiteToolbar")).booleanValue());
        }
        // A false value is written explicitly when the caller never set the flag, so the key is
        // always present in the Bundle.
        if (this.arguments.containsKey("shouldShowCTTLoader")) {
            bundle.putBoolean("shouldShowCTTLoader", ((Boolean) this.arguments.get("shouldShowCTTLoader")).booleanValue());
        } else {
            bundle.putBoolean("shouldShowCTTLoader", false);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // Worked example: with uri hash h, title t, toolbar true and loader false, the result is
        // ((((h+31)*31+t)*31+1)*31+0)*31 plus the action id, with int arithmetic wrapping on
        // overflow.
        int hashCode2 = ((((getUri() != null ? getUri().hashCode() : 0) + 31) * 31) + getTitle()) * 31;
        int i = 1;
        if (isWhiteToolbar()) {
            hashCode = 1;
        } else {
            hashCode = 0;
        }
        int i2 = (hashCode2 + hashCode) * 31;
        if (!shouldShowCttLoader()) {
            i = 0;
        }
        return ((i2 + i) * 31) + R.id.action_open_rewards_terms_conditions;
    }

    @Override
    public final String toString() {
        return "OpenRewardsTermsConditionsNavigationEntryPoint(actionId=" + R.id.action_open_rewards_terms_conditions + "){uri=" + getUri() + ", title=" + getTitle() + ", isWhiteToolbar=" + isWhiteToolbar() + ", shouldShowCTTLoader=" + shouldShowCttLoader() + "}";
    }
}
