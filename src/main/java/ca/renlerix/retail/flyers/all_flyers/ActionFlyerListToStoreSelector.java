/*
 * Navigation directions object for one action, carrying a single string argument,
 * isSourceDashboard, in a map that getArguments copies into a Bundle. Equality depends only on
 * that argument, and the hash adds just the action id, which is a constant for the class.
 */
package ca.renlerix.retail.flyers.all_flyers;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class ActionFlyerListToStoreSelector implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionFlyerListToStoreSelector() {
        // Seeding the key with an empty string means the Bundle carries isSourceDashboard even
        // when no caller supplies a value, and toString then ends with {isSourceDashboard=}.
        this.arguments.put("isSourceDashboard", "");
    }

    @Override
    public final int getActionId() {
        return 2131361882;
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
        if (obj == null || ActionFlyerListToStoreSelector.class != obj.getClass()) {
            return false;
        }
        ActionFlyerListToStoreSelector actionFlyerListToStoreSelector = (ActionFlyerListToStoreSelector) obj;
        // Key presence is compared first, so a map holding the key mapped to null differs from one
        // without the key, even though both getters return null.
        if (this.arguments.containsKey("isSourceDashboard") != actionFlyerListToStoreSelector.arguments.containsKey("isSourceDashboard")) {
            return false;
        }
        if (getIsSourceDashboard() != null) {
            if (getIsSourceDashboard().equals(actionFlyerListToStoreSelector.getIsSourceDashboard())) {
                return true;
            }
        } else if (actionFlyerListToStoreSelector.getIsSourceDashboard() == null) {
            return true;
        }
        return false;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isSourceDashboard")) {
            bundle.putString("isSourceDashboard", (String) this.arguments.get("isSourceDashboard"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Uses the same argument as equals plus the constant action id, so equal objects produce
        // equal hashes.
        return HashCombiner.combine(31, getIsSourceDashboard() != null ? getIsSourceDashboard().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "ActionFlyerListToStoreSelector(actionId=" + getActionId() + "){isSourceDashboard=" + getIsSourceDashboard() + "}";
    }

}
