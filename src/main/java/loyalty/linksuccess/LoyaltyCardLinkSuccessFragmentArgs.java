/*
 * Navigation arguments for the link-success screen, read from a Bundle into a map. fromBundle
 * requires both cardNumber and screenname as non-null strings and throws IllegalArgumentException
 * for a missing or null one, so its instances always return non-null values from both getters. An
 * instance made with the constructor has an empty map, and both getters return null. equals and
 * hashCode compare the presence and values of both keys.
 */
package loyalty.linksuccess;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class LoyaltyCardLinkSuccessFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; fromBundle is the only shown code that fills it.
     */
    public final HashMap args = new HashMap();

    @NonNull
    public static LoyaltyCardLinkSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LoyaltyCardLinkSuccessFragmentArgs __result = new LoyaltyCardLinkSuccessFragmentArgs();
        // cardNumber presence goes through NavArgsHelper.hasArgument, while screenname uses the
        // Bundle's plain containsKey.
        if (NavArgsHelper.hasArgument(bundle, LoyaltyCardLinkSuccessFragmentArgs.class,"cardNumber")) {
            String cardNumber;
            cardNumber = bundle.getString("cardNumber");
            // A present key can still hold null, which is rejected just like a missing key.
            if (cardNumber == null) {
                throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
            }
            __result.args.put("cardNumber", cardNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("screenname")) {
            String screenname;
            screenname = bundle.getString("screenname");
            if (screenname == null) {
                throw new IllegalArgumentException("Argument \"screenname\" is marked as non-null but was passed a null value.");
            }
            __result.args.put("screenname", screenname);
        } else {
            throw new IllegalArgumentException("Required argument \"screenname\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public final String getCardNumber() {
        return (String) args.get("cardNumber");
    }

    @NonNull
    public final String getScreenname() {
        return (String) args.get("screenname");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoyaltyCardLinkSuccessFragmentArgs that = (LoyaltyCardLinkSuccessFragmentArgs) object;
        // A key present on one side only makes the objects unequal even when both getters return
        // null.
        if (args.containsKey("cardNumber") != that.args.containsKey("cardNumber")) {
            return false;
        }
        // Null-safe: two nulls count as equal, and a null against a value does not.
        if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber()) : that.getCardNumber() != null) {
            return false;
        }
        if (args.containsKey("screenname") != that.args.containsKey("screenname")) {
            return false;
        }
        if (getScreenname() != null ? !getScreenname().equals(that.getScreenname()) : that.getScreenname() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Each null adds 0, so with both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
        result = 31 * result + (getScreenname() != null ? getScreenname().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "LoyaltyCardLinkSuccessFragmentArgs{"
                + "cardNumber=" + getCardNumber()
                + ", screenname=" + getScreenname()
                + "}";
    }
}
