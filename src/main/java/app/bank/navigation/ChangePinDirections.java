/*
 * Describes the navigation action to the change PIN destination with one transient reference id
 * argument. The id is kept in the values map, copied into the Bundle by getArguments, and compared
 * along with the fixed action id in equals and hashCode.
 */
package app.bank.navigation;

import androidx.navigation.NavDirections;

import hashing.HashCombiner;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class ChangePinDirections implements NavDirections {
    /**
     * Holds the single transientReferenceId entry that every other method here reads.
     */
    public final HashMap values = new HashMap();

    /**
     * No null check here: a null transientReferenceId is stored and later written to the bundle as a null string.
     */
    public ChangePinDirections(@NonNull String transientReferenceId) {
        this.values.put("transientReferenceId", transientReferenceId);
    }

    @Override // navigation.NavDirections
    public int getActionId() {
        return R.id.a_account_overview_to_change_pin_cli;
    }

    @Override // navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Copies the id whenever the key is present, so the destination sees the key even when its
        // value is null.
        if (this.values.containsKey("transientReferenceId")) {
            bundle.putString("transientReferenceId", (String) this.values.get("transientReferenceId"));
        }
        return bundle;
    }

    @NonNull
    public String getTransientReferenceId() {
        return (String) this.values.get("transientReferenceId");
    }

    public int hashCode() {
        // A null id contributes 0, giving combine(31, 0, 31, actionId); otherwise the id's string
        // hash is passed.
        return HashCombiner.combine(31, getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0, 31, R.id.a_account_overview_to_change_pin_cli);
    }

    public String toString() {
        return "CtbBankCardholderChangePinEntryPoint(actionId=" + getActionId() + "){transientReferenceId=" + getTransientReferenceId() + "}";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChangePinDirections.class != obj.getClass()) {
            return false;
        }
        ChangePinDirections changePinDirections = (ChangePinDirections) obj;
        // Presence of the key must match before the ids are compared; two null ids count as equal.
        if (this.values.containsKey("transientReferenceId") != changePinDirections.values.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null) {
            if (!getTransientReferenceId().equals(changePinDirections.getTransientReferenceId())) {
                return false;
            }
        } else if (changePinDirections.getTransientReferenceId() != null) {
            return false;
        }
        return true;
    }
}
