/*
 * Holds the single transientReferenceId argument for one navigation action and exposes it as a
 * Bundle through getArguments, alongside value-based equals, hashCode and toString.
 * NotifyMeObserver builds one from the fragment's transient reference and passes it to
 * NavController.navigate.
 */
package app.bank.navigation;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

import hashing.HashCombiner;

@Instrumented
public final class ManageEmailPreferencesDirections implements NavDirections {
    public final HashMap arguments;

    public ManageEmailPreferencesDirections(String transientReferenceId) {
        arguments = new HashMap();
        arguments.put("transientReferenceId", transientReferenceId);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // Always true for an instance built by the constructor, which stores the key even when the
        // id is null; Bundle.putString accepts the null value.
        if (arguments.containsKey("transientReferenceId")) {
            String transientReferenceId = (String) arguments.get("transientReferenceId");
            __result.putString("transientReferenceId", transientReferenceId);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return 2131362423;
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
        ManageEmailPreferencesDirections that = (ManageEmailPreferencesDirections) object;
        // Key presence is compared first, so an entry removed from the public map on one side
        // makes the two unequal even if both getters return null.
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
        // The hash is seeded with 31*1 = 31; the id's hash (0 for null), 31 and the action id then
        // go to HashCombiner.combine.
        return HashCombiner.combine(31, getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "CtbBankContactInfoManageEmailPreferencesEntryPoint(actionId=" + getActionId() + "){"
                + "transientReferenceId=" + getTransientReferenceId()
                + "}";
    }
}
