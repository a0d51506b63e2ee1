/*
 * Navigation directions from the dashboard to the store locator with a single fixed string
 * argument. The constructor stores the marker fromDirectDashboard in the map, and getArguments,
 * equals, hashCode and toString all read it from there.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

import androidx.navigation.NavDirections;

@Instrumented
public final class DashboardToStoreLocatorArgs implements NavDirections {
    /**
     * Filled by the constructor with the isSourceDashboard key.
     */
    public final HashMap arguments = new HashMap();

    public DashboardToStoreLocatorArgs() {
        this.arguments.put("isSourceDashboard", "fromDirectDashboard");
    }

    @Override // navigation.NavDirections
    public final int getActionId() {
        // Fixed action id, repeated as a literal in hashCode and toString.
        return 2131361855;
    }

    @Nullable
    public final String getIsSourceDashboard() {
        return (String) this.arguments.get("isSourceDashboard");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DashboardToStoreLocatorArgs.class != obj.getClass()) {
            return false;
        }
        DashboardToStoreLocatorArgs actionDashboardToStoreLocator = (DashboardToStoreLocatorArgs) obj;
        // Key presence is checked first so that a missing key and a null value are not treated as
        // equal.
        if (this.arguments.containsKey("isSourceDashboard") != actionDashboardToStoreLocator.arguments.containsKey("isSourceDashboard")) {
            return false;
        }
        return getIsSourceDashboard() == null ? actionDashboardToStoreLocator.getIsSourceDashboard() == null : getIsSourceDashboard().equals(actionDashboardToStoreLocator.getIsSourceDashboard());
    }

    @Override // navigation.NavDirections
    @NonNull
    public final Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("isSourceDashboard")) {
            __outBundle.putString("isSourceDashboard", (String) this.arguments.get("isSourceDashboard"));
        }
        return __outBundle;
    }

    @Override
    public final int hashCode() {
        // With the fixed marker, the result is 31 plus the marker's String hash, times 31, plus
        // the action id, all in wrapping int arithmetic.
        int _result = 31 + (getIsSourceDashboard() != null ? getIsSourceDashboard().hashCode() : 0);
        return (_result * 31) + 2131361855;
    }

    @Override
    public final String toString() {
        return "ActionDashboardToStoreLocator(actionId=2131361855){isSourceDashboard=" + getIsSourceDashboard() + "}";
    }
}
