/*
 * Describes the navigation from flyer details to the store locator: a fixed action id plus one
 * String argument, isSourceDashboard. The argument is kept in a map and copied into a Bundle on
 * request, and equals, hashCode and toString read it through getIsSourceDashboard.
 */
package ca.renlerix.retail.flyers.flyer_details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.retail.flyers.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import hashing.HashCombiner;

@Instrumented
public final class FlyerDetailsToStoreLocatorAction implements NavDirections {

    public final HashMap arguments;

    public FlyerDetailsToStoreLocatorAction(String isSourceDashboard) {
        HashMap map = new HashMap();
        this.arguments = map;
        // The constructor stores the key even when the value is null. getArguments therefore
        // writes it as a null string instead of leaving it out, and equals finds the key present
        // on both instances.
        map.put("isSourceDashboard", isSourceDashboard);
    }

    @Override
    public final int getActionId() {
        return R.id.actionFlyerDetailsToStoreLocator;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        // A fresh Bundle is built on each call, so changing a returned Bundle does not change this
        // action's map.
        Bundle bundle = new Bundle();
        HashMap map = this.arguments;
        if (map.containsKey("isSourceDashboard")) {
            bundle.putString("isSourceDashboard", (String) map.get("isSourceDashboard"));
        }
        return bundle;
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
        if (obj == null || FlyerDetailsToStoreLocatorAction.class != obj.getClass()) {
            return false;
        }
        FlyerDetailsToStoreLocatorAction flyerDetailsToStoreLocatorAction = (FlyerDetailsToStoreLocatorAction) obj;
        HashMap map = this.arguments;
        boolean hasIsSourceDashboard = map.containsKey("isSourceDashboard");
        HashMap otherMap = flyerDetailsToStoreLocatorAction.arguments;
        if (hasIsSourceDashboard != otherMap.containsKey("isSourceDashboard")) {
            return false;
        }
        // The action id is not compared because it is the same constant for every instance of this
        // class.
        return getIsSourceDashboard() == null ? flyerDetailsToStoreLocatorAction.getIsSourceDashboard() == null : getIsSourceDashboard().equals(flyerDetailsToStoreLocatorAction.getIsSourceDashboard());
    }

    @Override
    public final int hashCode() {
        // HashCombiner.combine receives the argument's hash (0 when the value is null) together
        // with the action id and the multiplier 31.
        return HashCombiner.combine(31, getIsSourceDashboard() != null ? getIsSourceDashboard().hashCode() : 0, 31, R.id.actionFlyerDetailsToStoreLocator);
    }

    @Override
    public final String toString() {
        return "ActionFlyerDetailsToStoreLocator(actionId=" + R.id.actionFlyerDetailsToStoreLocator + "){isSourceDashboard=" + getIsSourceDashboard() + "}";
    }
}
