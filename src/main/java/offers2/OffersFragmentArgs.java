/*
 * Rebuilds the offers screen's arguments from a navigation Bundle, where both entries are optional
 * and may be null. fromBundle stores an OffersDeepLink under "offer_deeplink_arguments" and an
 * OfferTile under "swap_offer_in_progress". It puts null for any key the bundle lacks, and the
 * nullable getters read the values back. equals and hashCode compare the two values through those
 * getters. "swap_offer_in_progress" is the key OpenSwapInProgressAction writes.
 */
package offers2;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;
import ca.renlerix.retail.loyalty.offers.v3.offers.deeplink.OffersDeepLink;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class OffersFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static OffersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OffersFragmentArgs __result = new OffersFragmentArgs();
    // No null check follows, unlike the offer-detail arguments: a present key holding null is
    // stored as null, so the getter is nullable either way.
    if (NavArgsHelper.hasArgument(bundle, OffersFragmentArgs.class, "offer_deeplink_arguments")) {
      // The test is on the class, so its result is fixed for OffersDeepLink. Bundle.get then
      // returns the value however it was stored.
      if (Parcelable.class.isAssignableFrom(OffersDeepLink.class) || Serializable.class.isAssignableFrom(OffersDeepLink.class)) {
        OffersDeepLink offerDeeplinkArguments = (OffersDeepLink) bundle.get("offer_deeplink_arguments");
        __result.arguments.put("offer_deeplink_arguments", offerDeeplinkArguments);
      } else {
        throw new UnsupportedOperationException(OffersDeepLink.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key still gets an explicit null entry. As a result, every instance from
      // fromBundle holds both keys, and equals sees no presence mismatch between two of them.
      __result.arguments.put("offer_deeplink_arguments", null);
    }
    // Presence here is tested with containsKey rather than NavArgsHelper.hasArgument.
    if (bundle.containsKey("swap_offer_in_progress")) {
      if (Parcelable.class.isAssignableFrom(OfferTile.class) || Serializable.class.isAssignableFrom(OfferTile.class)) {
        OfferTile swapOfferInProgress = (OfferTile) bundle.get("swap_offer_in_progress");
        __result.arguments.put("swap_offer_in_progress", swapOfferInProgress);
      } else {
        throw new UnsupportedOperationException(OfferTile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("swap_offer_in_progress", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public OffersDeepLink getOfferDeeplinkArguments() {
    return (OffersDeepLink) arguments.get("offer_deeplink_arguments");
  }

  @SuppressWarnings("unchecked")
  @Nullable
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
    OffersFragmentArgs that = (OffersFragmentArgs) object;
    // Comparing key presence first separates a missing entry from a null one, though both read as
    // null.
    if (arguments.containsKey("offer_deeplink_arguments") != that.arguments.containsKey("offer_deeplink_arguments")) {
      return false;
    }
    if (getOfferDeeplinkArguments() != null ? !getOfferDeeplinkArguments().equals(that.getOfferDeeplinkArguments()) : that.getOfferDeeplinkArguments() != null) {
      return false;
    }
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
    // With both values null, the fold gives 31*1+0 = 31, then 31*31+0 = 961.
    int result = 1;
    result = 31 * result + (getOfferDeeplinkArguments() != null ? getOfferDeeplinkArguments().hashCode() : 0);
    result = 31 * result + (getSwapOfferInProgress() != null ? getSwapOfferInProgress().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CttOffersFragmentArgs{"
        + "offerDeeplinkArguments=" + getOfferDeeplinkArguments()
        + ", swapOfferInProgress=" + getSwapOfferInProgress()
        + "}";
  }
}
