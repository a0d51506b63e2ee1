/*
 * Navigation directions that open an offers deep link, carrying one OffersDeepLink under the
 * offer_deeplink_arguments key. The constructor stores it without a null check; getArguments
 * writes it into a Bundle as a Parcelable or Serializable depending on what OffersDeepLink
 * implements, and equals and hashCode compare and hash that single value.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.retail.loyalty.offers.v3.offers.deeplink.OffersDeepLink;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

@Instrumented
public final class OpenDeeplinkArgs implements NavDirections {
    /**
     * Assigned once in the constructor; the key literal is shared with every accessor below.
     */
    public final HashMap arguments;

    public OpenDeeplinkArgs(OffersDeepLink offerDeeplinkArguments) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null deep link is stored as is, so the key is present with a null value.
        hashMap.put("offer_deeplink_arguments", offerDeeplinkArguments);
    }

    @Override // navigation.NavDirections
    public final int getActionId() {
        return 2131364678;
    }

    @Nullable
    public final OffersDeepLink getOfferDeeplinkArguments() {
        return (OffersDeepLink) this.arguments.get("offer_deeplink_arguments");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || OpenDeeplinkArgs.class != o.getClass()) {
            return false;
        }
        OpenDeeplinkArgs that = (OpenDeeplinkArgs) o;
        // Presence of the key is compared first, then the values.
        if (this.arguments.containsKey("offer_deeplink_arguments") != that.arguments.containsKey("offer_deeplink_arguments")) {
            return false;
        }
        return getOfferDeeplinkArguments() == null ? that.getOfferDeeplinkArguments() == null : getOfferDeeplinkArguments().equals(that.getOfferDeeplinkArguments());
    }

    @Override // navigation.NavDirections
    @NonNull
    public final Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("offer_deeplink_arguments")) {
            OffersDeepLink offerDeeplinkArguments = (OffersDeepLink) this.arguments.get("offer_deeplink_arguments");
            // Null values go through putParcelable regardless of type; non-null values try
            // Parcelable first, then Serializable.
            if (Parcelable.class.isAssignableFrom(OffersDeepLink.class) || offerDeeplinkArguments == null) {
                __outBundle.putParcelable("offer_deeplink_arguments", Parcelable.class.cast(offerDeeplinkArguments));
            } else if (Serializable.class.isAssignableFrom(OffersDeepLink.class)) {
                __outBundle.putSerializable("offer_deeplink_arguments", Serializable.class.cast(offerDeeplinkArguments));
            } else {
                throw new UnsupportedOperationException(OffersDeepLink.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @Override
    public final int hashCode() {
        int result = 31 + (getOfferDeeplinkArguments() != null ? getOfferDeeplinkArguments().hashCode() : 0);
        // Uses getActionId rather than a literal; e.g. a null deep link gives (31 + 0) * 31 +
        // action id = 961 + action id.
        return (result * 31) + getActionId();
    }

    @Override
    public final String toString() {
        // The printed label is the literal OpenDeeplinkValleNexV3, not the class name.
        return "OpenDeeplinkValleNexV3(actionId=" + getActionId() + "){offerDeeplinkArguments=" + getOfferDeeplinkArguments() + "}";
    }
}
