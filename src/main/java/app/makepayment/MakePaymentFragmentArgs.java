/*
 * Parses and holds the make-payment screen's three navigation arguments. fromBundle checks the
 * bundle key by key in a fixed order: paymentInfo, then transientReferenceId, then cardNumber. It
 * throws on the first key that is missing, null or of an unusable type, so any instance it returns
 * holds all three. The values live in one map keyed by argument name, and the getters, equals,
 * hashCode and toString all read that map.
 */
package app.makepayment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;
import app.cardactivation.NavArgsHelper;

@Instrumented
public final class MakePaymentFragmentArgs implements NavArgs {
    /**
     * The map is keyed by the argument names. An instance made with the default constructor starts
     * with an empty map, so its getters return null until something fills it.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static MakePaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MakePaymentFragmentArgs makePaymentFragmentArgs = new MakePaymentFragmentArgs();
        // paymentInfo's presence is checked through NavArgsHelper.hasArgument with this class,
        // while the two later keys use bundle.containsKey directly.
        if (!NavArgsHelper.hasArgument(bundle, MakePaymentFragmentArgs.class, "paymentInfo")) {
            throw new IllegalArgumentException("Required argument \"paymentInfo\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(BankPaymentInfo.class) || Serializable.class.isAssignableFrom(BankPaymentInfo.class)) {
            BankPaymentInfo bankPaymentInfo = (BankPaymentInfo) bundle.get("paymentInfo");
            // A key that is present but holds null is rejected separately from an absent key, so
            // each case gets its own message.
            if (bankPaymentInfo != null) {
                makePaymentFragmentArgs.values.put("paymentInfo", bankPaymentInfo);
                if (!bundle.containsKey("transientReferenceId")) {
                    throw new IllegalArgumentException("Required argument \"transientReferenceId\" is missing and does not have an android:defaultValue");
                }
                // Bundle.getString returns null both for a stored null and for a value under this
                // key that is not a String, and either case reaches the non-null error below.
                String transientReferenceId = bundle.getString("transientReferenceId");
                if (transientReferenceId != null) {
                    makePaymentFragmentArgs.values.put("transientReferenceId", transientReferenceId);
                    if (!bundle.containsKey("cardNumber")) {
                        throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
                    } else if (Parcelable.class.isAssignableFrom(BankCardInfo.class) || Serializable.class.isAssignableFrom(BankCardInfo.class)) {
                        BankCardInfo bankCardInfo = (BankCardInfo) bundle.get("cardNumber");
                        if (bankCardInfo != null) {
                            makePaymentFragmentArgs.values.put("cardNumber", bankCardInfo);
                            // This is the only successful exit, reached once all three values are
                            // in the map.
                            return makePaymentFragmentArgs;
                        }
                        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
                    } else {
                        throw new UnsupportedOperationException(BankCardInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                }
                throw new IllegalArgumentException("Argument \"transientReferenceId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"paymentInfo\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(BankPaymentInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    @NonNull
    public final BankPaymentInfo getPaymentInfo() {
        // Casts whatever sits under the key without checking it. The result is null only when the
        // key is absent.
        return (BankPaymentInfo) this.values.get("paymentInfo");
    }

    @NonNull
    public final String getTransientReferenceId() {
        return (String) this.values.get("transientReferenceId");
    }

    @NonNull
    public final BankCardInfo getCardNumber() {
        return (BankCardInfo) this.values.get("cardNumber");
    }

    /**
     * Two instances are equal when, for each key in turn, both maps agree on whether the key is
     * present and the stored values are equal or both null. The first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MakePaymentFragmentArgs makePaymentFragmentArgs = (MakePaymentFragmentArgs) obj;
        if (this.values.containsKey("paymentInfo") != makePaymentFragmentArgs.values.containsKey("paymentInfo")) {
            return false;
        }
        if (getPaymentInfo() != null) {
            if (!getPaymentInfo().equals(makePaymentFragmentArgs.getPaymentInfo())) {
                return false;
            }
        } else if (makePaymentFragmentArgs.getPaymentInfo() != null) {
            return false;
        }
        if (this.values.containsKey("transientReferenceId") != makePaymentFragmentArgs.values.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null) {
            if (!getTransientReferenceId().equals(makePaymentFragmentArgs.getTransientReferenceId())) {
                return false;
            }
        } else if (makePaymentFragmentArgs.getTransientReferenceId() != null) {
            return false;
        }
        if (this.values.containsKey("cardNumber") != makePaymentFragmentArgs.values.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() != null ? getCardNumber().equals(makePaymentFragmentArgs.getCardNumber()) : makePaymentFragmentArgs.getCardNumber() == null) {
            z = true;
        }
        return z;
    }

    /**
     * Mixes the three values with multiplier 31, counting null as 0. For an empty map the result
     * is ((0 + 31) * 31 + 0) * 31 + 0 = 29791, and equal instances hash alike because equals
     * compares the same three values.
     */
    @Override
    public final int hashCode() {
        return ((((getPaymentInfo() != null ? getPaymentInfo().hashCode() : 0) + 31) * 31) + (getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0)) * 31 + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
    }

    /**
     * Produces MakePaymentFragmentArgs{paymentInfo=..., transientReferenceId=..., cardNumber=...},
     * showing each value through its own toString or as null.
     */
    @Override
    public final String toString() {
        return "MakePaymentFragmentArgs{paymentInfo=" + getPaymentInfo() + ", transientReferenceId=" + getTransientReferenceId() + ", cardNumber=" + getCardNumber() + "}";
    }
}
