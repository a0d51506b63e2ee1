/*
 * Holds the navigation arguments of a screen whose single required argument is an
 * InteracPaymentData stored under the key paymentAmountData. fromBundle fills the map; it checks
 * the Bundle and throws rather than returning a partial object. getPaymentAmountData reads the
 * value back. equals, hashCode and toString are all built from that one value, so two instances
 * are equal exactly when their payloads are.
 */
package dispatch;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class ReviewPaymentArgs implements NavArgs {
    /**
     * Keyed by argument name. fromBundle adds the one entry, and nothing here removes it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ReviewPaymentArgs fromBundle(@NonNull Bundle bundle) {
        ReviewPaymentArgs reviewPaymentArgs = new ReviewPaymentArgs();
        // A missing key fails first, before any value is read, because the argument has no
        // default.
        if (!NavArgsHelper.hasArgument(bundle, ReviewPaymentArgs.class, "paymentAmountData")) {
            throw new IllegalArgumentException("Required argument \"paymentAmountData\" is missing and does not have an android:defaultValue");
        }
        // Both checks test fixed classes, so the outcome is the same on every call.
        if (!Parcelable.class.isAssignableFrom(InteracPaymentData.class)
                && !Serializable.class.isAssignableFrom(InteracPaymentData.class)) {
            throw new UnsupportedOperationException(InteracPaymentData.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        InteracPaymentData paymentAmountData = (InteracPaymentData) bundle.get("paymentAmountData");
        // The key may be present with a null value. That case is rejected separately because the
        // argument is non-null.
        if (paymentAmountData == null) {
            throw new IllegalArgumentException("Argument \"paymentAmountData\" is marked as non-null but was passed a null value.");
        }
        reviewPaymentArgs.arguments.put("paymentAmountData", paymentAmountData);
        return reviewPaymentArgs;
    }

    @NonNull
    public final InteracPaymentData getPaymentAmountData() {
        return (InteracPaymentData)this.arguments.get("paymentAmountData");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ReviewPaymentArgs.class == other.getClass()) {
            ReviewPaymentArgs that = (ReviewPaymentArgs)other;
            if (arguments.containsKey("paymentAmountData") != that.arguments.containsKey("paymentAmountData")) {
                return false;
            } else {
                // Key presence is compared first. The payloads are then compared with the
                // payload's own equals.
                return getPaymentAmountData() != null ? getPaymentAmountData().equals(that.getPaymentAmountData()) : that.getPaymentAmountData() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Example: a payload hash of 5 gives 36, and a null payload gives 31. Overflow wraps
        // silently in int arithmetic.
        return 31 + (getPaymentAmountData() != null ? getPaymentAmountData().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ReviewPaymentFragmentArgs{paymentAmountData=" + getPaymentAmountData() + "}";
    }
}
