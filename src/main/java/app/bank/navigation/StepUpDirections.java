/*
 * Describes the navigation action to the step-up destination, carrying a transient reference id
 * and a stepUpInitiatedFrom string. Both live in the values map; getArguments copies each present
 * key into the Bundle as a string, and equals and hashCode compare them along with a fixed action
 * id. Only stepUpInitiatedFrom is rejected when null.
 */
package app.bank.navigation;

import androidx.navigation.NavDirections;

import hashing.HashCombiner;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class StepUpDirections implements NavDirections {
    /**
     * Argument store shared by every method here, keyed by the Bundle key names.
     */
    public final HashMap values = new HashMap();

    public StepUpDirections(@NonNull String transientReferenceId, @NonNull String stepUpInitiatedFrom) {
        // Stored before the check below; a throw there means the constructor never completes, so
        // the entry is never seen.
        this.values.put("transientReferenceId", transientReferenceId);
        if (stepUpInitiatedFrom == null) {
            throw new IllegalArgumentException("Argument \"stepUpInitiatedFrom\" is marked as non-null but was passed a null value.");
        }
        this.values.put("stepUpInitiatedFrom", stepUpInitiatedFrom);
    }

    @Override // navigation.NavDirections
    public int getActionId() {
        return R.id.a_account_overview_to_step_up_cli;
    }

    @Override // navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("transientReferenceId")) {
            bundle.putString("transientReferenceId", (String) this.values.get("transientReferenceId"));
        }
        // The constructor puts both keys, so both strings reach the Bundle unless a key was
        // removed from the public map.
        if (this.values.containsKey("stepUpInitiatedFrom")) {
            bundle.putString("stepUpInitiatedFrom", (String) this.values.get("stepUpInitiatedFrom"));
        }
        return bundle;
    }

    @NonNull
    public String getStepUpInitiatedFrom() {
        return (String) this.values.get("stepUpInitiatedFrom");
    }

    @NonNull
    public String getTransientReferenceId() {
        return (String) this.values.get("transientReferenceId");
    }

    public int hashCode() {
        // Null values count as 0. With a null id the first argument is (0 + 31) * 31 = 961, which
        // is combined with the stepUpInitiatedFrom hash, 31 and the action id.
        return HashCombiner.combine(((getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0) + 31) * 31, getStepUpInitiatedFrom() != null ? getStepUpInitiatedFrom().hashCode() : 0, 31, R.id.a_account_overview_to_step_up_cli);
    }

    public String toString() {
        return "CtbBankCardholderStepUpEntryPoint(actionId=" + getActionId() + "){transientReferenceId=" + getTransientReferenceId() + ", stepUpInitiatedFrom=" + getStepUpInitiatedFrom() + "}";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StepUpDirections.class != obj.getClass()) {
            return false;
        }
        StepUpDirections stepUpDirections = (StepUpDirections) obj;
        // For each argument the key presence must match, then the values are compared null-safely;
        // two null ids count as equal.
        if (this.values.containsKey("transientReferenceId") != stepUpDirections.values.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null) {
            if (!getTransientReferenceId().equals(stepUpDirections.getTransientReferenceId())) {
                return false;
            }
        } else if (stepUpDirections.getTransientReferenceId() != null) {
            return false;
        }
        if (this.values.containsKey("stepUpInitiatedFrom") != stepUpDirections.values.containsKey("stepUpInitiatedFrom")) {
            return false;
        }
        if (getStepUpInitiatedFrom() != null) {
            if (!getStepUpInitiatedFrom().equals(stepUpDirections.getStepUpInitiatedFrom())) {
                return false;
            }
        } else if (stepUpDirections.getStepUpInitiatedFrom() != null) {
            return false;
        }
        return true;
    }
}
