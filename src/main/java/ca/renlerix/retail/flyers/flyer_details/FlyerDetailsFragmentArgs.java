/*
 * Holds the flyer details screen's navigation arguments in a string-keyed map: a required,
 * non-null Flyer under "flyer" and a required, possibly null String under "isSourceDashboard".
 * fromBundle fills the map and rejects a bundle that lacks either key. The getters, equals,
 * hashCode and toString all read through that same map.
 */
package ca.renlerix.retail.flyers.flyer_details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.retail.flyers.presentation.model.Flyer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

@Instrumented
public final class FlyerDetailsFragmentArgs implements NavArgs {

    /**
     * fromBundle fills this map. An instance from the implicit constructor has an empty map, so
     * both getters return null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static FlyerDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FlyerDetailsFragmentArgs flyerDetailsFragmentArgs = new FlyerDetailsFragmentArgs();
        // Presence of "flyer" is checked first, so a bundle missing both keys reports the flyer
        // error.
        if (!NavArgsHelper.hasArgument(bundle, FlyerDetailsFragmentArgs.class, "flyer")) {
            throw new IllegalArgumentException("Required argument \"flyer\" is missing and does not have an android:defaultValue");
        }
        // This runs after the presence check and before the read. It throws only if Flyer
        // implements neither Parcelable nor Serializable, whatever the bundle holds.
        if (!Parcelable.class.isAssignableFrom(Flyer.class) && !Serializable.class.isAssignableFrom(Flyer.class)) {
            throw new UnsupportedOperationException(Flyer.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        Flyer flyer = (Flyer) bundle.get("flyer");
        if (flyer == null) {
            throw new IllegalArgumentException("Argument \"flyer\" is marked as non-null but was passed a null value.");
        }
        HashMap map = flyerDetailsFragmentArgs.arguments;
        map.put("flyer", flyer);
        // Unlike "flyer", only the key's presence is required. A key mapped to null is stored as
        // null and later returned by getIsSourceDashboard.
        if (!bundle.containsKey("isSourceDashboard")) {
            throw new IllegalArgumentException("Required argument \"isSourceDashboard\" is missing and does not have an android:defaultValue");
        }
        map.put("isSourceDashboard", bundle.getString("isSourceDashboard"));
        return flyerDetailsFragmentArgs;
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
        if (obj == null || FlyerDetailsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        FlyerDetailsFragmentArgs flyerDetailsFragmentArgs = (FlyerDetailsFragmentArgs) obj;
        HashMap map = this.arguments;
        boolean hasFlyer = map.containsKey("flyer");
        HashMap otherMap = flyerDetailsFragmentArgs.arguments;
        if (hasFlyer != otherMap.containsKey("flyer")) {
            return false;
        }
        if (getFlyer() == null ? flyerDetailsFragmentArgs.getFlyer() != null : !getFlyer().equals(flyerDetailsFragmentArgs.getFlyer())) {
            return false;
        }
        // Key presence is compared separately because get returns null both for a missing key and
        // for a key mapped to null; the key checks keep those two cases apart.
        return map.containsKey("isSourceDashboard") == otherMap.containsKey("isSourceDashboard") && (getIsSourceDashboard() == null ? flyerDetailsFragmentArgs.getIsSourceDashboard() == null : getIsSourceDashboard().equals(flyerDetailsFragmentArgs.getIsSourceDashboard()));
    }

    @Override
    public final int hashCode() {
        // Example: with both values null the hash is (0 + 31) * 31 + 0 = 961. Otherwise each null
        // part adds 0 in place of its hashCode.
        return (((getFlyer() != null ? getFlyer().hashCode() : 0) + 31) * 31) + (getIsSourceDashboard() != null ? getIsSourceDashboard().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FlyerDetailsFragmentArgs{flyer=" + getFlyer() + ", isSourceDashboard=" + getIsSourceDashboard() + "}";
    }
}
