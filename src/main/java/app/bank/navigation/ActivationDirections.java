/*
 * Describes the navigation action to card activation, carrying a transient reference id, a card
 * number and a BankCardInfo. The constructor stores the three values in one map under fixed string
 * keys, getArguments copies them into a Bundle for the destination, and the typed getters read
 * them back. equals, hashCode and toString work from the same map, so two instances match only
 * when every argument matches. cardNumber and bankCardInfo are rejected when null, while
 * transientReferenceId is stored as given.
 */
package app.bank.navigation;

import androidx.navigation.NavDirections;

import hashing.HashCombiner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class ActivationDirections implements NavDirections {
    /**
     * Argument store keyed by name; the constructor, getArguments, the getters, equals and
     * hashCode all use the same literal keys, so a renamed key must change in every one of them.
     * The field is public, so keys can be removed from outside, which the containsKey checks below
     * account for.
     */
    public final HashMap values = new HashMap();

    public ActivationDirections(@NonNull String transientReferenceId, @NonNull String cardNumber, @NonNull BankCardInfo bankCardInfo) {
        // Stored before the null checks below; if either check throws, the constructor never
        // returns, so no partly filled instance escapes.
        this.values.put("transientReferenceId", transientReferenceId);
        if (cardNumber == null) {
            throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
        }
        this.values.put("cardNumber", cardNumber);
        if (bankCardInfo == null) {
            throw new IllegalArgumentException("Argument \"bankCardInfo\" is marked as non-null but was passed a null value.");
        }
        this.values.put("bankCardInfo", bankCardInfo);
    }

    @Override // navigation.NavDirections
    public int getActionId() {
        return R.id.a_account_overview_to_card_activation;
    }

    @Override // navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("transientReferenceId")) {
            bundle.putString("transientReferenceId", (String) this.values.get("transientReferenceId"));
        }
        if (this.values.containsKey("cardNumber")) {
            bundle.putString("cardNumber", (String) this.values.get("cardNumber"));
        }
        if (this.values.containsKey("bankCardInfo")) {
            BankCardInfo bankCardInfo = (BankCardInfo) this.values.get("bankCardInfo");
            // The branch is chosen from the declared class, not from the value, so every instance
            // takes the same path; a null value also goes to putParcelable, since Class.cast
            // passes null through.
            if (Parcelable.class.isAssignableFrom(BankCardInfo.class) || bankCardInfo == null) {
                bundle.putParcelable("bankCardInfo", Parcelable.class.cast(bankCardInfo));
            } else if (Serializable.class.isAssignableFrom(BankCardInfo.class)) {
                bundle.putSerializable("bankCardInfo", Serializable.class.cast(bankCardInfo));
            } else {
                throw new UnsupportedOperationException(BankCardInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @NonNull
    public BankCardInfo getBankCardInfo() {
        return (BankCardInfo) this.values.get("bankCardInfo");
    }

    @NonNull
    public String getCardNumber() {
        return (String) this.values.get("cardNumber");
    }

    @NonNull
    public String getTransientReferenceId() {
        return (String) this.values.get("transientReferenceId");
    }

    public int hashCode() {
        // Missing values count as 0. With a null transientReferenceId and cardNumber the first
        // argument is ((0 + 31) * 31 + 0) * 31 = 29791, which goes to HashCombiner.combine with
        // the bankCardInfo hash, 31 and the action id.
        return HashCombiner.combine((((getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0) + 31) * 31 + (getCardNumber() != null ? getCardNumber().hashCode() : 0)) * 31, getBankCardInfo() != null ? getBankCardInfo().hashCode() : 0, 31, R.id.a_account_overview_to_card_activation);
    }

    public String toString() {
        return "CtbBankCardActivationNavigationEntryPoint(actionId=" + getActionId() + "){transientReferenceId=" + getTransientReferenceId() + ", cardNumber=" + getCardNumber() + ", bankCardInfo=" + getBankCardInfo() + "}";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActivationDirections.class != obj.getClass()) {
            return false;
        }
        ActivationDirections activationDirections = (ActivationDirections) obj;
        // Each argument is compared in two steps, key presence first and then a null-safe equals,
        // so an absent key and a key mapped to null are treated as different.
        if (this.values.containsKey("transientReferenceId") != activationDirections.values.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null) {
            if (!getTransientReferenceId().equals(activationDirections.getTransientReferenceId())) {
                return false;
            }
        } else if (activationDirections.getTransientReferenceId() != null) {
            return false;
        }
        if (this.values.containsKey("cardNumber") != activationDirections.values.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() != null) {
            if (!getCardNumber().equals(activationDirections.getCardNumber())) {
                return false;
            }
        } else if (activationDirections.getCardNumber() != null) {
            return false;
        }
        if (this.values.containsKey("bankCardInfo") != activationDirections.values.containsKey("bankCardInfo")) {
            return false;
        }
        if (getBankCardInfo() != null) {
            if (!getBankCardInfo().equals(activationDirections.getBankCardInfo())) {
                return false;
            }
        } else if (activationDirections.getBankCardInfo() != null) {
            return false;
        }
        return true;
    }
}
