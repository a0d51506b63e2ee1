/*
 * Navigation arguments for the review PTP payment screen. fromBundle reads them from a Bundle and
 * stores them in a map under "paymentAmountData" and "ptpEntry". It rejects a missing or null
 * value for either key with IllegalArgumentException, so the getters return non-null values for
 * args built that way. equals, hashCode and toString all use both entries.
 */
package app.ptp.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class ReviewPtpPaymentFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names; the values are the PtpInteracPaymentData and the ptpEntry
     * String.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ReviewPtpPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ReviewPtpPaymentFragmentArgs reviewPtpPaymentFragmentArgs = new ReviewPtpPaymentFragmentArgs();
        // Both arguments are required and no default is applied; a missing key fails before
        // anything is stored.
        if (!NavArgsHelper.hasArgument(bundle, ReviewPtpPaymentFragmentArgs.class, "paymentAmountData")) {
            throw new IllegalArgumentException("Required argument \"paymentAmountData\" is missing and does not have an android:defaultValue");
        }
        // This check runs on the class, not the value: it fails only if PtpInteracPaymentData
        // implements neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(PtpInteracPaymentData.class) && !Serializable.class.isAssignableFrom(PtpInteracPaymentData.class)) {
            throw new UnsupportedOperationException(PtpInteracPaymentData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns Object, so the cast throws ClassCastException if the stored value is
        // of another type.
        PtpInteracPaymentData ptpInteracPaymentData = (PtpInteracPaymentData) bundle.get("paymentAmountData");
        if (ptpInteracPaymentData == null) {
            throw new IllegalArgumentException("Argument \"paymentAmountData\" is marked as non-null but was passed a null value.");
        }
        reviewPtpPaymentFragmentArgs.arguments.put("paymentAmountData", ptpInteracPaymentData);
        if (!bundle.containsKey("ptpEntry")) {
            throw new IllegalArgumentException("Required argument \"ptpEntry\" is missing and does not have an android:defaultValue");
        }
        // getString returns null both for a null value and for a non-String value under this key,
        // so both cases reach the null check below.
        String ptpEntry = bundle.getString("ptpEntry");
        if (ptpEntry == null) {
            throw new IllegalArgumentException("Argument \"ptpEntry\" is marked as non-null but was passed a null value.");
        }
        reviewPtpPaymentFragmentArgs.arguments.put("ptpEntry", ptpEntry);
        return reviewPtpPaymentFragmentArgs;
    }

    @NonNull
    public PtpInteracPaymentData getPaymentAmountData() {
        // Non-null for objects built by fromBundle; an instance made with the constructor alone
        // has an empty map, and this then returns null.
        return (PtpInteracPaymentData) this.arguments.get("paymentAmountData");
    }

    @NonNull
    public String getPtpEntry() {
        return (String) this.arguments.get("ptpEntry");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ReviewPtpPaymentFragmentArgs reviewPtpPaymentFragmentArgs = (ReviewPtpPaymentFragmentArgs) obj;
        // Key presence is compared first, so an args object lacking a key never equals one that
        // holds it, even when the held value is null.
        if (this.arguments.containsKey("paymentAmountData") != reviewPtpPaymentFragmentArgs.arguments.containsKey("paymentAmountData")) {
            return false;
        }
        if (getPaymentAmountData() == null ? reviewPtpPaymentFragmentArgs.getPaymentAmountData() != null : !getPaymentAmountData().equals(reviewPtpPaymentFragmentArgs.getPaymentAmountData())) {
            return false;
        }
        if (this.arguments.containsKey("ptpEntry") != reviewPtpPaymentFragmentArgs.arguments.containsKey("ptpEntry")) {
            return false;
        }
        return getPtpEntry() == null ? reviewPtpPaymentFragmentArgs.getPtpEntry() == null : getPtpEntry().equals(reviewPtpPaymentFragmentArgs.getPtpEntry());
    }

    @Override
    public int hashCode() {
        // Example: with a data hash of 7 and a ptpEntry hash of 3, the result is (7 + 31) * 31 + 3
        // = 1181.
        return ((((getPaymentAmountData() != null ? getPaymentAmountData().hashCode() : 0) + 31) * 31) + (getPtpEntry() != null ? getPtpEntry().hashCode() : 0));
    }

    @Override
    public String toString() {
        // Both values are rendered through string concatenation, so a null value prints as "null".
        return "ReviewPtpPaymentFragmentArgs{paymentAmountData=" + getPaymentAmountData() + ", ptpEntry=" + getPtpEntry() + "}";
    }
}
