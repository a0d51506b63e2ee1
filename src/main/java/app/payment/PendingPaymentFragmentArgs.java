/*
 * Navigation arguments for the pending payment screen, stored in a HashMap keyed by argument name.
 * fromBundle checks three required non-null values in a fixed order: transientReferenceId, then
 * paymentId, then cardNumber. It stores each value before checking the next and throws
 * IllegalArgumentException at the first one that is missing or null. The getters read the map back
 * with casts. equals, hashCode and toString are all built from these same three entries, and other
 * bundle keys are ignored.
 */
package app.payment;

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
public final class PendingPaymentFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value. The getters cast on read, so a value of the wrong type stored
     * under a key fails only when it is read.
     */
    public final HashMap arguments = new HashMap();

    public PendingPaymentFragmentArgs() {
    }

    @NonNull
    public static PendingPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PendingPaymentFragmentArgs pendingPaymentFragmentArgs = new PendingPaymentFragmentArgs();
        // Presence is checked apart from nullness. A key that is present with a null value passes
        // here, then fails at the null check below with the "non-null" message.
        if (!NavArgsHelper.hasArgument(bundle, PendingPaymentFragmentArgs.class, "transientReferenceId")) {
            throw new IllegalArgumentException("Required argument \"transientReferenceId\" is missing and does not have an android:defaultValue");
        }
        String transientReferenceId = bundle.getString("transientReferenceId");
        if (transientReferenceId != null) {
            pendingPaymentFragmentArgs.arguments.put("transientReferenceId", transientReferenceId);
            if (!bundle.containsKey("paymentId")) {
                throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
            }
            String paymentId = bundle.getString("paymentId");
            if (paymentId != null) {
                pendingPaymentFragmentArgs.arguments.put("paymentId", paymentId);
                if (!bundle.containsKey("cardNumber")) {
                    throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
                }
                // This test depends only on the BankCardInfo class and not on the bundle. For a
                // given build it either always passes or always throws.
                if (!Parcelable.class.isAssignableFrom(BankCardInfo.class) && !Serializable.class.isAssignableFrom(BankCardInfo.class)) {
                    throw new UnsupportedOperationException(BankCardInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // bundle.get returns the stored object untyped, so a value of another class throws
                // ClassCastException here, not IllegalArgumentException.
                BankCardInfo bankCardInfo = (BankCardInfo) bundle.get("cardNumber");
                if (bankCardInfo != null) {
                    pendingPaymentFragmentArgs.arguments.put("cardNumber", bankCardInfo);
                    return pendingPaymentFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"paymentId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"transientReferenceId\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public final BankCardInfo getCardNumber() {
        // Returns null if no cardNumber entry was put, as with an instance built by the
        // no-argument constructor.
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
        if (obj != null && PendingPaymentFragmentArgs.class == obj.getClass()) {
            PendingPaymentFragmentArgs pendingPaymentFragmentArgs = (PendingPaymentFragmentArgs) obj;
            // Key presence is compared before the values. An absent key and a key mapped to null
            // both read back as null, and this step is what tells them apart.
            if (this.arguments.containsKey("transientReferenceId") != pendingPaymentFragmentArgs.arguments.containsKey("transientReferenceId")) {
                return false;
            }
            if (getTransientReferenceId() != null ? !getTransientReferenceId().equals(pendingPaymentFragmentArgs.getTransientReferenceId()) : pendingPaymentFragmentArgs.getTransientReferenceId() != null) {
                return false;
            }
            if (this.arguments.containsKey("paymentId") != pendingPaymentFragmentArgs.arguments.containsKey("paymentId")) {
                return false;
            }
            if (getPaymentId() != null ? !getPaymentId().equals(pendingPaymentFragmentArgs.getPaymentId()) : pendingPaymentFragmentArgs.getPaymentId() != null) {
                return false;
            }
            if (this.arguments.containsKey("cardNumber") != pendingPaymentFragmentArgs.arguments.containsKey("cardNumber")) {
                return false;
            }
            if (getCardNumber() != null ? !getCardNumber().equals(pendingPaymentFragmentArgs.getCardNumber()) : pendingPaymentFragmentArgs.getCardNumber() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 and folds in each field as result times 31 plus its hash, with null
        // counting as 0. With all three fields null: (0+31)*31 = 961, plus 0, then 961*31 = 29791,
        // plus 0. Overflow wraps silently, and equal instances always hash alike.
        return (((((getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0) + 31) * 31) + (getPaymentId() != null ? getPaymentId().hashCode() : 0)) * 31) + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PendingPaymentFragmentArgs{transientReferenceId=" + getTransientReferenceId() + ", paymentId=" + getPaymentId() + ", cardNumber=" + getCardNumber() + "}";
    }
}
