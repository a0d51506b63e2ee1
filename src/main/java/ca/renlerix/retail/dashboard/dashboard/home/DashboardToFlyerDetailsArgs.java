/*
 * Navigation directions from the dashboard to flyer details, carrying a flyer and a fixed source
 * marker. The constructor fills the argument map, the getters read it back by key, and
 * getArguments copies whichever keys are present into a Bundle; equals, hashCode and toString read
 * the same map through the getters.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.retail.flyers.presentation.model.Flyer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

@Instrumented
public final class DashboardToFlyerDetailsArgs implements NavDirections {
    /**
     * Keyed by argument name; the getters, equals and getArguments use the same key literals, so
     * renaming one key means renaming all of them.
     */
    public final HashMap arguments = new HashMap();

    public DashboardToFlyerDetailsArgs(Flyer flyer) {
        this.arguments.put("flyer", flyer);
        // The source marker is always the literal fromDashboard; no constructor parameter changes
        // it.
        this.arguments.put("isSourceDashboard", "fromDashboard");
    }

    @Override // navigation.NavDirections
    public final int getActionId() {
        // Fixed action id; hashCode and toString repeat the same literal, so a change here must be
        // made in all three places.
        return 2131361854;
    }

    @Nullable
    public final String getIsSourceDashboard() {
        return (String) this.arguments.get("isSourceDashboard");
    }

    @NonNull
    public final Flyer getFlyer() {
        // The constructor does not reject null, so this returns null if it was given one.
        return (Flyer) this.arguments.get("flyer");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DashboardToFlyerDetailsArgs.class != obj.getClass()) {
            return false;
        }
        DashboardToFlyerDetailsArgs actionDashboardToFlyerDetails = (DashboardToFlyerDetailsArgs) obj;
        // Key presence is compared before the values, so an absent key and a key mapped to null
        // are told apart.
        if (this.arguments.containsKey("flyer") != actionDashboardToFlyerDetails.arguments.containsKey("flyer")) {
            return false;
        }
        if (getFlyer() == null ? actionDashboardToFlyerDetails.getFlyer() != null : !getFlyer().equals(actionDashboardToFlyerDetails.getFlyer())) {
            return false;
        }
        if (this.arguments.containsKey("isSourceDashboard") != actionDashboardToFlyerDetails.arguments.containsKey("isSourceDashboard")) {
            return false;
        }
        return getIsSourceDashboard() == null ? actionDashboardToFlyerDetails.getIsSourceDashboard() == null : getIsSourceDashboard().equals(actionDashboardToFlyerDetails.getIsSourceDashboard());
    }

    @Override // navigation.NavDirections
    @NonNull
    public final Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("flyer")) {
            Flyer flyer = (Flyer) this.arguments.get("flyer");
            // A null flyer takes the Parcelable branch whatever the class, storing null; a
            // non-null flyer goes by which interface Flyer implements, Parcelable first.
            if (Parcelable.class.isAssignableFrom(Flyer.class) || flyer == null) {
                __outBundle.putParcelable("flyer", Parcelable.class.cast(flyer));
            } else if (Serializable.class.isAssignableFrom(Flyer.class)) {
                __outBundle.putSerializable("flyer", Serializable.class.cast(flyer));
            } else {
                throw new UnsupportedOperationException(Flyer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("isSourceDashboard")) {
            __outBundle.putString("isSourceDashboard", (String) this.arguments.get("isSourceDashboard"));
        }
        return __outBundle;
    }

    @Override
    public final int hashCode() {
        int result1;
        // Starts from the flyer hash plus 31, times 31; e.g. a null flyer gives 31 * 31 = 961
        // before the marker hash is added.
        int _result = ((getFlyer() != null ? getFlyer().hashCode() : 0) + 31) * 31;
        if (getIsSourceDashboard() != null) {
            result1 = getIsSourceDashboard().hashCode();
        } else {
            result1 = 0;
        }
        // The action id is folded in last, so it contributes to every hash value.
        return ((_result + result1) * 31) + 2131361854;
    }

    @Override
    public final String toString() {
        return "ActionDashboardToFlyerDetails(actionId=2131361854){flyer=" + getFlyer() + ", isSourceDashboard=" + getIsSourceDashboard() + "}";
    }
}
