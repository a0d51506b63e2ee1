/*
 * Rebuilds the offer-detail screen's arguments from a navigation Bundle into one shared map, which
 * typed getters read. fromBundle requires an OfferTile under "offer_arguments" and a ScreenType
 * under "origin", and it rejects absent or null values for both. It defaults the
 * "origin_fragment_is_outside_offers_screen" flag to false. equals, hashCode and toString read
 * through the getters, so instances compare by value. The keys are the same strings
 * OpenOfferDetailsAction writes into its Bundle.
 */
package offers2;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.bank.dashboard.home.BundleBooleanCopier;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class OfferDetailFragmentArgs implements NavArgs {
  /**
   * The map is keyed by the Bundle argument names, and its raw type is why each getter casts. It
   * is public and mutable, so the getters return whatever is stored here.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static OfferDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OfferDetailFragmentArgs __result = new OfferDetailFragmentArgs();
    // The offer is required: a missing key throws IllegalArgumentException instead of falling back
    // to a default.
    if (NavArgsHelper.hasArgument(bundle, OfferDetailFragmentArgs.class, "offer_arguments")) {
      // The check is on the classes, not on the stored value, so its outcome is fixed for
      // OfferTile: either every call that gets here passes or every one throws.
      if (Parcelable.class.isAssignableFrom(OfferTile.class) || Serializable.class.isAssignableFrom(OfferTile.class)) {
        // Bundle.get returns the object whether it was stored as Parcelable or Serializable, so
        // one cast covers both. A value of another type ends in ClassCastException.
        OfferTile offerArguments = (OfferTile) bundle.get("offer_arguments");
        // A present key holding null is rejected as well, so getOfferArguments never returns null
        // on an instance built here.
        if (offerArguments == null) {
          throw new IllegalArgumentException("Argument \"offer_arguments\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("offer_arguments", offerArguments);
      } else {
        throw new UnsupportedOperationException(OfferTile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"offer_arguments\" is missing and does not have an android:defaultValue");
    }
    // origin follows the offer's rules, but presence is tested with containsKey directly.
    if (bundle.containsKey("origin")) {
      if (Parcelable.class.isAssignableFrom(ScreenType.class) || Serializable.class.isAssignableFrom(ScreenType.class)) {
        ScreenType origin = (ScreenType) bundle.get("origin");
        if (origin == null) {
          throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("origin", origin);
      } else {
        throw new UnsupportedOperationException(ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
    }
    // The flag is optional. When it is absent it is stored as false, so the boolean getter has a
    // value to unbox. When it is present, the copy is left to BundleBooleanCopier.
    if (bundle.containsKey("origin_fragment_is_outside_offers_screen")) {
      BundleBooleanCopier.copyBoolean(bundle, "origin_fragment_is_outside_offers_screen", __result.arguments, "origin_fragment_is_outside_offers_screen");
    } else {
      __result.arguments.put("origin_fragment_is_outside_offers_screen", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OfferTile getOfferArguments() {
    return (OfferTile) arguments.get("offer_arguments");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ScreenType getOrigin() {
    return (ScreenType) arguments.get("origin");
  }

  @SuppressWarnings("unchecked")
  public boolean isOriginFragmentIsOutsideOffersScreen() {
    return (boolean) arguments.get("origin_fragment_is_outside_offers_screen");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OfferDetailFragmentArgs that = (OfferDetailFragmentArgs) object;
    // Presence is compared before value. This tells an absent entry apart from one stored as null,
    // even though the getter returns null for both.
    if (arguments.containsKey("offer_arguments") != that.arguments.containsKey("offer_arguments")) {
      return false;
    }
    if (getOfferArguments() != null ? !getOfferArguments().equals(that.getOfferArguments()) : that.getOfferArguments() != null) {
      return false;
    }
    if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
      return false;
    }
    if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
      return false;
    }
    if (arguments.containsKey("origin_fragment_is_outside_offers_screen") != that.arguments.containsKey("origin_fragment_is_outside_offers_screen")) {
      return false;
    }
    if (isOriginFragmentIsOutsideOffersScreen() != that.isOriginFragmentIsOutsideOffersScreen()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three compared values with multiplier 31, using 0 for null and 1 or 0 for the
    // flag. For example, null, null, false gives 31, then 961, then 29791.
    int result = 1;
    result = 31 * result + (getOfferArguments() != null ? getOfferArguments().hashCode() : 0);
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    result = 31 * result + (isOriginFragmentIsOutsideOffersScreen() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CttOfferDetailFragmentArgs{"
        + "offerArguments=" + getOfferArguments()
        + ", origin=" + getOrigin()
        + ", originFragmentIsOutsideOffersScreen=" + isOriginFragmentIsOutsideOffersScreen()
        + "}";
  }
}
