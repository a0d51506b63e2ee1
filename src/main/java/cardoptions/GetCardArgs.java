/*
 * Navigation direction to the link-card destination for the get-card flow. It carries two string
 * arguments: screenname, fixed to getCard, and cardNumber, set to an empty string. getArguments
 * copies whichever keys are present into a Bundle for the navigation component, and equals,
 * hashCode and toString read the same two values through the getters. Two freshly built instances
 * compare equal and hash alike.
 */
package cardoptions;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ca.renlerix.retail.loyaltycards.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
@SuppressWarnings("unused")
public final class GetCardArgs implements NavDirections {
    /**
     * The map is public and mutable, and the getters cast its values to String, so a non-String
     * stored under either key makes them throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public GetCardArgs() {
        arguments.put("screenname", "getCard");
        // An empty string rather than null, so the Bundle always carries a cardNumber value.
        arguments.put("cardNumber", "");
    }

    @Override
    public int getActionId() {
        return R.id.open_ctt_loyalty_link_card_fragment_for_getCard;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    @NonNull
    public String getCardNumber() {
        return (String) arguments.get("cardNumber");
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    @NonNull
    public String getScreenname() {
        return (String) arguments.get("screenname");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }

        GetCardArgs that = (GetCardArgs) object;

        // Key presence is compared before the value, because a missing key and a key mapped to
        // null both return null from get.
        if (this.arguments.containsKey("screenname") != that.arguments.containsKey("screenname")) {
            return false;
        }
        if (getScreenname() != null ? !getScreenname().equals(that.getScreenname()) : that.getScreenname() != null) {
            return false;
        }
        if (this.arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber()) : that.getCardNumber() != null) {
            return false;
        }

        return true;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // Keys absent from the map are skipped rather than written as null entries.
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("screenname")) {
            String screenname = (String) arguments.get("screenname");
            __outBundle.putString("screenname", screenname);
        }
        if (arguments.containsKey("cardNumber")) {
            String cardNumber = (String) arguments.get("cardNumber");
            __outBundle.putString("cardNumber", cardNumber);
        }
        return __outBundle;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // This uses the 31-multiplier hash over the same two values that equals compares, plus the
        // constant action id, so equal instances produce equal hashes.
        result = 31 * result + (getScreenname() != null ? getScreenname().hashCode() : 0);
        result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "OpenCttLoyaltyLinkCardFragmentForGetCard(actionId=" + getActionId() + "){" +
                "screenname=" + getScreenname() +
                ", cardNumber=" + getCardNumber() +
                "}";
    }

}
