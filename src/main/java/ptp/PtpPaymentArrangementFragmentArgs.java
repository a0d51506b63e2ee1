/*
 * Holds the three navigation arguments transientReferenceId, bankCard and ptpEntry in a map keyed
 * by name. fromBundle builds it with checks: each key must be present with a non-null value, and
 * the first one that fails throws. The getters, equals, hashCode and toString all read that same
 * map.
 */
package ptp;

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
public final class PtpPaymentArrangementFragmentArgs implements NavArgs {
    /**
     * Only fromBundle fills this map. An instance made with the implicit no-argument constructor
     * starts empty, and its getters then return null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static PtpPaymentArrangementFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PtpPaymentArrangementFragmentArgs args = new PtpPaymentArrangementFragmentArgs();
        // The first key's presence is tested through NavArgsHelper.hasArgument, while the other
        // two keys use Bundle.containsKey directly.
        if (!NavArgsHelper.hasArgument(bundle, PtpPaymentArrangementFragmentArgs.class, "transientReferenceId")) {
            throw new IllegalArgumentException("Required argument \"transientReferenceId\" is missing and does not have an android:defaultValue");
        }
        String transientReferenceId = bundle.getString("transientReferenceId");
        if (transientReferenceId == null) {
            throw new IllegalArgumentException("Argument \"transientReferenceId\" is marked as non-null but was passed a null value.");
        }
        // Each value is stored as soon as it passes its checks, but any later failure throws, and
        // the partly filled args are never returned.
        HashMap arguments = args.arguments;
        arguments.put("transientReferenceId", transientReferenceId);
        if (!bundle.containsKey("bankCard")) {
            throw new IllegalArgumentException("Required argument \"bankCard\" is missing and does not have an android:defaultValue");
        }
        // This tests the BankCardInfo class itself, not the bundle value, so it passes or fails
        // the same way on every call.
        if (!Parcelable.class.isAssignableFrom(BankCardInfo.class)
                && !Serializable.class.isAssignableFrom(BankCardInfo.class)) {
            throw new UnsupportedOperationException(BankCardInfo.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A bundle value of another type makes this cast throw ClassCastException.
        BankCardInfo bankCard = (BankCardInfo) bundle.get("bankCard");
        if (bankCard == null) {
            throw new IllegalArgumentException("Argument \"bankCard\" is marked as non-null but was passed a null value.");
        }
        arguments.put("bankCard", bankCard);
        if (!bundle.containsKey("ptpEntry")) {
            throw new IllegalArgumentException("Required argument \"ptpEntry\" is missing and does not have an android:defaultValue");
        }
        String ptpEntry = bundle.getString("ptpEntry");
        if (ptpEntry == null) {
            throw new IllegalArgumentException("Argument \"ptpEntry\" is marked as non-null but was passed a null value.");
        }
        arguments.put("ptpEntry", ptpEntry);
        return args;
    }

    @NonNull
    public final BankCardInfo getBankCard() {
        // The result is non-null only because fromBundle rejected null. The map lookup itself can
        // return null.
        return (BankCardInfo) this.arguments.get("bankCard");
    }

    @NonNull
    public final String getPtpEntry() {
        return (String) this.arguments.get("ptpEntry");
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
        PtpPaymentArrangementFragmentArgs ptpPaymentArrangementFragmentArgs = (PtpPaymentArrangementFragmentArgs) obj;
        // For each key in turn, presence must match first, and then the values must be equal or
        // both null.
        if (this.arguments.containsKey("transientReferenceId") != ptpPaymentArrangementFragmentArgs.arguments.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() == null ? ptpPaymentArrangementFragmentArgs.getTransientReferenceId() != null : !getTransientReferenceId().equals(ptpPaymentArrangementFragmentArgs.getTransientReferenceId())) {
            return false;
        }
        if (this.arguments.containsKey("bankCard") != ptpPaymentArrangementFragmentArgs.arguments.containsKey("bankCard")) {
            return false;
        }
        if (getBankCard() == null ? ptpPaymentArrangementFragmentArgs.getBankCard() != null : !getBankCard().equals(ptpPaymentArrangementFragmentArgs.getBankCard())) {
            return false;
        }
        if (this.arguments.containsKey("ptpEntry") != ptpPaymentArrangementFragmentArgs.arguments.containsKey("ptpEntry")) {
            return false;
        }
        // For the last key, the result is true only when both ptpEntry values are null or equal.
        if (getPtpEntry() == null ? ptpPaymentArrangementFragmentArgs.getPtpEntry() == null : getPtpEntry().equals(ptpPaymentArrangementFragmentArgs.getPtpEntry())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the three values with multiplier 31, counting null as 0. With all three null
        // the result is (31*31)*31 = 29791, so equal args always hash alike.
        int hashCode = 31 + (getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0);
        return (((hashCode * 31) + (getBankCard() != null ? getBankCard().hashCode() : 0)) * 31) + (getPtpEntry() != null ? getPtpEntry().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the three values in the same order that equals compares them.
        StringBuilder sb = new StringBuilder();
        sb.append("PtpPaymentArrangementFragmentArgs{transientReferenceId=");
        sb.append(getTransientReferenceId());
        sb.append(", bankCard=");
        sb.append(getBankCard());
        sb.append(", ptpEntry=");
        sb.append(getPtpEntry());
        sb.append("}");
        return sb.toString();
    }
}
