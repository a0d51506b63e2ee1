/*
 * Describes the navigation action to the card holder info destination, carrying a transient
 * reference id and a BankPaymentInfo. The payment info is taken as bankPaymentInfo but stored,
 * bundled, read back and printed under the name bankProfileInfo, so the receiving side must look
 * it up by that key. Only the payment info is null-checked; the id is stored as given.
 * getArguments, the getters, equals and hashCode all work from the one values map.
 */
package app.bank.navigation;

import androidx.navigation.NavDirections;

import hashing.HashCombiner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class CardholderInfoDirections implements NavDirections {
    public final HashMap values = new HashMap();

    public CardholderInfoDirections(@NonNull String transientReferenceId, @NonNull BankPaymentInfo bankPaymentInfo) {
        // Stored first and without a check, so a null id reaches the Bundle as a null string.
        this.values.put("transientReferenceId", transientReferenceId);
        if (bankPaymentInfo == null) {
            // The message names bankProfileInfo, the key the value is kept under, rather than the
            // parameter name.
            throw new IllegalArgumentException("Argument \"bankProfileInfo\" is marked as non-null but was passed a null value.");
        }
        this.values.put("bankProfileInfo", bankPaymentInfo);
    }

    @Override // navigation.NavDirections
    public int getActionId() {
        return R.id.a_account_overview_to_ctb_bank_card_holder_info;
    }

    @Override // navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("transientReferenceId")) {
            bundle.putString("transientReferenceId", (String) this.values.get("transientReferenceId"));
        }
        if (this.values.containsKey("bankProfileInfo")) {
            BankPaymentInfo bankPaymentInfo = (BankPaymentInfo) this.values.get("bankProfileInfo");
            // Decided by BankPaymentInfo's declared class, so every instance takes the same
            // branch; the null test sends a null value to putParcelable, which Class.cast lets
            // through.
            if (Parcelable.class.isAssignableFrom(BankPaymentInfo.class) || bankPaymentInfo == null) {
                bundle.putParcelable("bankProfileInfo", Parcelable.class.cast(bankPaymentInfo));
            } else if (Serializable.class.isAssignableFrom(BankPaymentInfo.class)) {
                bundle.putSerializable("bankProfileInfo", Serializable.class.cast(bankPaymentInfo));
            } else {
                throw new UnsupportedOperationException(BankPaymentInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Reads the bankProfileInfo key; returns null only if that key was removed from the public
     * map.
     */
    @NonNull
    public BankPaymentInfo getBankProfileInfo() {
        return (BankPaymentInfo) this.values.get("bankProfileInfo");
    }

    @NonNull
    public String getTransientReferenceId() {
        return (String) this.values.get("transientReferenceId");
    }

    public int hashCode() {
        // Absent values count as 0: with a null id the first argument is (0 + 31) * 31 = 961,
        // combined with the payment info hash, 31 and the action id.
        return HashCombiner.combine(((getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0) + 31) * 31, getBankProfileInfo() != null ? getBankProfileInfo().hashCode() : 0, 31, R.id.a_account_overview_to_ctb_bank_card_holder_info);
    }

    public String toString() {
        return "CtbBankCardholderInfoCli(actionId=" + getActionId() + "){transientReferenceId=" + getTransientReferenceId() + ", bankProfileInfo=" + getBankProfileInfo() + "}";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CardholderInfoDirections.class != obj.getClass()) {
            return false;
        }
        CardholderInfoDirections cardholderInfoDirections = (CardholderInfoDirections) obj;
        // For each argument, key presence must match before the values are compared null-safely.
        if (this.values.containsKey("transientReferenceId") != cardholderInfoDirections.values.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null) {
            if (!getTransientReferenceId().equals(cardholderInfoDirections.getTransientReferenceId())) {
                return false;
            }
        } else if (cardholderInfoDirections.getTransientReferenceId() != null) {
            return false;
        }
        if (this.values.containsKey("bankProfileInfo") != cardholderInfoDirections.values.containsKey("bankProfileInfo")) {
            return false;
        }
        if (getBankProfileInfo() != null) {
            if (!getBankProfileInfo().equals(cardholderInfoDirections.getBankProfileInfo())) {
                return false;
            }
        } else if (cardholderInfoDirections.getBankProfileInfo() != null) {
            return false;
        }
        return true;
    }
}
