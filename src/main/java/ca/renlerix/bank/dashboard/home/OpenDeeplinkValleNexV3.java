/*
 * Navigation request that opens an offers deep link and carries one argument, an OffersDeepLink
 * under "offer_deeplink_arguments". getArguments writes it to a Bundle as Parcelable or
 * Serializable, and equals and hashCode compare that one value, with hashCode also mixing in the
 * action id.
 */
package ca.renlerix.bank.dashboard.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.renlerix.retail.loyalty.offers.v3.offers.deeplink.OffersDeepLink;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class OpenDeeplinkValleNexV3 implements NavDirections {
    /**
     * Public, mutable map; changes made by any caller show up in getArguments, the getter, equals
     * and hashCode.
     */
    public final HashMap arguments;

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("offer_deeplink_arguments")) {
            OffersDeepLink argument = (OffersDeepLink) arguments.get("offer_deeplink_arguments");
            // A null link takes the Parcelable branch whatever the class is, giving a null Bundle
            // entry; the exception is thrown only when OffersDeepLink is neither Parcelable nor
            // Serializable.
            if (Parcelable.class.isAssignableFrom(OffersDeepLink.class) || argument == null) {
                result.putParcelable("offer_deeplink_arguments", Parcelable.class.cast(argument));
            } else if (Serializable.class.isAssignableFrom(OffersDeepLink.class)) {
                result.putSerializable("offer_deeplink_arguments", Serializable.class.cast(argument));
            } else {
                throw new UnsupportedOperationException(OffersDeepLink.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    public OpenDeeplinkValleNexV3(OffersDeepLink offersV3) {
        this.arguments = new HashMap();
        // The value is stored without a null check, so a null link is accepted and later written
        // as a null entry.
        this.arguments.put("offer_deeplink_arguments", offersV3);
    }

    @Override
    public int getActionId() {
        return R.id.openDeeplinkValleNexV3;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OffersDeepLink getOfferDeeplinkArguments() {
        return (OffersDeepLink) this.arguments.get("offer_deeplink_arguments");
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OpenDeeplinkValleNexV3 openDeeplinkValleNexV3 = (OpenDeeplinkValleNexV3) obj;
        if (this.arguments.containsKey("offer_deeplink_arguments") != openDeeplinkValleNexV3.arguments.containsKey("offer_deeplink_arguments")) {
            return false;
        }
        // Both null counts as equal; otherwise the link's own equals decides.
        if (getOfferDeeplinkArguments() == null ? openDeeplinkValleNexV3.getOfferDeeplinkArguments() == null : getOfferDeeplinkArguments().equals(openDeeplinkValleNexV3.getOfferDeeplinkArguments())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The result is (31 + h(link))·31 + actionId, with a null link adding 0.
        result = 31 * result + (getOfferDeeplinkArguments() != null ? getOfferDeeplinkArguments().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "OpenDeeplinkValleNexV3(actionId=" + getActionId() + "){offerDeeplinkArguments=" + getOfferDeeplinkArguments() + "}";
    }
}
