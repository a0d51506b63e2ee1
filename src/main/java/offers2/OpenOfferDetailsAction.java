/*
 * Describes a navigation to the offer-detail screen. The constructor records the offer tile and
 * origin, and getArguments packs them into the Bundle that OfferDetailFragmentArgs.fromBundle
 * reads back. The constructor writes false for "origin_fragment_is_outside_offers_screen", and
 * nothing shown here changes it. The flag therefore reaches the Bundle as false unless other code
 * edits the public map. getActionId returns a constant that hashCode and toString include next to
 * the three argument values.
 */
package offers2;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class OpenOfferDetailsAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * The parameters come origin first, but the checks run offer first, so with both null the
   * message names "offer_arguments".
   */
  public OpenOfferDetailsAction(@NonNull ScreenType origin, @NonNull OfferTile offerArguments) {
    if (offerArguments == null) {
      throw new IllegalArgumentException("Argument \"offer_arguments\" is marked as non-null but was passed a null value.");
    }
    arguments.put("offer_arguments", offerArguments);
    if (origin == null) {
      throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
    }
    arguments.put("origin", origin);
    // Writing the default here means getArguments emits the flag and the boolean getter has a
    // value to unbox.
    arguments.put("origin_fragment_is_outside_offers_screen", false);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so removing an entry from the public map drops it
    // from the Bundle.
    if (arguments.containsKey("offer_arguments")) {
      OfferTile offerArguments = (OfferTile) arguments.get("offer_arguments");
      // Parcelable wins when the class implements it. A null value also takes this branch, because
      // Parcelable.class.cast(null) returns null and putParcelable accepts it. Serializable is the
      // fallback, and a class with neither throws.
      if (Parcelable.class.isAssignableFrom(OfferTile.class) || offerArguments == null) {
        __result.putParcelable("offer_arguments", Parcelable.class.cast(offerArguments));
      } else if (Serializable.class.isAssignableFrom(OfferTile.class)) {
        __result.putSerializable("offer_arguments", Serializable.class.cast(offerArguments));
      } else {
        throw new UnsupportedOperationException(OfferTile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("origin")) {
      ScreenType origin = (ScreenType) arguments.get("origin");
      if (Parcelable.class.isAssignableFrom(ScreenType.class) || origin == null) {
        __result.putParcelable("origin", Parcelable.class.cast(origin));
      } else if (Serializable.class.isAssignableFrom(ScreenType.class)) {
        __result.putSerializable("origin", Serializable.class.cast(origin));
      } else {
        throw new UnsupportedOperationException(ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("origin_fragment_is_outside_offers_screen")) {
      // Unboxes the stored Boolean, so a null stored under this key would throw
      // NullPointerException here.
      boolean originFragmentIsOutsideOffersScreen = (boolean) arguments.get("origin_fragment_is_outside_offers_screen");
      __result.putBoolean("origin_fragment_is_outside_offers_screen", originFragmentIsOutsideOffersScreen);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // Returns a constant action id for this navigation. equals does not compare it, since the
    // getClass check already implies the same value.
    return 2131364687;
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
    OpenOfferDetailsAction that = (OpenOfferDetailsAction) object;
    // For each argument, presence and then value are compared, in the same order fromBundle reads
    // them.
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
    int result = 1;
    // Folds offer, origin and the flag (as 1 or 0) with multiplier 31, then adds the action id in
    // the same way. int arithmetic wraps on overflow.
    result = 31 * result + (getOfferArguments() != null ? getOfferArguments().hashCode() : 0);
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    result = 31 * result + (isOriginFragmentIsOutsideOffersScreen() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "OpenOfferDetails(actionId=" + getActionId() + "){"
        + "offerArguments=" + getOfferArguments()
        + ", origin=" + getOrigin()
        + ", originFragmentIsOutsideOffersScreen=" + isOriginFragmentIsOutsideOffersScreen()
        + "}";
  }
}
