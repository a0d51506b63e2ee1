/*
 * Holds two navigation arguments, a screen name and a card number, in a string-keyed map.
 * fromBundle fills the map: it reads both values from a Bundle and throws IllegalArgumentException
 * unless each one is present and non-null. The getters read back from the same map, and equals,
 * hashCode and toString are all built on those getters.
 */
package linkcard;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.util.HashMap;

@Instrumented
public final class LinkCardFormFragmentArgs implements NavArgs {
    /**
     * Keys are the literal strings "screenname" and "cardNumber". fromBundle puts both, while an
     * instance made with the implicit no-argument constructor stays empty and its getters return
     * null.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static LinkCardFormFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LinkCardFormFragmentArgs linkCardFormFragmentArgs = new LinkCardFormFragmentArgs();
        // screenname is checked first, so a bundle missing both arguments reports screenname. Its
        // presence is tested through NavArgsHelper, while cardNumber below uses
        // Bundle.containsKey.
        if (NavArgsHelper.hasArgument(bundle, LinkCardFormFragmentArgs.class, "screenname")) {
            String screenname = bundle.getString("screenname");
            if (screenname != null) {
                linkCardFormFragmentArgs.values.put("screenname", screenname);
                // Reached only after screenname is stored; a failure from here on throws, and the
                // half-filled object is never returned.
                if (bundle.containsKey("cardNumber")) {
                    String cardNumber = bundle.getString("cardNumber");
                    if (cardNumber != null) {
                        linkCardFormFragmentArgs.values.put("cardNumber", cardNumber);
                        return linkCardFormFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"screenname\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"screenname\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final String getCardNumber() {
        return (String) this.values.get("cardNumber");
    }

    @NonNull
    public final String getScreenName() {
        return (String) this.values.get("screenname");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LinkCardFormFragmentArgs.class != obj.getClass()) {
            return false;
        }
        LinkCardFormFragmentArgs linkCardFormFragmentArgs = (LinkCardFormFragmentArgs) obj;
        // Key presence is compared before value, so an absent key and a key mapped to null do not
        // count as equal.
        if (this.values.containsKey("screenname") != linkCardFormFragmentArgs.values.containsKey("screenname")) {
            return false;
        }
        if (getScreenName() == null ? linkCardFormFragmentArgs.getScreenName() != null : !getScreenName().equals(linkCardFormFragmentArgs.getScreenName())) {
            return false;
        }
        if (this.values.containsKey("cardNumber") != linkCardFormFragmentArgs.values.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() == null ? linkCardFormFragmentArgs.getCardNumber() == null : getCardNumber().equals(linkCardFormFragmentArgs.getCardNumber())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes in order, using 0 for null. A screen hash s and a card hash c
        // give (s + 31) * 31 + c, so two null arguments give 961; int overflow wraps.
        return (((getScreenName() != null ? getScreenName().hashCode() : 0) + 31) * 31) + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CoreLinkCardFormFragmentArgs{screenname=" + getScreenName() + ", cardNumber=" + getCardNumber() + "}";
    }
}
