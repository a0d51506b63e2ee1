/*
 * Reads the offer detail screen's two navigation arguments out of a Bundle into a map: an
 * OfferTile under "offer_arguments" and a ScreenType under "origin". It exposes them through typed
 * getters. Within this class only fromBundle fills the map, and equals, hashCode and toString all
 * work from the two getter values.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

import app.cardactivation.NavArgsHelper;

@Instrumented
public final class OfferDetailFragmentArgs implements androidx.navigation.NavArgs {

    /**
     * Keyed by the argument names. A key stays absent until fromBundle puts it, and until then its
     * getter returns null.
     */
    public final HashMap arguments = new HashMap<>();

    @NonNull
    public static OfferDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OfferDetailFragmentArgs result = new OfferDetailFragmentArgs();
        // The offer is checked first, so a bundle missing both arguments fails with the
        // offer_arguments message and origin is never looked at.
        if (NavArgsHelper.hasArgument(bundle, OfferDetailFragmentArgs.class, "offer_arguments")) {
            // Reading goes ahead only when OfferTile implements Parcelable or Serializable;
            // otherwise an UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(OfferTile.class) || Serializable.class.isAssignableFrom(OfferTile.class)) {
                // A stored value of another type fails this cast with a ClassCastException, and a
                // key present with a null value is rejected just below.
                OfferTile offerArguments = (OfferTile) bundle.get("offer_arguments");
                if (offerArguments == null) {
                    throw new IllegalArgumentException("Argument \"offer_arguments\" is marked as non-null but was passed a null value.");
                }
                result.arguments.put("offer_arguments", offerArguments);
            } else {
                throw new UnsupportedOperationException(OfferTile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"offer_arguments\" is missing and does not have an android:defaultValue");
        }
        // Origin's presence is tested with containsKey directly, unlike the offer, but a missing
        // or null origin is still rejected, so a returned object holds both values.
        if (bundle.containsKey("origin")) {
            if (Parcelable.class.isAssignableFrom(ScreenType.class) || Serializable.class.isAssignableFrom(ScreenType.class)) {
                ScreenType origin = (ScreenType) bundle.get("origin");
                if (origin == null) {
                    throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
                }
                result.arguments.put("origin", origin);
            } else {
                throw new UnsupportedOperationException(ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @NonNull
    public final OfferTile getOfferArguments() {
        return (OfferTile) arguments.get("offer_arguments");
    }

    @NonNull
    public final ScreenType getOrigin() {
        return (ScreenType) arguments.get("origin");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OfferDetailFragmentArgs that = (OfferDetailFragmentArgs) object;
        if (arguments.containsKey("offer_arguments") != that.arguments.containsKey("offer_arguments")) {
            return false;
        }
        // Values are compared with equals, and two nulls count as equal.
        if (getOfferArguments() != null ? !getOfferArguments().equals(that.getOfferArguments()) : that.getOfferArguments() != null) {
            return false;
        }
        if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
            return false;
        }
        if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Null counts as 0, so with both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (getOfferArguments() != null ? getOfferArguments().hashCode() : 0);
        result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "OfferDetailFragmentArgs{" +
                "offerArguments=" + getOfferArguments() +
                ", origin=" + getOrigin() +
                "}";
    }
}
