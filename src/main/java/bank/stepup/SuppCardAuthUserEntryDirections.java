/*
 * Describes a navigation action whose one required argument is the String transientReferenceId.
 * The value is checked for null and stored in a map on construction, copied into a new Bundle by
 * getArguments, and combined with the fixed action id in equals, hashCode and toString.
 */
package bank.stepup;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class SuppCardAuthUserEntryDirections implements NavDirections {
    /**
     * Filled by the constructor with the single transientReferenceId entry, which every other
     * member reads.
     */
    public final HashMap arguments = new HashMap<>();

    public SuppCardAuthUserEntryDirections(String transientReferenceId) {
        if (transientReferenceId == null) {
            throw new IllegalArgumentException("Argument \"transientReferenceId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("transientReferenceId", transientReferenceId);
    }

    // Navigation action id
    @Override
    public final int getActionId() {
        return 2131362654;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each call returns a fresh Bundle, so callers cannot alter this object's argument through
        // it.
        if (this.arguments.containsKey("transientReferenceId")) {
            bundle.putString("transientReferenceId", (String) this.arguments.get("transientReferenceId"));
        }
        return bundle;
    }

    @NonNull
    public final String getTransientReferenceId() {
        return (String) this.arguments.get("transientReferenceId");
    }

    @Override
    public final int hashCode() {
        // The value's hash, or 0 if it is null, is combined with the action id through
        // HashCombiner.combine.
        return HashCombiner.combine(31, getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0, 31, 2131362654);
    }

    @Override
    public final String toString() {
        return "CtbBankRequestSuppCardAuthUserEntryPoint(actionId=2131362654){transientReferenceId=" + getTransientReferenceId() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        String str = "transientReferenceId";
        if (this == obj) {
            return true;
        }
        if (obj == null || SuppCardAuthUserEntryDirections.class != obj.getClass()) {
            return false;
        }
        SuppCardAuthUserEntryDirections suppCardAuthUserEntryDirections = (SuppCardAuthUserEntryDirections) obj;
        // Comparing key presence first separates an absent entry from one mapped to null, even
        // though both getters return null.
        if (this.arguments.containsKey(str) != suppCardAuthUserEntryDirections.arguments.containsKey(str)) {
            return false;
        }
        return getTransientReferenceId() == null ? suppCardAuthUserEntryDirections.getTransientReferenceId() == null : getTransientReferenceId().equals(suppCardAuthUserEntryDirections.getTransientReferenceId());
    }
}
