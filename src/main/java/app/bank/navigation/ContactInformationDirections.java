/*
 * Carries three navigation arguments for one navigation action: a primary-card-holder flag and two
 * strings. The constructor fills a HashMap with every key, and getArguments copies them into a
 * Bundle under the same key names. The getters, equals, hashCode and toString all read back from
 * that map. Because arguments is public and mutable, outside code can remove or replace entries;
 * getArguments skips missing keys, and equals compares key presence before values.
 */
package app.bank.navigation;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

import hashing.HashCombiner;

@Instrumented
public final class ContactInformationDirections implements NavDirections {
    /**
     * The keys are the exact Bundle key strings, and each method repeats the literal, so a rename
     * must change every method here.
     */
    public final HashMap arguments;

    public ContactInformationDirections(String transientReferenceId, String notifyMeEnrolmentState, boolean isPrimaryCardHolder) {
        arguments = new HashMap();
        arguments.put("isPrimaryCardHolder", isPrimaryCardHolder);
        arguments.put("transientReferenceId", transientReferenceId);
        arguments.put("notifyMeEnrolmentState", notifyMeEnrolmentState);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("isPrimaryCardHolder")) {
            // Unboxes the stored Boolean; a value replaced with null from outside would throw
            // NullPointerException.
            boolean isPrimaryCardHolder = (boolean) arguments.get("isPrimaryCardHolder");
            __result.putBoolean("isPrimaryCardHolder", isPrimaryCardHolder);
        }
        if (arguments.containsKey("transientReferenceId")) {
            String transientReferenceId = (String) arguments.get("transientReferenceId");
            __result.putString("transientReferenceId", transientReferenceId);
        }
        if (arguments.containsKey("notifyMeEnrolmentState")) {
            String notifyMeEnrolmentState = (String) arguments.get("notifyMeEnrolmentState");
            __result.putString("notifyMeEnrolmentState", notifyMeEnrolmentState);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        // NavController.navigate reads this fixed id together with getArguments; it also feeds
        // hashCode and toString.
        return 2131362442;
    }

    public final boolean isPrimaryCardHolder() {
        return (boolean) arguments.get("isPrimaryCardHolder");
    }

    @NonNull
    public final String getNotifyMeEnrolmentState() {
        return (String) arguments.get("notifyMeEnrolmentState");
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
        // The getClass() comparison means only another ContactInformationDirections can be equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ContactInformationDirections that = (ContactInformationDirections) object;
        if (arguments.containsKey("isPrimaryCardHolder") != that.arguments.containsKey("isPrimaryCardHolder")) {
            return false;
        }
        if (isPrimaryCardHolder() != that.isPrimaryCardHolder()) {
            return false;
        }
        if (arguments.containsKey("transientReferenceId") != that.arguments.containsKey("transientReferenceId")) {
            return false;
        }
        // Null-safe comparison: two null ids are equal, and null against non-null is not.
        if (getTransientReferenceId() != null ? !getTransientReferenceId().equals(that.getTransientReferenceId()) : that.getTransientReferenceId() != null) {
            return false;
        }
        if (arguments.containsKey("notifyMeEnrolmentState") != that.arguments.containsKey("notifyMeEnrolmentState")) {
            return false;
        }
        if (getNotifyMeEnrolmentState() != null ? !getNotifyMeEnrolmentState().equals(that.getNotifyMeEnrolmentState()) : that.getNotifyMeEnrolmentState() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: flag true and a null transientReferenceId give 31*1+1 = 32, then 31*32+0
        // = 992. Then 31*992 = 30752 goes to HashCombiner.combine with the enrolment-state hash,
        // 31 and the action id.
        int result = 1;
        result = 31 * result + (isPrimaryCardHolder() ? 1 : 0);
        result = 31 * result + (getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0);
        return HashCombiner.combine(31 * result, getNotifyMeEnrolmentState() != null ? getNotifyMeEnrolmentState().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        // The label printed here is a fixed string, not the class name, so logs show that label.
        return "CtbBankContactInformationEntryPoint(actionId=" + getActionId() + "){"
                + "isPrimaryCardHolder=" + isPrimaryCardHolder()
                + ", transientReferenceId=" + getTransientReferenceId()
                + ", notifyMeEnrolmentState=" + getNotifyMeEnrolmentState()
                + "}";
    }
}
