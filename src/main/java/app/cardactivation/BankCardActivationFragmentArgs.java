/*
 * Turns a navigation Bundle into three required, non-null arguments (transientReferenceId,
 * cardNumber, bankCardInfo) kept in one map, and exposes them through typed getters with
 * value-based equals, hashCode and toString. fromBundle is the only shown code that fills the map.
 * Each getter casts whatever is stored under its key, so the map must hold a String for the two
 * text keys and a BankCardInfo for the third.
 */
package app.cardactivation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class BankCardActivationFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. It is public and raw, so any caller can add entries, and a value of
     * the wrong type only surfaces as a ClassCastException in the matching getter.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static BankCardActivationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BankCardActivationFragmentArgs __result = new BankCardActivationFragmentArgs();
        // transientReferenceId is checked first, and hasArgument also sets the bundle's class
        // loader before any key is read, which the later unparcelling of bankCardInfo needs. A
        // bundle missing all three keys therefore fails with the transientReferenceId message from
        // the outer else.
        if (NavArgsHelper.hasArgument(bundle, BankCardActivationFragmentArgs.class, "transientReferenceId")) {
            String transientReferenceId = bundle.getString("transientReferenceId");
            if (transientReferenceId == null) {
                throw new IllegalArgumentException("Argument \"transientReferenceId\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("transientReferenceId", transientReferenceId);
            // containsKey separates an absent key, reported as missing, from a key that is present
            // with a null value, which the null check that follows reports instead.
            if (!bundle.containsKey("cardNumber")) {
                throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
            }
            String cardNumber = bundle.getString("cardNumber");
            if (cardNumber == null) {
                throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("cardNumber", cardNumber);
            if (!bundle.containsKey("bankCardInfo")) {
                throw new IllegalArgumentException("Required argument \"bankCardInfo\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(BankCardInfo.class) || Serializable.class.isAssignableFrom(BankCardInfo.class)) {
                BankCardInfo bankCardInfo = (BankCardInfo) bundle.get("bankCardInfo");
                if (bankCardInfo == null) {
                    throw new IllegalArgumentException("Argument \"bankCardInfo\" is marked as non-null but was passed a null value.");
                }
                __result.values.put("bankCardInfo", bankCardInfo);
                return __result;
            } else {
                throw new UnsupportedOperationException(BankCardInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"transientReferenceId\" is missing and does not have an android:defaultValue");
        }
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

    @Override
    public boolean equals(Object object) {
        boolean bankCardInfoPresenceMatches = true;
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BankCardActivationFragmentArgs that = (BankCardActivationFragmentArgs) object;
        if (this.values.containsKey("transientReferenceId") != that.values.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null) {
            if (!getTransientReferenceId().equals(that.getTransientReferenceId())) {
                return false;
            }
        } else if (that.getTransientReferenceId() != null) {
            return false;
        }
        if (this.values.containsKey("cardNumber") != that.values.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() != null) {
            if (!getCardNumber().equals(that.getCardNumber())) {
                return false;
            }
        } else if (that.getCardNumber() != null) {
            return false;
        }
        if (this.values.containsKey("bankCardInfo") != that.values.containsKey("bankCardInfo")) {
            bankCardInfoPresenceMatches = false;
        }
        if (bankCardInfoPresenceMatches) {
            return getBankCardInfo() == null ? that.getBankCardInfo() == null : getBankCardInfo().equals(that.getBankCardInfo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the three getter hashes, using 0 for null, as ((h1 + 31) * 31 + h2) * 31 + h3 in
        // int arithmetic that wraps on overflow. With all three null the result is 31 * 31 * 31 =
        // 29791. Equal instances hash alike because equals compares the same three values.
        int result = (((((getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0) + 31) * 31) + (getCardNumber() != null ? getCardNumber().hashCode() : 0)) * 31) + (getBankCardInfo() != null ? getBankCardInfo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BankCardActivationFragmentArgs{transientReferenceId=" + getTransientReferenceId() + ", cardNumber=" + getCardNumber() + ", bankCardInfo=" + getBankCardInfo() + "}";
    }
}
