/*
 * Bundles three String arguments, transientReferenceId, notifyMeEnrolmentState and
 * NotifyMePageType, for one navigation action. The constructor stores all three in the map, and
 * getArguments copies whichever keys are present into a Bundle. equals, hashCode and toString work
 * from the same map in the same field order. Two instances are equal only when every key's
 * presence and value match.
 */
package app.bank.navigation;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

import hashing.HashCombiner;

@Instrumented
public final class NotifyMeAlertsDirections implements NavDirections {
    public final HashMap arguments;

    public NotifyMeAlertsDirections(String transientReferenceId, String notifyMeEnrolmentState, String notifyMePageType) {
        arguments = new HashMap();
        arguments.put("transientReferenceId", transientReferenceId);
        arguments.put("notifyMeEnrolmentState", notifyMeEnrolmentState);
        // This key starts with a capital letter, unlike the other two. getArguments, the getter,
        // equals and toString repeat that exact spelling, so a rename must touch all of them and
        // whatever reads the Bundle.
        arguments.put("NotifyMePageType", notifyMePageType);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        // Keys are written in constructor order, but a Bundle is read by key, so the order does
        // not change the result.
        Bundle __result = new Bundle();
        if (arguments.containsKey("transientReferenceId")) {
            String transientReferenceId = (String) arguments.get("transientReferenceId");
            __result.putString("transientReferenceId", transientReferenceId);
        }
        if (arguments.containsKey("notifyMeEnrolmentState")) {
            String notifyMeEnrolmentState = (String) arguments.get("notifyMeEnrolmentState");
            __result.putString("notifyMeEnrolmentState", notifyMeEnrolmentState);
        }
        if (arguments.containsKey("NotifyMePageType")) {
            String notifyMePageType = (String) arguments.get("NotifyMePageType");
            __result.putString("NotifyMePageType", notifyMePageType);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        // NavController.navigate reads this id together with getArguments; it is also passed to
        // HashCombiner.combine in hashCode and printed by toString.
        return 2131362497;
    }

    @NonNull
    public final String getNotifyMeEnrolmentState() {
        return (String) arguments.get("notifyMeEnrolmentState");
    }

    @NonNull
    public final String getNotifyMePageType() {
        return (String) arguments.get("NotifyMePageType");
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
        NotifyMeAlertsDirections that = (NotifyMeAlertsDirections) object;
        if (arguments.containsKey("transientReferenceId") != that.arguments.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null ? !getTransientReferenceId().equals(that.getTransientReferenceId()) : that.getTransientReferenceId() != null) {
            return false;
        }
        if (arguments.containsKey("notifyMeEnrolmentState") != that.arguments.containsKey("notifyMeEnrolmentState")) {
            return false;
        }
        if (getNotifyMeEnrolmentState() != null ? !getNotifyMeEnrolmentState().equals(that.getNotifyMeEnrolmentState()) : that.getNotifyMeEnrolmentState() != null) {
            // Each string comparison is null-safe: null equals null, and null never equals a
            // non-null value.
            return false;
        }
        if (arguments.containsKey("NotifyMePageType") != that.arguments.containsKey("NotifyMePageType")) {
            return false;
        }
        if (getNotifyMePageType() != null ? !getNotifyMePageType().equals(that.getNotifyMePageType()) : that.getNotifyMePageType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example with all three strings null: 31*1+0 = 31, then 31*31+0 = 961. Then 31*961
        // = 29791 goes to HashCombiner.combine with 0 for the page type, 31 and the action id.
        int result = 1;
        result = 31 * result + (getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0);
        result = 31 * result + (getNotifyMeEnrolmentState() != null ? getNotifyMeEnrolmentState().hashCode() : 0);
        return HashCombiner.combine(31 * result, getNotifyMePageType() != null ? getNotifyMePageType().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "CtbBankNotifyMeAlertsEntryPoint(actionId=" + getActionId() + "){"
                + "transientReferenceId=" + getTransientReferenceId()
                + ", notifyMeEnrolmentState=" + getNotifyMeEnrolmentState()
                + ", NotifyMePageType=" + getNotifyMePageType()
                + "}";
    }
}
