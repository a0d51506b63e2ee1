/*
 * Navigation arguments for the payment arrangement review screen, read from a Bundle by fromBundle
 * and kept in a map under paymentAmountData and ptpEntry. fromBundle throws for a missing or null
 * value under either key, so an instance it returns holds both. The getters cast straight out of
 * the map. equals, hashCode and toString all work through those getters, so two instances compare
 * by value.
 */
package app.ptp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.navigation.NavArgs;
import app.cardactivation.NavArgsHelper;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class ReviewPtpArrangementArgs implements NavArgs {
    /**
     * A getter returns null for a key that was never put, which can only happen for an instance
     * made with the implicit no-argument constructor rather than fromBundle.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ReviewPtpArrangementArgs fromBundle(@NonNull Bundle bundle) {
        ReviewPtpArrangementArgs reviewPtpArrangementFragmentArgs = new ReviewPtpArrangementArgs();
        // paymentAmountData is checked and stored first, so a problem with it throws before
        // ptpEntry is looked at.
        if (!NavArgsHelper.hasArgument(bundle, ReviewPtpArrangementArgs.class, "paymentAmountData")) {
            throw new IllegalArgumentException(
                    "Required argument \"paymentAmountData\" is missing and does not have an android:defaultValue");
        }
        // This guards the untyped bundle.get below: the value type must be Parcelable or
        // Serializable to live in a Bundle. Otherwise UnsupportedOperationException is thrown even
        // when the key is present.
        if (!Parcelable.class.isAssignableFrom(PtpInteracPaymentData.class) &&
                !Serializable.class.isAssignableFrom(PtpInteracPaymentData.class)) {
            throw new UnsupportedOperationException(PtpInteracPaymentData.class.getName() +
                                                            " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A value of another type under this key makes the cast throw a ClassCastException.
        PtpInteracPaymentData paymentAmountData =
                (PtpInteracPaymentData) bundle.get("paymentAmountData");
        if (paymentAmountData == null) {
            throw new IllegalArgumentException(
                    "Argument \"paymentAmountData\" is marked as non-null but was passed a null value.");
        }
        reviewPtpArrangementFragmentArgs.arguments.put(
                "paymentAmountData", paymentAmountData);
        if (!bundle.containsKey("ptpEntry")) {
            throw new IllegalArgumentException(
                    "Required argument \"ptpEntry\" is missing and does not have an android:defaultValue");
        }
        // getString gives null both for a stored null and for a non-String value under the key, so
        // either case ends in the exception below.
        String ptpEntry = bundle.getString("ptpEntry");
        if (ptpEntry == null) {
            throw new IllegalArgumentException("Argument \"ptpEntry\" is marked as non-null but was passed a " +
                                                       "null value.");
        }
        reviewPtpArrangementFragmentArgs.arguments.put("ptpEntry", ptpEntry);
        return reviewPtpArrangementFragmentArgs;
    }

    @NonNull
    public final PtpInteracPaymentData getPaymentAmountData() {
        return (PtpInteracPaymentData) this.arguments.get("paymentAmountData");
    }

    @NonNull
    public final String getPtpEntry() {
        return (String) this.arguments.get("ptpEntry");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ReviewPtpArrangementArgs reviewPtpArrangementFragmentArgs = (ReviewPtpArrangementArgs) obj;
        // Key presence is compared before values. An instance missing a key differs from one
        // holding that key with a null value, even though both getters return null.
        if (this.arguments.containsKey("paymentAmountData") !=
                reviewPtpArrangementFragmentArgs.arguments.containsKey(
                        "paymentAmountData")) {
            return false;
        }
        if (getPaymentAmountData() != null ?
                !getPaymentAmountData().equals(reviewPtpArrangementFragmentArgs.getPaymentAmountData()) :
                reviewPtpArrangementFragmentArgs.getPaymentAmountData() != null) {
            return false;
        }
        if (this.arguments.containsKey("ptpEntry") !=
                reviewPtpArrangementFragmentArgs.arguments.containsKey("ptpEntry")) {
            return false;
        }
        if (getPtpEntry() != null ? !getPtpEntry().equals(reviewPtpArrangementFragmentArgs.getPtpEntry()) :
                reviewPtpArrangementFragmentArgs.getPtpEntry() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This computes (h1 + 31) * 31 + h2, using 0 for a null part; for example, h1 = 1 and h2 =
        // 2 give (1 + 31) * 31 + 2 = 994. Equal instances have equal getter values, so they get
        // equal hashes.
        return ((((getPaymentAmountData() != null ? getPaymentAmountData().hashCode() : 0) +
                31) * 31) + (getPtpEntry() != null ? getPtpEntry().hashCode() : 0));
    }

    @Override
    public final String toString() {
        // The printed label is ReviewPtpArrangementFragmentArgs, and each value appears through
        // its own toString.
        return "ReviewPtpArrangementFragmentArgs{paymentAmountData=" + getPaymentAmountData() + ", ptpEntry=" +
                getPtpEntry() + "}";
    }
}
