/*
 * Describes the navigation action to the digital wallet destination with a single transient
 * reference id argument. The id sits in the values map, getArguments puts it into the Bundle under
 * the same key, and equals and hashCode compare it along with a fixed action id.
 */
package app.bank.navigation;

import androidx.navigation.NavDirections;

import hashing.HashCombiner;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class AddToWalletDirections implements NavDirections {
    /**
     * Keyed by argument name; getArguments, the getter, equals and hashCode all read the
     * transientReferenceId key.
     */
    public final HashMap values = new HashMap();

    /**
     * No null check here: a null transientReferenceId is stored and later written to the bundle as a null string.
     */
    public AddToWalletDirections(@NonNull String transientReferenceId) {
        this.values.put("transientReferenceId", transientReferenceId);
    }

    @Override // navigation.NavDirections
    public int getActionId() {
        return R.id.a_account_overview_to_digital_wallet_directions;
    }

    @Override // navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Runs whenever the key exists, which holds from construction unless it is removed through
        // the public map.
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
        // An absent id counts as 0, so for a null id the call is combine(31, 0, 31, actionId).
        return HashCombiner.combine(31, getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0, 31, R.id.a_account_overview_to_digital_wallet_directions);
    }

    public String toString() {
        return "CtbBankAddtowalletNavigationEntryPoint(actionId=" + getActionId() + "){transientReferenceId=" + getTransientReferenceId() + "}";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AddToWalletDirections.class != obj.getClass()) {
            return false;
        }
        AddToWalletDirections addToWalletDirections = (AddToWalletDirections) obj;
        // Key presence must match first, then the ids are compared null-safely; two null ids count
        // as equal.
        if (this.values.containsKey("transientReferenceId") != addToWalletDirections.values.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null) {
            if (!getTransientReferenceId().equals(addToWalletDirections.getTransientReferenceId())) {
                return false;
            }
        } else if (addToWalletDirections.getTransientReferenceId() != null) {
            return false;
        }
        return true;
    }
}
