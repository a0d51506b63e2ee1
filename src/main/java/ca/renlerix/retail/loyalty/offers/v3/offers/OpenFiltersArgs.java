/*
 * Navigation directions for one fixed action that carry an offer filter set and the origin screen
 * type. The constructor rejects nulls and stores both values in a map keyed by their bundle names.
 * The getters read that map back, getArguments copies its entries into a Bundle, and equals,
 * hashCode and toString use the same entries plus the action id.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class OpenFiltersArgs implements NavDirections {
    /**
     * Keyed by the bundle names and filled by the constructor with the two non-null entries.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Each argument is checked just before it is stored, so a null offer set throws before
     * anything is put, and a null origin throws after the offer set is already in the map of the
     * abandoned instance.
     */
    public OpenFiltersArgs(OffersFilterSet offerArguments, ScreenType origin) {
        if (offerArguments == null) {
            throw new IllegalArgumentException("Argument \"offer_arguments\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("offer_arguments", offerArguments);
        if (origin == null) {
            throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("origin", origin);
    }

    @NonNull
    public OffersFilterSet getOfferArguments() {
        return (OffersFilterSet) this.arguments.get("offer_arguments");
    }

    @NonNull
    public ScreenType getOrigin() {
        return (ScreenType) this.arguments.get("origin");
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        // Constant action id, the same for every instance; equals compares it and hashCode mixes
        // it in.
        return 2131364653;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("offer_arguments")) {
            OffersFilterSet offerArguments = (OffersFilterSet) this.arguments.get("offer_arguments");
            // Parcelable is tried first, and a null value also goes through putParcelable;
            // Serializable is the fallback, and a type that is neither makes getArguments throw
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(OffersFilterSet.class) || offerArguments == null) {
                __result.putParcelable("offer_arguments", Parcelable.class.cast(offerArguments));
            } else if (Serializable.class.isAssignableFrom(OffersFilterSet.class)) {
                __result.putSerializable("offer_arguments", Serializable.class.cast(offerArguments));
            } else {
                throw new UnsupportedOperationException(OffersFilterSet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("origin")) {
            ScreenType origin = (ScreenType) this.arguments.get("origin");
            // Same choice as for the offer set, applied to the origin type.
            if (Parcelable.class.isAssignableFrom(ScreenType.class) || origin == null) {
                __result.putParcelable("origin", Parcelable.class.cast(origin));
            } else if (Serializable.class.isAssignableFrom(ScreenType.class)) {
                __result.putSerializable("origin", Serializable.class.cast(origin));
            } else {
                throw new UnsupportedOperationException(ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || OpenFiltersArgs.class != object.getClass()) {
            return false;
        }
        OpenFiltersArgs that = (OpenFiltersArgs) object;
        // Each entry is compared by key presence first and then by value with null-safe equals, so
        // two instances with the same filter set and origin are equal.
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
        return getActionId() == that.getActionId();
    }

    public int hashCode() {
        // Starts from 31 plus the offer set hash, or 0 if null, times 31; for example a hash of 5
        // gives (5 + 31) * 31 = 1116 before the origin and action id are combined in.
        int result = ((getOfferArguments() != null ? getOfferArguments().hashCode() : 0) + 31) * 31;
        return hashing.HashCombiner.combine(result, getOrigin() != null ? getOrigin().hashCode() : 0, 31, getActionId());
    }

    public String toString() {
        return "OpenFilters(actionId=" + getActionId() + "){offerArguments=" + getOfferArguments() + ", origin=" + getOrigin() + "}";
    }
}
