/*
 * Navigation directions object for the action that opens a flyer's details, carrying the Flyer and
 * an isSourceDashboard string in an argument map. getArguments turns that map into a Bundle and
 * chooses Parcelable or Serializable storage for the flyer. Equals, hashCode and toString all read
 * both arguments through the getters.
 */
package ca.renlerix.retail.flyers.all_flyers;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.retail.flyers.presentation.model.Flyer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class ActionFlyersListToFlyerDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionFlyersListToFlyerDetails(@NonNull Flyer flyer) {
        this.arguments.put("flyer", flyer);
        // The empty-string default makes the Bundle include isSourceDashboard even when no other
        // value is set.
        this.arguments.put("isSourceDashboard", "");
    }

    @Override
    public final int getActionId() {
        return 2131361860;
    }

    @NonNull
    public final Flyer getFlyer() {
        return (Flyer) this.arguments.get("flyer");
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
        if (obj == null || ActionFlyersListToFlyerDetails.class != obj.getClass()) {
            return false;
        }
        ActionFlyersListToFlyerDetails actionFlyersListToFlyerDetails = (ActionFlyersListToFlyerDetails) obj;
        if (this.arguments.containsKey("flyer") != actionFlyersListToFlyerDetails.arguments.containsKey("flyer")) {
            return false;
        }
        // A flyer mismatch returns false before the string is examined, and two null flyers count
        // as equal.
        if (getFlyer() != null ? !getFlyer().equals(actionFlyersListToFlyerDetails.getFlyer()) : actionFlyersListToFlyerDetails.getFlyer() != null) {
            return false;
        }
        if (this.arguments.containsKey("isSourceDashboard") != actionFlyersListToFlyerDetails.arguments.containsKey("isSourceDashboard")) {
            return false;
        }
        if (getIsSourceDashboard() != null) {
            if (getIsSourceDashboard().equals(actionFlyersListToFlyerDetails.getIsSourceDashboard())) {
                return true;
            }
        } else if (actionFlyersListToFlyerDetails.getIsSourceDashboard() == null) {
            return true;
        }
        return false;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Flyer flyer;
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("flyer")) {
            flyer = (Flyer) this.arguments.get("flyer");
            // The type test is on the Flyer class, not the instance, so every non-null flyer takes
            // the same branch. A null flyer goes through putParcelable because Class.cast accepts
            // null.
            if (Parcelable.class.isAssignableFrom(Flyer.class) || flyer == null) {
                bundle.putParcelable("flyer", Parcelable.class.cast(flyer));
            } else if (Serializable.class.isAssignableFrom(Flyer.class)) {
                bundle.putSerializable("flyer", Serializable.class.cast(flyer));
            } else {
                // Reached only if Flyer implements neither interface, in which case every call
                // with a non-null flyer fails here.
                throw new UnsupportedOperationException(Flyer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("isSourceDashboard")) {
            bundle.putString("isSourceDashboard", (String) this.arguments.get("isSourceDashboard"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The flyer's hash is folded in first as (hash + 31) * 31. For a null flyer that is (0 +
        // 31) * 31 = 961, which is then combined with the string's hash and the action id.
        return HashCombiner.combine(((getFlyer() != null ? getFlyer().hashCode() : 0) + 31) * 31, getIsSourceDashboard() != null ? getIsSourceDashboard().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "ActionFlyersListToFlyerDetails(actionId=" + getActionId() + "){flyer=" + getFlyer() + ", isSourceDashboard=" + getIsSourceDashboard() + "}";
    }

}
