/*
 * Describes a navigation carrying one non-null OfferTile under "swap_offer_in_progress". The
 * constructor refuses null and stores the tile, and getArguments packs it into a Bundle,
 * preferring Parcelable over Serializable. getActionId returns a constant that hashCode and
 * toString also use. The key is the optional one that OffersFragmentArgs.fromBundle reads.
 */
package offers2;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class OpenSwapInProgressAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public OpenSwapInProgressAction(@NonNull OfferTile swapOfferInProgress) {
    // Refusing null here means getArguments writes a real tile unless the public map is changed
    // afterwards.
    if (swapOfferInProgress == null) {
      throw new IllegalArgumentException("Argument \"swap_offer_in_progress\" is marked as non-null but was passed a null value.");
    }
    arguments.put("swap_offer_in_progress", swapOfferInProgress);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("swap_offer_in_progress")) {
      OfferTile swapOfferInProgress = (OfferTile) arguments.get("swap_offer_in_progress");
      // A null value is routed to putParcelable, which accepts it. Otherwise the class-level test
      // fixes which put method every call uses.
      if (Parcelable.class.isAssignableFrom(OfferTile.class) || swapOfferInProgress == null) {
        __result.putParcelable("swap_offer_in_progress", Parcelable.class.cast(swapOfferInProgress));
      } else if (Serializable.class.isAssignableFrom(OfferTile.class)) {
        __result.putSerializable("swap_offer_in_progress", Serializable.class.cast(swapOfferInProgress));
      } else {
        throw new UnsupportedOperationException(OfferTile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return 2131364714;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OfferTile getSwapOfferInProgress() {
    return (OfferTile) arguments.get("swap_offer_in_progress");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OpenSwapInProgressAction that = (OpenSwapInProgressAction) object;
    // getClass already matched, so the constant action id needs no comparison.
    if (arguments.containsKey("swap_offer_in_progress") != that.arguments.containsKey("swap_offer_in_progress")) {
      return false;
    }
    if (getSwapOfferInProgress() != null ? !getSwapOfferInProgress().equals(that.getSwapOfferInProgress()) : that.getSwapOfferInProgress() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Because result starts at 1, hash = (31 + tileHash) * 31 + actionId. For example, a tile hash
    // of 0 gives 961 plus the action id.
    result = 31 * result + (getSwapOfferInProgress() != null ? getSwapOfferInProgress().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "OpenSwapInProgress(actionId=" + getActionId() + "){"
        + "swapOfferInProgress=" + getSwapOfferInProgress()
        + "}";
  }
}
