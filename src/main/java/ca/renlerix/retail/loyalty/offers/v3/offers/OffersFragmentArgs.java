/*
 * Navigation arguments for the offers fragment, holding one optional deep link under the key
 * offer_deeplink_arguments in a map. fromBundle fills the map from a bundle, and the getter reads
 * it back. equals, hashCode and toString all work from that one entry.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.retail.loyalty.offers.v3.offers.deeplink.OffersDeepLink;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

@Instrumented
public final class OffersFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  public static OffersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OffersFragmentArgs result = new OffersFragmentArgs();
    if (NavArgsHelper.hasArgument(bundle, OffersFragmentArgs.class, "offer_deeplink_arguments")) {
      // The type check guards the cast. Since OffersDeepLink's type is fixed, every call takes the
      // same branch: either it stores the value or it always throws.
      if (Parcelable.class.isAssignableFrom(OffersDeepLink.class) || Serializable.class.isAssignableFrom(OffersDeepLink.class)) {
        result.arguments.put("offer_deeplink_arguments", (OffersDeepLink) bundle.get("offer_deeplink_arguments"));
      } else {
        throw new UnsupportedOperationException(OffersDeepLink.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A null entry is stored even when the key is absent, so containsKey is true for every
      // instance fromBundle returns.
      result.arguments.put("offer_deeplink_arguments", null);
    }
    return result;
  }

  @Nullable
  public final OffersDeepLink getOfferDeeplinkArguments() {
    return (OffersDeepLink) arguments.get("offer_deeplink_arguments");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OffersFragmentArgs that = (OffersFragmentArgs) object;
    // Key presence is compared before the value, so an instance with a null entry differs from one
    // with no entry at all.
    if (arguments.containsKey("offer_deeplink_arguments") != that.arguments.containsKey("offer_deeplink_arguments")) {
      return false;
    }
    if (getOfferDeeplinkArguments() != null ? !getOfferDeeplinkArguments().equals(that.getOfferDeeplinkArguments()) : that.getOfferDeeplinkArguments() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Only the value counts: a null deep link gives 31 * 1 + 0 = 31.
    result = 31 * result + (getOfferDeeplinkArguments() != null ? getOfferDeeplinkArguments().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "OffersFragmentArgs{"
        + "offerDeeplinkArguments=" + getOfferDeeplinkArguments()
        + "}";
  }
}
