/*
 * Holds the four navigation arguments of the missed-payment alert screen: transientReferenceId,
 * bankCard, bankAccount and ptpEntry. fromBundle validates a Bundle and copies each value into the
 * arguments map, and the typed getters read values back by the same keys. equals, hashCode and
 * toString all go through those getters, so two instances compare by map contents. An instance
 * made with the default constructor starts with an empty map, so its getters return null despite
 * their @NonNull marks.
 */
package app.ptp.alert;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class PtpPaymentAlertFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, with a String, a BankCardInfo, a BankPaymentInfo and a String as
     * values. The map is public and mutable, so anything put into it is seen by the getters,
     * equals and hashCode.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
	public static PtpPaymentAlertFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PtpPaymentAlertFragmentArgs missedPaymentTransferFragmentArgs = new PtpPaymentAlertFragmentArgs();
        // Presence of this key is decided by NavArgsHelper.hasArgument, not by bundle.containsKey
        // as for the other three keys. A missing value and a null value both throw
        // IllegalArgumentException.
        if (NavArgsHelper.hasArgument(bundle, PtpPaymentAlertFragmentArgs.class, "transientReferenceId")) {
            String transientReferenceId = bundle.getString("transientReferenceId");
            if (transientReferenceId == null) {
                throw new IllegalArgumentException("Argument \"transientReferenceId\" is marked as non-null but was passed a null value.");
            }
            missedPaymentTransferFragmentArgs.arguments.put("transientReferenceId", transientReferenceId);
        } else {
            throw new IllegalArgumentException("Required argument \"transientReferenceId\" is missing and does not have an android:defaultValue");
        }
        // Checks run in a fixed order, so a bundle missing several keys reports only the first.
        // For example, a bundle lacking both bankCard and ptpEntry fails on bankCard.
        if (!bundle.containsKey("bankCard")) {
            throw new IllegalArgumentException("Required argument \"bankCard\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(BankCardInfo.class) || Serializable.class.isAssignableFrom(BankCardInfo.class)) {
            // bundle.get returns the stored object unconverted, so a value of another type under
            // this key fails with ClassCastException rather than IllegalArgumentException.
            BankCardInfo bankCardInfo = (BankCardInfo) bundle.get("bankCard");
            if (bankCardInfo == null) {
                throw new IllegalArgumentException("Argument \"bankCard\" is marked as non-null but was passed a null value.");
            }
            missedPaymentTransferFragmentArgs.arguments.put("bankCard", bankCardInfo);
            if (!bundle.containsKey("bankAccount")) {
                throw new IllegalArgumentException("Required argument \"bankAccount\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(BankPaymentInfo.class) || Serializable.class.isAssignableFrom(BankPaymentInfo.class)) {
                BankPaymentInfo bankPaymentInfo = (BankPaymentInfo) bundle.get("bankAccount");
                if (bankPaymentInfo == null) {
                    throw new IllegalArgumentException("Argument \"bankAccount\" is marked as non-null but was passed a null value.");
                }
                missedPaymentTransferFragmentArgs.arguments.put("bankAccount", bankPaymentInfo);
                if (!bundle.containsKey("ptpEntry")) {
                    throw new IllegalArgumentException("Required argument \"ptpEntry\" is missing and does not have an android:defaultValue");
                }
                // getString returns null for a value that is not a String, so a wrongly typed
                // ptpEntry ends in the null-value IllegalArgumentException.
                String ptpEntry = bundle.getString("ptpEntry");
                if (ptpEntry == null) {
                    throw new IllegalArgumentException("Argument \"ptpEntry\" is marked as non-null but was passed a null value.");
                }
                missedPaymentTransferFragmentArgs.arguments.put("ptpEntry", ptpEntry);
                return missedPaymentTransferFragmentArgs;
            } else {
                throw new UnsupportedOperationException(BankPaymentInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new UnsupportedOperationException(BankCardInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    /**
     * Returns null only when the map lacks the key, which fromBundle never allows.
     */
    @NonNull
	public final BankPaymentInfo getBankAccount() {
        return (BankPaymentInfo) this.arguments.get("bankAccount");
    }

    @NonNull
	public final BankCardInfo getBankCard() {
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

    /**
     * Compares transientReferenceId, bankCard, bankAccount and ptpEntry in that order. For each
     * key it first checks that both maps hold it, then compares the values with null-tolerant
     * equals. The exact class check means subclasses never match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PtpPaymentAlertFragmentArgs.class != obj.getClass()) {
            return false;
        }
        PtpPaymentAlertFragmentArgs ptpPaymentAlertFragmentArgs = (PtpPaymentAlertFragmentArgs) obj;
        if (this.arguments.containsKey("transientReferenceId") != ptpPaymentAlertFragmentArgs.arguments.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null) {
            if (!getTransientReferenceId().equals(ptpPaymentAlertFragmentArgs.getTransientReferenceId())) {
                return false;
            }
        } else if (ptpPaymentAlertFragmentArgs.getTransientReferenceId() != null) {
            return false;
        }
        if (this.arguments.containsKey("bankCard") != ptpPaymentAlertFragmentArgs.arguments.containsKey("bankCard")) {
            return false;
        }
        if (getBankCard() != null) {
            if (!getBankCard().equals(ptpPaymentAlertFragmentArgs.getBankCard())) {
                return false;
            }
        } else if (ptpPaymentAlertFragmentArgs.getBankCard() != null) {
            return false;
        }
        if (this.arguments.containsKey("bankAccount") != ptpPaymentAlertFragmentArgs.arguments.containsKey("bankAccount")) {
            return false;
        }
        if (getBankAccount() != null) {
            if (!getBankAccount().equals(ptpPaymentAlertFragmentArgs.getBankAccount())) {
                return false;
            }
        } else if (ptpPaymentAlertFragmentArgs.getBankAccount() != null) {
            return false;
        }
        if (this.arguments.containsKey("ptpEntry") != ptpPaymentAlertFragmentArgs.arguments.containsKey("ptpEntry")) {
            return false;
        }
        // The last field decides the result directly: equal values or two nulls return true, and
        // anything else falls through to false.
        if (getPtpEntry() != null) {
            if (getPtpEntry().equals(ptpPaymentAlertFragmentArgs.getPtpEntry())) {
                return true;
            }
        } else if (ptpPaymentAlertFragmentArgs.getPtpEntry() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 plus the first hash, then multiplies by 31 before adding each later
        // field, with null counting as 0. For example, all four null gives 31*31*31*31 = 923521.
        // Overflow wraps silently, which is harmless for a hash.
        return (((((((getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0) + 31) * 31) + (getBankCard() != null ? getBankCard().hashCode() : 0)) * 31) + (getBankAccount() != null ? getBankAccount().hashCode() : 0)) * 31) + (getPtpEntry() != null ? getPtpEntry().hashCode() : 0);
    }

    @Override
	public final String toString() {
        // Prints each field through its getter, so a missing key shows as null.
        return "PtpPaymentAlertFragmentArgs{transientReferenceId=" + getTransientReferenceId() + ", bankCard=" + getBankCard() + ", bankAccount=" + getBankAccount() + ", ptpEntry=" + getPtpEntry() + "}";
    }
}
