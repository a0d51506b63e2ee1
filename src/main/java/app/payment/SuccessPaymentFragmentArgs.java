/*
 * Navigation arguments for the payment success screen, stored in a HashMap keyed by argument name.
 * fromBundle requires transientReferenceId and then cardNumber. It stores the first before
 * checking the second and throws IllegalArgumentException for a missing key or a null value. The
 * getters cast the map values back. equals, hashCode and toString use only these two entries, and
 * other bundle keys are ignored.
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
public final class SuccessPaymentFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value. The getters cast on read, so a value of the wrong type fails
     * only when it is read.
     */
    public final HashMap arguments = new HashMap();

    public SuccessPaymentFragmentArgs() {
    }

    @NonNull
    public static SuccessPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SuccessPaymentFragmentArgs successPaymentFragmentArgs = new SuccessPaymentFragmentArgs();
        // A key that is present with a null value passes this presence check, then fails at the
        // null check below with the "non-null" message.
        if (!NavArgsHelper.hasArgument(bundle, SuccessPaymentFragmentArgs.class, "transientReferenceId")) {
            throw new IllegalArgumentException("Required argument \"transientReferenceId\" is missing and does not have an android:defaultValue");
        }
        String transientReferenceId = bundle.getString("transientReferenceId");
        if (transientReferenceId != null) {
            successPaymentFragmentArgs.arguments.put("transientReferenceId", transientReferenceId);
            if (!bundle.containsKey("cardNumber")) {
                throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
            }
            // This test depends only on the BankCardInfo class, so for a given build it either
            // always passes or always throws.
            if (!Parcelable.class.isAssignableFrom(BankCardInfo.class) && !Serializable.class.isAssignableFrom(BankCardInfo.class)) {
                throw new UnsupportedOperationException(BankCardInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A cardNumber value of another class throws ClassCastException here, not
            // IllegalArgumentException.
            BankCardInfo bankCardInfo = (BankCardInfo) bundle.get("cardNumber");
            if (bankCardInfo != null) {
                successPaymentFragmentArgs.arguments.put("cardNumber", bankCardInfo);
                return successPaymentFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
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
    public final String getTransientReferenceId() {
        return (String) this.arguments.get("transientReferenceId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SuccessPaymentFragmentArgs.class == obj.getClass()) {
            SuccessPaymentFragmentArgs successPaymentFragmentArgs = (SuccessPaymentFragmentArgs) obj;
            // Key presence is compared before the values, so an absent key and a key mapped to
            // null do not count as equal.
            if (this.arguments.containsKey("transientReferenceId") != successPaymentFragmentArgs.arguments.containsKey("transientReferenceId")) {
                return false;
            }
            if (getTransientReferenceId() != null ? !getTransientReferenceId().equals(successPaymentFragmentArgs.getTransientReferenceId()) : successPaymentFragmentArgs.getTransientReferenceId() != null) {
                return false;
            }
            if (this.arguments.containsKey("cardNumber") != successPaymentFragmentArgs.arguments.containsKey("cardNumber")) {
                return false;
            }
            if (getCardNumber() != null ? !getCardNumber().equals(successPaymentFragmentArgs.getCardNumber()) : successPaymentFragmentArgs.getCardNumber() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 31, folds in the first hash, multiplies by 31 and adds the second, with null
        // counting as 0. With both fields null: (0+31)*31 = 961, plus 0, giving 961.
        return (((getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0) + 31) * 31) + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SuccessPaymentFragmentArgs{transientReferenceId=" + getTransientReferenceId() + ", cardNumber=" + getCardNumber() + "}";
    }
}
