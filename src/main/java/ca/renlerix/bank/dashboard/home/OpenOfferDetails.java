/*
 * Navigation request that opens an offer's details, carrying the offer tile, the origin screen
 * type and a fixed flag saying the request comes from outside the offers screen. getArguments
 * writes the two model objects as Parcelable or Serializable and the flag as a boolean. equals and
 * hashCode compare all three values, and hashCode also mixes in the action id.
 */
package ca.renlerix.bank.dashboard.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class OpenOfferDetails implements NavDirections {
    /**
     * Public, mutable map read by getArguments, the getters, equals and hashCode.
     */
    public final HashMap arguments;

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("offer_arguments")) {
            OfferTile offerTile = (OfferTile) arguments.get("offer_arguments");
            // A null tile goes through putParcelable as a null entry; the exception is thrown only
            // when OfferTile is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(OfferTile.class) || offerTile == null) {
                result.putParcelable("offer_arguments", Parcelable.class.cast(offerTile));
            } else if (Serializable.class.isAssignableFrom(OfferTile.class)) {
                result.putSerializable("offer_arguments", Serializable.class.cast(offerTile));
            } else {
                throw new UnsupportedOperationException(OfferTile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("origin")) {
            ScreenType screenType = (ScreenType) arguments.get("origin");
            // If ScreenType is a plain Java enum and not Parcelable, it takes the Serializable
            // branch, since every enum is Serializable.
            if (Parcelable.class.isAssignableFrom(ScreenType.class) || screenType == null) {
                result.putParcelable("origin", Parcelable.class.cast(screenType));
            } else if (Serializable.class.isAssignableFrom(ScreenType.class)) {
                result.putSerializable("origin", Serializable.class.cast(screenType));
            } else {
                throw new UnsupportedOperationException(ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("origin_fragment_is_outside_offers_screen")) {
            // Unboxing throws NullPointerException if this key is ever mapped to null.
            result.putBoolean("origin_fragment_is_outside_offers_screen", (Boolean) arguments.get("origin_fragment_is_outside_offers_screen"));
        }
        return result;
    }

    /**
     * Only screenType is checked for null; offerTile is stored as given.
     */
    public OpenOfferDetails(ScreenType screenType, OfferTile offerTile) {
        this.arguments = new HashMap();
        this.arguments.put("offer_arguments", offerTile);
        if (screenType == null) {
            throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("origin", screenType);
        // Always TRUE from this constructor, so the destination always sees the flag set.
        this.arguments.put("origin_fragment_is_outside_offers_screen", Boolean.TRUE);

    }

    @Override
    public int getActionId() {
        return R.id.openOfferDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OfferTile getOfferArguments() {
        return (OfferTile) this.arguments.get("offer_arguments");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScreenType getOrigin() {
        return (ScreenType) this.arguments.get("origin");
    }

    @SuppressWarnings("unchecked")
    public boolean isOriginFragmentIsOutsideOffersScreen() {
        // Unboxes the stored Boolean, so this throws if the key is removed or holds null.
        return (Boolean) this.arguments.get("origin_fragment_is_outside_offers_screen");
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OpenOfferDetails openOfferDetails = (OpenOfferDetails) obj;
        if (this.arguments.containsKey("offer_arguments") != openOfferDetails.arguments.containsKey("offer_arguments")) {
            return false;
        }
        // Presence is compared first, then values, with both null counting as equal.
        if (getOfferArguments() == null ? openOfferDetails.getOfferArguments() != null : !getOfferArguments().equals(openOfferDetails.getOfferArguments())) {
            return false;
        }
        if (this.arguments.containsKey("origin") != openOfferDetails.arguments.containsKey("origin")) {
            return false;
        }
        if (getOrigin() == null ? openOfferDetails.getOrigin() != null : !getOrigin().equals(openOfferDetails.getOrigin())) {
            return false;
        }

        if (this.arguments.containsKey("origin_fragment_is_outside_offers_screen") != openOfferDetails.arguments.containsKey("origin_fragment_is_outside_offers_screen")) {
            return false;
        }
        // The flag is compared as a primitive after unboxing both sides.
        return (isOriginFragmentIsOutsideOffersScreen() ==  openOfferDetails.isOriginFragmentIsOutsideOffersScreen());
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getOfferArguments() != null ? getOfferArguments().hashCode() : 0);
        result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
        // A true flag adds 1 and false adds 0 before the final step; with the fixed TRUE, every
        // instance from this constructor contributes 1 here.
        result = 31 * result + (isOriginFragmentIsOutsideOffersScreen() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "OpenOfferDetails(actionId=" + getActionId() + "){offerArguments=" + getOfferArguments() + ", origin=" + getOrigin() + ", originFragmentIsOutsideOffersScreen=" + isOriginFragmentIsOutsideOffersScreen() + "}";
    }
}
