/*
 * Carries a transient reference id and a notify-me enrolment state for one fixed navigation
 * action. Both strings live in one map read by the getters, equals, hashCode, getArguments and
 * toString. A null value for either is stored as given and handled by each of them.
 */
package app.notifyme.alerts;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import hashing.HashCombiner;

@Instrumented
public final class ContactInfoEntryPointArgs implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    /**
     * Both keys are always put, even for null values, so the key-presence checks in equals and
     * getArguments always find them.
     */
    public ContactInfoEntryPointArgs(String transientReferenceId, String notifyMeEnrolmentState) {
        this.arguments.put("transientReferenceId", transientReferenceId);
        this.arguments.put("notifyMeEnrolmentState", notifyMeEnrolmentState);
    }

    @Override
    public final int getActionId() {
        return 2131362442;
    }

    @NonNull
    public final String getNotifyMeEnrolmentState() {
        return (String) this.arguments.get("notifyMeEnrolmentState");
    }

    @NonNull
    public final String getTransientReferenceId() {
        return (String) this.arguments.get("transientReferenceId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ContactInfoEntryPointArgs.class != obj.getClass()) {
            return false;
        }
        ContactInfoEntryPointArgs contactInfoEntryPointArgs = (ContactInfoEntryPointArgs) obj;
        if (this.arguments.containsKey("transientReferenceId") != contactInfoEntryPointArgs.arguments.containsKey("transientReferenceId")) {
            return false;
        }
        // Values are compared null-aware: two null ids are equal, and a null id never equals a
        // non-null one.
        if (getTransientReferenceId() == null ? contactInfoEntryPointArgs.getTransientReferenceId() != null : !getTransientReferenceId().equals(contactInfoEntryPointArgs.getTransientReferenceId())) {
            return false;
        }
        if (this.arguments.containsKey("notifyMeEnrolmentState") != contactInfoEntryPointArgs.arguments.containsKey("notifyMeEnrolmentState")) {
            return false;
        }
        return getNotifyMeEnrolmentState() == null ? contactInfoEntryPointArgs.getNotifyMeEnrolmentState() == null : getNotifyMeEnrolmentState().equals(contactInfoEntryPointArgs.getNotifyMeEnrolmentState());
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("transientReferenceId")) {
            // Bundle.putString accepts null, so a null argument is written as a null entry instead
            // of being skipped.
            bundle.putString("transientReferenceId", (String) this.arguments.get("transientReferenceId"));
        }
        if (this.arguments.containsKey("notifyMeEnrolmentState")) {
            bundle.putString("notifyMeEnrolmentState", (String) this.arguments.get("notifyMeEnrolmentState"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The first argument folds the id hash with 31; for example, a null id gives (0 + 31) * 31
        // = 961. HashCombiner.combine then merges that with the enrolment state hash, the
        // multiplier 31 and the action id.
        return HashCombiner.combine(((getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0) + 31) * 31,
                getNotifyMeEnrolmentState() != null ? getNotifyMeEnrolmentState().hashCode() : 0, 31, 2131362442);
    }

    @Override
    public final String toString() {
        return "CtbBankContactInformationEntryPoint(actionId=2131362442){transientReferenceId=" + getTransientReferenceId()
                + ", notifyMeEnrolmentState=" + getNotifyMeEnrolmentState() + "}";
    }
}
