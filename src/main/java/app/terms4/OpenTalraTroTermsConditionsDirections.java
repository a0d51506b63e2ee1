/*
 * Navigation directions for the action that opens the select terms page. The constructor sets the
 * uri along with a fixed title and a fixed toolbar flag. The opening click listener adds the
 * loader flag to the public map before navigating. getArguments, equals, hashCode and toString all
 * derive from that one map.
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
public final class OpenTalraTroTermsConditionsDirections implements NavDirections {
    /**
     * Keyed by "uri", "title", "isWhiteToolbar" and the optional "shouldShowCTTLoader". Callers
     * write to this public map directly, and each accessor reads from it.
     */
    public final HashMap arguments;

    public OpenTalraTroTermsConditionsDirections(@NonNull Uri uri) {
        this.arguments = new HashMap();
        // Only a non-null uri gets past this check; a null one throws IllegalArgumentException and
        // no instance is created.
        if (uri != null) {
            this.arguments.put("uri", uri);
            this.arguments.put("title", 2132020040);
            this.arguments.put("isWhiteToolbar", true);
            return;
        }
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        // Constant for the class, so it is appended to the hash and printed in toString, while
        // equals covers it through the class comparison.
        return R.id.action_open_triangle_select_terms_conditions;
    }

    public final boolean isWhiteToolbar() {
        return ((Boolean) this.arguments.get("isWhiteToolbar")).booleanValue();
    }

    /**
     * Returns false unless the caller put shouldShowCTTLoader, matching the default used by
     * getArguments.
     */
    public final boolean shouldShowCttLoader() {
        // Boolean.TRUE.equals returns false both when the key is absent and when its value is
        // null, so this method never unboxes a missing value.
        return Boolean.TRUE.equals(this.arguments.get("shouldShowCTTLoader"));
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
        if (obj == null || OpenTalraTroTermsConditionsDirections.class != obj.getClass()) {
            return false;
        }
        OpenTalraTroTermsConditionsDirections openTalraTroTermsConditionsDirections = (OpenTalraTroTermsConditionsDirections) obj;
        // Presence of each key is compared before its value, so unset and explicitly set keys are
        // told apart.
        if (this.arguments.containsKey("uri") != openTalraTroTermsConditionsDirections.arguments
                .containsKey("uri")) {
            return false;
        }
        if (getUri() == null ? openTalraTroTermsConditionsDirections.getUri() != null : !getUri()
                .equals(openTalraTroTermsConditionsDirections.getUri())) {
            return false;
        }
        if (this.arguments.containsKey("title") != openTalraTroTermsConditionsDirections.arguments
                .containsKey("title")) {
            return false;
        }
        if (getTitle() != openTalraTroTermsConditionsDirections.getTitle()) {
            return false;
        }
        if (this.arguments.containsKey("isWhiteToolbar") != openTalraTroTermsConditionsDirections.arguments
                .containsKey("isWhiteToolbar")) {
            return false;
        }
        if (isWhiteToolbar() != openTalraTroTermsConditionsDirections.isWhiteToolbar()) {
            return false;
        }
        // If only one side has the flag stored as false, the two instances are unequal even though
        // both getters return false.
        if (this.arguments.containsKey("shouldShowCTTLoader") != openTalraTroTermsConditionsDirections.arguments
                .containsKey("shouldShowCTTLoader")) {
            return false;
        }
        return shouldShowCttLoader() == openTalraTroTermsConditionsDirections.shouldShowCttLoader();
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("uri")) {
            Uri uri = (Uri) this.arguments.get("uri");
            // Uri is Parcelable on Android, so the uri is stored with putParcelable. The
            // Serializable branch and the exception only matter for other argument types.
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
        // When the flag was never put, false is written, so the destination can always read the
        // key.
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
        // Worked example: with uri hash h, title t, toolbar true and loader true, the result is
        // ((((h+31)*31+t)*31+1)*31+1)*31 plus the action id, computed in wrapping int arithmetic.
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
        return ((i2 + i) * 31) + R.id.action_open_triangle_select_terms_conditions;
    }

    @Override
    public final String toString() {
        return "OpenTalraTroTermsConditionsNavigationEntryPoint(actionId=" + R.id.action_open_triangle_select_terms_conditions + "){uri=" + getUri() + ", title=" + getTitle() + ", isWhiteToolbar=" + isWhiteToolbar() + ", shouldShowCTTLoader=" + shouldShowCttLoader() + "}";
    }
}
