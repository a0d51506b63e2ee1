/*
 * Navigation directions that open offer details with an offer tile, the origin screen type and a
 * flag the constructor always sets to true. The constructor validates and fills the argument map,
 * the getters cast entries back, and getArguments, equals and hashCode walk the same three keys in
 * the same order. getArguments chooses Parcelable or Serializable per value from the declared
 * class and writes the flag as a primitive boolean.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

@Instrumented
public final class OpenOfferDetailsArgs implements NavDirections {
    public final HashMap arguments;

    public OpenOfferDetailsArgs(ScreenType origin, OfferTile offerArguments) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The offer tile is stored before the origin check and is itself never checked, so a null
        // tile is kept.
        hashMap.put("offer_arguments", offerArguments);
        // A null origin throws IllegalArgumentException, so the half-filled object is never
        // returned.
        if (origin == null) {
            throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("origin", origin);
        // Always true here; no constructor parameter sets it.
        hashMap.put("origin_fragment_is_outside_offers_screen", true);
    }

    @Override // navigation.NavDirections
    public final int getActionId() {
        return 2131364687;
    }

    @NonNull
    public final OfferTile getOfferArguments() {
        return (OfferTile) this.arguments.get("offer_arguments");
    }

    @NonNull
    public final ScreenType getOrigin() {
        return (ScreenType) this.arguments.get("origin");
    }

    public final boolean getOriginFragmentIsOutsideOffersScreen() {
        // Unboxes the stored Boolean; if the key were removed from the public map this would throw
        // NullPointerException.
        return ((Boolean) this.arguments.get("origin_fragment_is_outside_offers_screen")).booleanValue();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || OpenOfferDetailsArgs.class != o.getClass()) {
            return false;
        }
        OpenOfferDetailsArgs that = (OpenOfferDetailsArgs) o;
        // Each field is checked in two steps, key presence then value, so an absent key and a null
        // value never compare equal.
        if (this.arguments.containsKey("offer_arguments") != that.arguments.containsKey("offer_arguments")) {
            return false;
        }
        if (getOfferArguments() == null ? that.getOfferArguments() != null : !getOfferArguments().equals(that.getOfferArguments())) {
            return false;
        }
        if (this.arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
            return false;
        }
        if (getOrigin() == null ? that.getOrigin() != null : !getOrigin().equals(that.getOrigin())) {
            return false;
        }
        if (this.arguments.containsKey("origin_fragment_is_outside_offers_screen") != that.arguments.containsKey("origin_fragment_is_outside_offers_screen")) {
            return false;
        }
        // Primitive comparison, because the getter unboxes the flag.
        return getOriginFragmentIsOutsideOffersScreen() == that.getOriginFragmentIsOutsideOffersScreen();
    }

    @Override // navigation.NavDirections
    @NonNull
    public final Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("offer_arguments")) {
            OfferTile offerArguments = (OfferTile) this.arguments.get("offer_arguments");
            if (Parcelable.class.isAssignableFrom(OfferTile.class) || offerArguments == null) {
                __outBundle.putParcelable("offer_arguments", Parcelable.class.cast(offerArguments));
            } else if (Serializable.class.isAssignableFrom(OfferTile.class)) {
                __outBundle.putSerializable("offer_arguments", Serializable.class.cast(offerArguments));
            } else {
                throw new UnsupportedOperationException(OfferTile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("origin")) {
            ScreenType origin = (ScreenType) this.arguments.get("origin");
            // Same rule as the tile: a null origin would take the putParcelable branch, though the
            // constructor never stores one.
            if (Parcelable.class.isAssignableFrom(ScreenType.class) || origin == null) {
                __outBundle.putParcelable("origin", Parcelable.class.cast(origin));
            } else if (Serializable.class.isAssignableFrom(ScreenType.class)) {
                __outBundle.putSerializable("origin", Serializable.class.cast(origin));
            } else {
                throw new UnsupportedOperationException(ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("origin_fragment_is_outside_offers_screen")) {
            __outBundle.putBoolean("origin_fragment_is_outside_offers_screen", ((Boolean) this.arguments.get("origin_fragment_is_outside_offers_screen")).booleanValue());
        }
        return __outBundle;
    }

    @Override
    public final int hashCode() {
        int result = 31 + (getOfferArguments() != null ? getOfferArguments().hashCode() : 0);
        // Folds tile, origin, flag (1 or 0) and action id with multiplier 31; e.g. a null tile,
        // origin hash h and flag true give ((961 + h) * 31 + 1) * 31 + action id, in wrapping int
        // arithmetic.
        return (((((result * 31) + (getOrigin() != null ? getOrigin().hashCode() : 0)) * 31) + (getOriginFragmentIsOutsideOffersScreen() ? 1 : 0)) * 31) + getActionId();
    }

    @Override
    public final String toString() {
        return "OpenOfferDetails(actionId=" + getActionId() + "){offerArguments=" + getOfferArguments() + ", origin=" + getOrigin() + ", originFragmentIsOutsideOffersScreen=" + getOriginFragmentIsOutsideOffersScreen() + "}";
    }
}
