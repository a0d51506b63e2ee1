/*
 * Wraps a single transientReferenceId for one navigation action and exposes it to NavController
 * through getArguments and getActionId. equals and hashCode depend on that one value, so two
 * instances built with equal ids are equal and hash alike.
 */
package app.bank.navigation;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

import hashing.HashCombiner;

@Instrumented
public final class RequestSuppCardDirections implements NavDirections {
    public final HashMap arguments;

    /**
     * A null id is accepted and stored under the key, so getArguments still emits the key with a
     * null value.
     */
    public RequestSuppCardDirections(String transientReferenceId) {
        arguments = new HashMap();
        arguments.put("transientReferenceId", transientReferenceId);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("transientReferenceId")) {
            String transientReferenceId = (String) arguments.get("transientReferenceId");
            __result.putString("transientReferenceId", transientReferenceId);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return 2131362658;
    }

    @NonNull
    public final String getTransientReferenceId() {
        return (String) arguments.get("transientReferenceId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RequestSuppCardDirections that = (RequestSuppCardDirections) object;
        // Key presence is compared before the value because the public map can lose the key from
        // outside; the getter then returns null, just as it does for a stored null.
        if (arguments.containsKey("transientReferenceId") != that.arguments.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null ? !getTransientReferenceId().equals(that.getTransientReferenceId()) : that.getTransientReferenceId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with 31*1 = 31; the id hash (0 if null), 31 and the action id then go
        // to HashCombiner.combine.
        return HashCombiner.combine(31, getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "CtbBankRequestSuppCardNavigationEntryPoint(actionId=" + getActionId() + "){"
                + "transientReferenceId=" + getTransientReferenceId()
                + "}";
    }
}
