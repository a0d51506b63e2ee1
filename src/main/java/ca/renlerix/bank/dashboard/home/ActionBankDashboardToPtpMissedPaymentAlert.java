/*
 * Builds the navigation request from the bank dashboard to the missed-payment alert screen,
 * keeping its four arguments in a map keyed by the names the destination reads. The constructor
 * fills every key and fixes the entry point to "dashboard". getArguments then copies the keys into
 * a Bundle, storing the two model objects as Parcelable or Serializable. equals and hashCode
 * compare the same four values, and hashCode also mixes in the action id.
 */
package ca.renlerix.bank.dashboard.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class ActionBankDashboardToPtpMissedPaymentAlert implements NavDirections {
    /**
     * Raw map from argument name to value; it is public and mutable, so a change made by any
     * caller is seen by getArguments, the getters, equals and hashCode alike.
     */
    public final HashMap arguments;

    @Override
    @NonNull
    public Bundle getArguments() {
        // Only keys present in the map are written, so a key removed from arguments is missing
        // from the Bundle rather than stored as null.
        Bundle result = new Bundle();

        if (arguments.containsKey("transientReferenceId")) {
            result.putString("transientReferenceId", (String) arguments.get("transientReferenceId"));
        }
        if (arguments.containsKey("bankCard")) {
            BankCardInfo bankCord = (BankCardInfo) arguments.get("bankCard");
            // The test is on the declared class, not on the value, so a null card still goes
            // through putParcelable and arrives as a null entry; the Serializable branch and the
            // exception are reached only when BankCardInfo itself is not Parcelable.
            if (Parcelable.class.isAssignableFrom(BankCardInfo.class) || bankCord == null) {
                result.putParcelable("bankCard", Parcelable.class.cast(bankCord));
            } else if (Serializable.class.isAssignableFrom(BankCardInfo.class)) {
                result.putSerializable("bankCard", Serializable.class.cast(bankCord));
            } else {
                throw new UnsupportedOperationException(BankCardInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        if (arguments.containsKey("bankAccount")) {
            // The payment object lives under the key "bankAccount" although the constructor names
            // it accountInfo; the destination must read that key.
            BankPaymentInfo bankPayment = (BankPaymentInfo) arguments.get("bankAccount");

            if (Parcelable.class.isAssignableFrom(BankPaymentInfo.class) || bankPayment == null) {
                result.putParcelable("bankAccount", Parcelable.class.cast(bankPayment));
            } else if (Serializable.class.isAssignableFrom(BankPaymentInfo.class)) {
                result.putSerializable("bankAccount", Serializable.class.cast(bankPayment));
            } else {
                throw new UnsupportedOperationException(BankPaymentInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        if (arguments.containsKey("ptpEntry")) {
            result.putString("ptpEntry", (String) arguments.get("ptpEntry"));
        }
        return result;
    }

    /**
     * All four keys are always put, so every containsKey check in getArguments and equals is true
     * for an instance built here; null card or payment values are stored as given.
     */
    public ActionBankDashboardToPtpMissedPaymentAlert(String transientReferenceId, BankCardInfo bankCard, BankPaymentInfo accountInfo) {
        arguments = new HashMap();
        arguments.put("transientReferenceId", transientReferenceId);
        arguments.put("bankCard", bankCard);
        arguments.put("bankAccount", accountInfo);
        // Callers cannot choose another entry point through this constructor.
        arguments.put("ptpEntry", "dashboard");
    }

    @Override
    public int getActionId() {
        return R.id.action_bankDashboard_to_ptpMissedPaymentAlertFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTransientReferenceId() {
        return (String) arguments.get("transientReferenceId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BankCardInfo getBankCard() {
        return (BankCardInfo) arguments.get("bankCard");
    }


    @SuppressWarnings("unchecked")
    @Nullable
    public BankPaymentInfo getBankAccount() {
        return (BankPaymentInfo) arguments.get("bankAccount");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPtpEntry() {
        return (String) arguments.get("ptpEntry");
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ActionBankDashboardToPtpMissedPaymentAlert that = (ActionBankDashboardToPtpMissedPaymentAlert) object;
        // Key presence is compared before value, so a missing key and a key mapped to null count
        // as different.
        if (arguments.containsKey("transientReferenceId") != that.arguments.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null ? !getTransientReferenceId().equals(that.getTransientReferenceId()) : that.getTransientReferenceId() != null) {
            return false;
        }
        if (arguments.containsKey("bankCard") != that.arguments.containsKey("bankCard")) {
            return false;
        }
        if (getBankCard() != null ? !getBankCard().equals(that.getBankCard()) : that.getBankCard() != null) {
            return false;
        }
        if (arguments.containsKey("bankAccount") != that.arguments.containsKey("bankAccount")) {
            return false;
        }
        if (getBankAccount() != null ? !getBankAccount().equals(that.getBankAccount()) : that.getBankAccount() != null) {
            return false;
        }
        if (arguments.containsKey("ptpEntry") != that.arguments.containsKey("ptpEntry")) {
            return false;
        }
        if (getPtpEntry() != null ? !getPtpEntry().equals(that.getPtpEntry()) : that.getPtpEntry() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each value is folded into a base-31 running total that starts at 1, with null adding 0:
        // ((((31 + h(id))·31 + h(card))·31 + h(account))·31 + h("dashboard"))·31 + actionId.
        result = 31 * result + (getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0);
        result = 31 * result + (getBankCard() != null ? getBankCard().hashCode() : 0);
        result = 31 * result + (getBankAccount() != null ? getBankAccount().hashCode() : 0);
        result = 31 * result + (getPtpEntry() != null ? getPtpEntry().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionBankDashboardToPtpMissedPaymentAlert(actionId=" + getActionId() + "){"
                + "transientReferenceId=" + getTransientReferenceId()
                + ", bankCard=" + getBankCard()
                + ", bankAccount=" + getBankAccount()
                + ", ptpEntry=" + getPtpEntry()
                + "}";
    }
}
