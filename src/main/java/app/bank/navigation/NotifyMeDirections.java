/*
 * Carries transientReferenceId and notifyMeEnrolmentState for one navigation action. The
 * constructor always stores both keys, and getArguments copies them into a Bundle as Strings. The
 * getters, equals, hashCode and toString all read the shared map, so editing the public map after
 * construction changes every one of them.
 */
package app.bank.navigation;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

import hashing.HashCombiner;

@Instrumented
public final class NotifyMeDirections implements NavDirections {
    public final HashMap arguments;

    /**
     * Either string may be null; it is stored as given and later passed to Bundle.putString
     * unchanged.
     */
    public NotifyMeDirections(String transientReferenceId, String notifyMeEnrolmentState) {
        arguments = new HashMap();
        arguments.put("transientReferenceId", transientReferenceId);
        arguments.put("notifyMeEnrolmentState", notifyMeEnrolmentState);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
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
        // Returned to NavController.navigate along with getArguments, mixed into hashCode and
        // printed by toString.
        return 2131362511;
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
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NotifyMeDirections that = (NotifyMeDirections) object;
        // A key removed from one side's public map makes the instances unequal before values are
        // compared, even when both getters would return null.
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
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Worked example: a null id gives 31*1+0 = 31. Then 31*31 = 961 goes to
        // HashCombiner.combine with the enrolment-state hash (0 if null), 31 and the action id.
        result = 31 * result + (getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0);
        return HashCombiner.combine(31 * result, getNotifyMeEnrolmentState() != null ? getNotifyMeEnrolmentState().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        // Prints a fixed label rather than the class name, followed by both values; nulls print as
        // "null".
        return "CtbBankNotifyMeEntryPoint(actionId=" + getActionId() + "){"
                + "transientReferenceId=" + getTransientReferenceId()
                + ", notifyMeEnrolmentState=" + getNotifyMeEnrolmentState()
                + "}";
    }
}
