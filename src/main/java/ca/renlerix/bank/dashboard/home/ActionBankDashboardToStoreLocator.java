/*
 * Navigation request from the bank dashboard to the store locator that always carries one string
 * argument, "isSourceDashboard", set to "fromDirectDashboard". getArguments copies it into a
 * Bundle, and equals and hashCode compare that value, with hashCode also mixing in the action id.
 */
package ca.renlerix.bank.dashboard.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class ActionBankDashboardToStoreLocator implements NavDirections {
    /**
     * Public and mutable; removing the key makes getArguments return an empty Bundle and
     * getIsSourceDashboard return null.
     */
    public final HashMap arguments;

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("isSourceDashboard")) {
            result.putString("isSourceDashboard", (String) arguments.get("isSourceDashboard"));
        }
        return result;
    }

    public ActionBankDashboardToStoreLocator() {
        arguments = new HashMap();
        // The marker is stored with putString, so the destination must read it as a string even
        // though the key reads like a flag.
        arguments.put("isSourceDashboard", "fromDirectDashboard");
    }

    @Override
    public int getActionId() {
        return R.id.action_bankDashboard_to_storeLocator;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getIsSourceDashboard() {
        return (String) arguments.get("isSourceDashboard");
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ActionBankDashboardToStoreLocator that = (ActionBankDashboardToStoreLocator) object;
        // Presence is checked before value, so a removed key and a key holding null do not compare
        // equal.
        if (arguments.containsKey("isSourceDashboard") != that.arguments.containsKey("isSourceDashboard")) {
            return false;
        }
        if (getIsSourceDashboard() != null ? !getIsSourceDashboard().equals(that.getIsSourceDashboard()) : that.getIsSourceDashboard() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With the fixed value this gives (31 + "fromDirectDashboard".hashCode())·31 + actionId,
        // the same for every instance left unchanged.
        result = 31 * result + (getIsSourceDashboard() != null ? getIsSourceDashboard().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionBankDashboardToStoreLocator(actionId=" + getActionId() + "){"
                + "isSourceDashboard=" + getIsSourceDashboard()
                + "}";
    }
}
