/*
 * Holds two required string navigation arguments, screenname and cardNumber, which fromBundle
 * reads from a Bundle. Both values live in the arguments map, and the getters, equals, hashCode
 * and toString all read through that map. A new instance starts with an empty map, so until
 * fromBundle fills it the getters return null despite their @NonNull annotations.
 */
package ca.renlerix.retail.loyaltycards.linkcard;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.util.HashMap;

@Instrumented
public final class LinkCardFormFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names; the getters cast the stored values back to String.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static LinkCardFormFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LinkCardFormFragmentArgs __outArgs = new LinkCardFormFragmentArgs();
        // screenname's presence is checked through NavArgsHelper, while cardNumber below uses
        // containsKey; either missing key throws IllegalArgumentException.
        if (!NavArgsHelper.hasArgument(
                bundle, LinkCardFormFragmentArgs.class, "screenname"
        )) {
            throw new IllegalArgumentException(
                    "Required argument \"screenname\" is missing and does not have an android:defaultValue"
            );
        }

        String screenname = bundle.getString("screenname");
        // A key that is present but holds null is rejected too, so both values are non-null after
        // a successful call.
        if (screenname == null) {
            throw new IllegalArgumentException(
                    "Argument \"screenname\" is marked as non-null but was passed a null value."
            );
        }

        __outArgs.arguments.put("screenname", screenname);

        if (!bundle.containsKey("cardNumber")) {
            throw new IllegalArgumentException(
                    "Required argument \"cardNumber\" is missing and does not have an android:defaultValue"
            );
        }

        String cardNumber = bundle.getString("cardNumber");
        if (cardNumber == null) {
            throw new IllegalArgumentException(
                    "Argument \"cardNumber\" is marked as non-null but was passed a null value."
            );
        }

        __outArgs.arguments.put("cardNumber", cardNumber);
        return __outArgs;
    }

    @NonNull
    public final String getCardNumber() {
        return (String) arguments.get("cardNumber");
    }

    @NonNull
    public final String getScreenname() {
        return (String) arguments.get("screenname");
    }

    /**
     * Compares presence of each key, then its value, null-safely; two instances built from bundles
     * with equal strings compare equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && LinkCardFormFragmentArgs.class == object.getClass()) {
                LinkCardFormFragmentArgs that = (LinkCardFormFragmentArgs) object;
                if (arguments.containsKey("screenname") != that.arguments.containsKey("screenname")) {
                    return false;
                } else if (getScreenname() != null ? !getScreenname().equals(that.getScreenname())
                        : that.getScreenname() != null) {
                    return false;
                } else if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
                    return false;
                } else {
                    return getCardNumber() == null ? that.getCardNumber() == null :
                            getCardNumber().equals(that.getCardNumber());
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: with both values null, result becomes 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961.
        int result = 1;
        result = 31 * result + (getScreenname() != null ? getScreenname().hashCode() : 0);
        result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "LinkCardFormFragmentArgs{" +
                "screenname=" + getScreenname() +
                ", cardNumber=" + getCardNumber() +
                "}";
    }

}
