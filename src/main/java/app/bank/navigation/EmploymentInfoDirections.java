/*
 * Describes one navigation action with two String arguments: a toolbar title fixed to "AccountTab"
 * by the constructor, and the caller's transientReferenceId. getArguments turns the map into a
 * Bundle, and equals, hashCode and toString read the same map. So two instances built from equal
 * ids are equal and hash alike.
 */
package app.bank.navigation;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

import hashing.HashCombiner;

@Instrumented
public final class EmploymentInfoDirections implements NavDirections {
    public final HashMap arguments;

    public EmploymentInfoDirections(String transientReferenceId) {
        arguments = new HashMap();
        // The title is not a constructor parameter, so every instance built here carries the same
        // title and only transientReferenceId tells them apart.
        arguments.put("toolBarTitleStr", "AccountTab");
        arguments.put("transientReferenceId", transientReferenceId);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor always puts both keys, so these presence checks only matter if the
        // public map is edited after construction.
        if (arguments.containsKey("toolBarTitleStr")) {
            String toolBarTitleStr = (String) arguments.get("toolBarTitleStr");
            __result.putString("toolBarTitleStr", toolBarTitleStr);
        }
        if (arguments.containsKey("transientReferenceId")) {
            String transientReferenceId = (String) arguments.get("transientReferenceId");
            __result.putString("transientReferenceId", transientReferenceId);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return 2131364103;
    }

    @NonNull
    public final String getToolBarTitleStr() {
        return (String) arguments.get("toolBarTitleStr");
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
        EmploymentInfoDirections that = (EmploymentInfoDirections) object;
        if (arguments.containsKey("toolBarTitleStr") != that.arguments.containsKey("toolBarTitleStr")) {
            return false;
        }
        // Null-safe: both null counts as equal.
        if (getToolBarTitleStr() != null ? !getToolBarTitleStr().equals(that.getToolBarTitleStr()) : that.getToolBarTitleStr() != null) {
            return false;
        }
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
        // Worked example: a title hash h gives 31*1+h. That value times 31, the
        // transientReferenceId hash (0 when null), 31 and the action id then go to
        // HashCombiner.combine.
        int result = 1;
        result = 31 * result + (getToolBarTitleStr() != null ? getToolBarTitleStr().hashCode() : 0);
        return HashCombiner.combine(31 * result, getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        // Prints a fixed label, not the class name.
        return "EmpInfoEmploymentFragmentNavEntry(actionId=" + getActionId() + "){"
                + "toolBarTitleStr=" + getToolBarTitleStr()
                + ", transientReferenceId=" + getTransientReferenceId()
                + "}";
    }
}
