/*
 * Packs a reference id and an enrolment state as the arguments of one Navigation action, backed by
 * a HashMap that the getters, equals, hashCode and getArguments all read. The constructor rejects
 * a null reference id but stores the enrolment state as given, null included, so both keys are
 * present. Equality compares key presence and then the values null-safely, and the hash mixes both
 * values with the action id.
 */
package app.notifyme2;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

import hashing.HashCombiner;

@Instrumented
public final class ContactInformationEntryArgs implements NavDirections {
    public final HashMap arguments;

    public ContactInformationEntryArgs(@NonNull String transientReferenceId, String notifyMeEnrolmentState) {
        this.arguments = new HashMap();
        // @NonNull alone does not stop a null at run time; this check throws
        // IllegalArgumentException before the map is written, so no instance is returned.
        if (transientReferenceId != null) {
            HashMap hashMap = this.arguments;
            hashMap.put("transientReferenceId", transientReferenceId);
            // The enrolment state is not checked and may be stored as null; equals and hashCode
            // both handle that case.
            hashMap.put("notifyMeEnrolmentState", notifyMeEnrolmentState);
            return;
        }
        throw new IllegalArgumentException("Argument \"transientReferenceId\" is marked as non-null but was passed a null value.");
    }

    @Override
    public int getActionId() {
        return 2131362442;
    }

    @NonNull
    public String getTransientReferenceId() {
        return (String) this.arguments.get("transientReferenceId");
    }

    @NonNull
    public String getNotifyMeEnrolmentState() {
        return (String) this.arguments.get("notifyMeEnrolmentState");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ContactInformationEntryArgs.class != obj.getClass()) {
            return false;
        }
        ContactInformationEntryArgs ctbBankContactInformationEntryPointArgs = (ContactInformationEntryArgs) obj;
        if (this.arguments.containsKey("transientReferenceId") != ctbBankContactInformationEntryPointArgs.arguments.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null) {
            if (!getTransientReferenceId().equals(ctbBankContactInformationEntryPointArgs.getTransientReferenceId())) {
                return false;
            }
        } else if (ctbBankContactInformationEntryPointArgs.getTransientReferenceId() != null) {
            return false;
        }
        if (this.arguments.containsKey("notifyMeEnrolmentState") != ctbBankContactInformationEntryPointArgs.arguments.containsKey("notifyMeEnrolmentState")) {
            return false;
        }
        if (getNotifyMeEnrolmentState() != null) {
            if (!getNotifyMeEnrolmentState().equals(ctbBankContactInformationEntryPointArgs.getNotifyMeEnrolmentState())) {
                return false;
            }
        } else if (ctbBankContactInformationEntryPointArgs.getNotifyMeEnrolmentState() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The first argument is (transientHash + 31) * 31; for a reference id whose hashCode is 5
        // that is 36 * 31 = 1116. The enrolment state's hash, or 0 when null, goes in next with 31
        // and the action id.
        return HashCombiner.combine(((getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0) + 31) * 31, getNotifyMeEnrolmentState() != null ? getNotifyMeEnrolmentState().hashCode() : 0, 31, 2131362442);
    }

    @Override
    public String toString() {
        return "CtbBankContactInformationEntryPoint(actionId=2131362442){transientReferenceId=" + getTransientReferenceId() + ", notifyMeEnrolmentState=" + getNotifyMeEnrolmentState() + "}";
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Keys are copied only when present, so a null enrolment state still appears in the Bundle
        // as a null string entry.
        if (this.arguments.containsKey("transientReferenceId")) {
            bundle.putString("transientReferenceId", (String) this.arguments.get("transientReferenceId"));
        }
        if (this.arguments.containsKey("notifyMeEnrolmentState")) {
            bundle.putString("notifyMeEnrolmentState", (String) this.arguments.get("notifyMeEnrolmentState"));
        }
        return bundle;
    }
}
