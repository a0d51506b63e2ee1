/*
 * Holds the two navigation arguments for the card selection screen in a HashMap keyed by argument
 * name: a transient reference id string and a BankCardInfo. fromBundle is the path that fills the
 * map. It checks each argument for presence and for null, and throws on the first failure. The
 * getters read values back from the map, and equals, hashCode and toString are built on those
 * getters.
 */
package app.interac.payment;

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
public final class PaymentCardSelectionArgs implements NavArgs {
    /**
     * An instance made with the implicit no-argument constructor keeps this map empty, so both
     * getters then return null despite their annotations.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static PaymentCardSelectionArgs fromBundle(@NonNull Bundle bundle) {
        PaymentCardSelectionArgs paymentCardSelectionArgs = new PaymentCardSelectionArgs();
        // transientReferenceId is checked first, so a bundle that lacks both arguments reports
        // this one.
        if (!NavArgsHelper.hasArgument(bundle, PaymentCardSelectionArgs.class, "transientReferenceId")) {
            throw new IllegalArgumentException("Required argument \"transientReferenceId\" is missing and does not have an android:defaultValue");
        }
        String transientReferenceId = bundle.getString("transientReferenceId");
        if (transientReferenceId == null) {
            throw new IllegalArgumentException("Argument \"transientReferenceId\" is marked as non-null but was passed a null value.");
        }
        paymentCardSelectionArgs.arguments.put("transientReferenceId", transientReferenceId);
        if (!bundle.containsKey("cardNumber")) {
            throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
        }
        // Both sides test class constants, so this check gives the same outcome on every call. It
        // throws only if BankCardInfo implements neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(BankCardInfo.class) && !Serializable.class.isAssignableFrom(BankCardInfo.class)) {
            throw new UnsupportedOperationException(BankCardInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The cast throws ClassCastException if something other than a BankCardInfo is stored
        // under this key.
        BankCardInfo bankCardInfo = (BankCardInfo) bundle.get("cardNumber");
        if (bankCardInfo == null) {
            throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
        }
        paymentCardSelectionArgs.arguments.put("cardNumber", bankCardInfo);
        return paymentCardSelectionArgs;
    }

    /**
     * Returns whatever is stored under the key, which is null when the map lacks it.
     */
    @NonNull
    public final BankCardInfo getCardNumber() {
        return (BankCardInfo) this.arguments.get("cardNumber");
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
        if (obj == null || PaymentCardSelectionArgs.class != obj.getClass()) {
            return false;
        }
        PaymentCardSelectionArgs paymentCardSelectionArgs = (PaymentCardSelectionArgs) obj;
        // Presence of each key is compared before its value. An instance that lacks a key
        // therefore never equals one that holds it, even when the held value is null.
        if (this.arguments.containsKey("transientReferenceId") != paymentCardSelectionArgs.arguments.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null) {
            if (!getTransientReferenceId().equals(paymentCardSelectionArgs.getTransientReferenceId())) {
                return false;
            }
        } else if (paymentCardSelectionArgs.getTransientReferenceId() != null) {
            return false;
        }
        if (this.arguments.containsKey("cardNumber") != paymentCardSelectionArgs.arguments.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() != null) {
            if (!getCardNumber().equals(paymentCardSelectionArgs.getCardNumber())) {
                return false;
            }
        } else if (paymentCardSelectionArgs.getCardNumber() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This equals starting at 1 and folding in each field with 31, with null counting as 0.
        // With both fields null the result is (0 + 31) * 31 + 0 = 961.
        return (((getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0) + 31) * 31) + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label reads PaymentCardSelectionFragmentArgs, not the class name.
        return "PaymentCardSelectionFragmentArgs{transientReferenceId=" + getTransientReferenceId() + ", cardNumber=" + getCardNumber() + "}";
    }
}
