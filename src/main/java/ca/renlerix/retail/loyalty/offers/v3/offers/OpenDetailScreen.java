/*
 * Navigation direction to the offer detail screen. It carries two required arguments, the offer
 * tile and the origin screen type, kept in a map keyed by their argument names. The constructor
 * checks and stores both, and getArguments copies them into a Bundle. equals, hashCode and
 * toString are built from the same two entries plus the fixed action id.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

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
public final class OpenDetailScreen implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * The tile is checked and stored before the origin is checked, but a null origin still throws,
   * so no instance exists without both entries.
   */
  public OpenDetailScreen(ScreenType origin, OfferTile offerArguments) {
    if (offerArguments == null) {
      throw new IllegalArgumentException("Argument \"offer_arguments\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("offer_arguments", offerArguments);
    if (origin == null) {
      throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("origin", origin);
  }

  @Override
  @NonNull
  public final Bundle getArguments() {
    // Each call builds a new Bundle from the current map entries.
    Bundle result = new Bundle();
    if (arguments.containsKey("offer_arguments")) {
      OfferTile offerArguments = (OfferTile) arguments.get("offer_arguments");
      // The Parcelable branch also accepts a null value, storing null under the key. Serializable
      // is tried only for a non-null value of a non-Parcelable type, and a type that is neither
      // throws.
      if (Parcelable.class.isAssignableFrom(OfferTile.class) || offerArguments == null) {
        result.putParcelable("offer_arguments", Parcelable.class.cast(offerArguments));
      } else if (Serializable.class.isAssignableFrom(OfferTile.class)) {
        result.putSerializable("offer_arguments", Serializable.class.cast(offerArguments));
      } else {
        throw new UnsupportedOperationException(OfferTile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("origin")) {
      ScreenType origin = (ScreenType) arguments.get("origin");
      if (Parcelable.class.isAssignableFrom(ScreenType.class) || origin == null) {
        result.putParcelable("origin", Parcelable.class.cast(origin));
      } else if (Serializable.class.isAssignableFrom(ScreenType.class)) {
        result.putSerializable("origin", Serializable.class.cast(origin));
      } else {
        throw new UnsupportedOperationException(ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return result;
  }

  // navigation action id
  @Override
  public final int getActionId() {
    return 2131364652;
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
    OpenDetailScreen that = (OpenDetailScreen) object;
    // The presence of each key is compared before its value, so a null entry and a missing entry
    // are told apart.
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
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // The hash folds in the tile, the origin and the action id in that order. With h1 for the tile
    // and h2 for the origin, the result is 31 * (31 * (31 + h1) + h2) + action id, and int
    // overflow simply wraps around.
    result = 31 * result + (getOfferArguments() != null ? getOfferArguments().hashCode() : 0);
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    result = 31 * result + 2131364652;
    return result;
  }

  @Override
  public final String toString() {
    return "OpenDetailScreen(actionId=" + 2131364652 + "){"
        + "offerArguments=" + getOfferArguments()
        + ", origin=" + getOrigin()
        + "}";
  }
}
