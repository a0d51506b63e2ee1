/*
 * Keeps the payment fragment's three navigation arguments in one map: a transient reference id, a
 * payment id, and a BankCardInfo under the key cardNumber. fromBundle rebuilds them from a Bundle,
 * checking the keys in a fixed order and throwing on the first that is absent or null, so any
 * instance it returns has all three set. The getters read back from that map, and equals, hashCode
 * and toString all work through those getters.
 */
package app.brarodex;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class BraroDexPaymentFragmentArgs implements NavArgs {
    /**
     * Only fromBundle fills this map here; an instance made with the plain constructor answers
     * null from every getter.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static BraroDexPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BraroDexPaymentFragmentArgs braroDexPaymentFragmentArgs = new BraroDexPaymentFragmentArgs();
        // Checks run transientReferenceId, then paymentId, then cardNumber; for example a bundle
        // holding only transientReferenceId fails with the missing paymentId message and never
        // reaches cardNumber.
        if (NavArgsHelper.hasArgument(bundle, BraroDexPaymentFragmentArgs.class, "transientReferenceId")) {
            String transientReferenceId = bundle.getString("transientReferenceId");
            if (transientReferenceId != null) {
                braroDexPaymentFragmentArgs.arguments.put("transientReferenceId", transientReferenceId);
                if (bundle.containsKey("paymentId")) {
                    String paymentId = bundle.getString("paymentId");
                    if (paymentId != null) {
                        braroDexPaymentFragmentArgs.arguments.put("paymentId", paymentId);
                        if (bundle.containsKey("cardNumber")) {
                            // This test depends only on the BankCardInfo type, never on the
                            // bundle, so it either always passes or always throws.
                            if (Parcelable.class.isAssignableFrom(BankCardInfo.class) || Serializable.class.isAssignableFrom(BankCardInfo.class)) {
                                // Read through the untyped get and a cast, so a value of another
                                // type under this key throws ClassCastException instead of
                                // IllegalArgumentException.
                                BankCardInfo bankCardInfo = (BankCardInfo) bundle.get("cardNumber");
                                if (bankCardInfo != null) {
                                    braroDexPaymentFragmentArgs.arguments.put("cardNumber", bankCardInfo);
                                    return braroDexPaymentFragmentArgs;
                                }
                                throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
                            }
                            throw new UnsupportedOperationException(BankCardInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                        }
                        throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"paymentId\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"transientReferenceId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"transientReferenceId\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final BankCardInfo getCardNumber() {
        return (BankCardInfo) this.arguments.get("cardNumber");
    }

    @NonNull
    public final String getPaymentId() {
        return (String) this.arguments.get("paymentId");
    }

    @NonNull
    public final String getTransientReferenceId() {
        return (String) this.arguments.get("transientReferenceId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BraroDexPaymentFragmentArgs braroDexPaymentFragmentArgs = (BraroDexPaymentFragmentArgs) obj;
        // Each argument is compared first by whether its key is present and then null-safely by
        // value, so two instances with empty maps are equal.
        if (this.arguments.containsKey("transientReferenceId") != braroDexPaymentFragmentArgs.arguments.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() == null ? braroDexPaymentFragmentArgs.getTransientReferenceId() != null : !getTransientReferenceId().equals(braroDexPaymentFragmentArgs.getTransientReferenceId())) {
            return false;
        }
        if (this.arguments.containsKey("paymentId") != braroDexPaymentFragmentArgs.arguments.containsKey("paymentId")) {
            return false;
        }
        if (getPaymentId() == null ? braroDexPaymentFragmentArgs.getPaymentId() != null : !getPaymentId().equals(braroDexPaymentFragmentArgs.getPaymentId())) {
            return false;
        }
        if (this.arguments.containsKey("cardNumber") != braroDexPaymentFragmentArgs.arguments.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() == null ? braroDexPaymentFragmentArgs.getCardNumber() != null : !getCardNumber().equals(braroDexPaymentFragmentArgs.getCardNumber())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 plus the first hash, then for each later field multiplies by 31 and adds
        // its hash, with null counted as 0; three nulls give 31 * 31 * 31 = 29791. Equal instances
        // hold equal values and so hash alike.
        return (((((getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0) + 31) * 31) + (getPaymentId() != null ? getPaymentId().hashCode() : 0)) * 31) + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Absent arguments print as null, and the card appears through BankCardInfo's own
        // toString.
        return "BraroDexPaymentFragmentArgs{transientReferenceId=" + getTransientReferenceId() + ", paymentId=" + getPaymentId() + ", cardNumber=" + getCardNumber() + "}";
    }
}
