/*
 * Reads seven required arguments from a navigation Bundle: two reference strings, a
 * BankPaymentInfo, a BankCardInfo, a card number, a click flag and a deep link type. fromBundle
 * checks them in a fixed order, throwing IllegalArgumentException at the first one that is missing
 * or null, and stores each accepted value in the values map under its bundle key. The getters,
 * equals, hashCode and toString all read that map, so they assume fromBundle filled it; an
 * instance made with new starts empty.
 */
package app.bank.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

@Instrumented
public final class RenteDorFragmentArgs implements NavArgs {
    /**
     * Keyed by bundle key; the payment info is held under bankProfileInfo, while its getter is
     * named getBankPaymentInfo.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static RenteDorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RenteDorFragmentArgs renteDorFragmentArgs = new RenteDorFragmentArgs();
        // Only this first argument is checked through NavArgsHelper.hasArgument with this class;
        // the rest use bundle.containsKey directly.
        if (!NavArgsHelper.hasArgument(bundle, RenteDorFragmentArgs.class, "transientReference")) {
            throw new IllegalArgumentException("Required argument \"transientReference\" is missing and does not have an android:defaultValue");
        }
        // getString returns null when the key holds a non-string value, so a wrongly typed
        // argument fails the null check below instead of a cast.
        String transientReference = bundle.getString("transientReference");
        if (transientReference == null) {
            throw new IllegalArgumentException("Argument \"transientReference\" is marked as non-null but was passed a null value.");
        }
        // Values go into the map as they pass, so a later failure leaves a partly filled instance
        // that is thrown away with the exception.
        renteDorFragmentArgs.values.put("transientReference", transientReference);
        if (!bundle.containsKey("primaryTransientReference")) {
            throw new IllegalArgumentException("Required argument \"primaryTransientReference\" is missing and does not have an android:defaultValue");
        }
        String primaryTransientReference = bundle.getString("primaryTransientReference");
        if (primaryTransientReference == null) {
            throw new IllegalArgumentException("Argument \"primaryTransientReference\" is marked as non-null but was passed a null value.");
        }
        renteDorFragmentArgs.values.put("primaryTransientReference", primaryTransientReference);
        if (!bundle.containsKey("bankProfileInfo")) {
            throw new IllegalArgumentException("Required argument \"bankProfileInfo\" is missing and does not have an android:defaultValue");
        }
        // The type test is on the declared class, so it gives the same answer on every call; only
        // if BankPaymentInfo were neither Parcelable nor Serializable would the method fall to the
        // UnsupportedOperationException at the end.
        if (Parcelable.class.isAssignableFrom(BankPaymentInfo.class) || Serializable.class.isAssignableFrom(BankPaymentInfo.class)) {
            // bundle.get returns the stored object untyped; a value of another type throws
            // ClassCastException here instead of the IllegalArgumentException below.
            BankPaymentInfo bankPaymentInfo = (BankPaymentInfo) bundle.get("bankProfileInfo");
            if (bankPaymentInfo == null) {
                throw new IllegalArgumentException("Argument \"bankProfileInfo\" is marked as non-null but was passed a null value.");
            }
            renteDorFragmentArgs.values.put("bankProfileInfo", bankPaymentInfo);
            // The remaining checks are nested inside this branch, so they run only after the
            // payment info has been accepted.
            if (!bundle.containsKey("bankCardInfo")) {
                throw new IllegalArgumentException("Required argument \"bankCardInfo\" is missing and does not have an android:defaultValue");
            }
            if (Parcelable.class.isAssignableFrom(BankCardInfo.class) || Serializable.class.isAssignableFrom(BankCardInfo.class)) {
                BankCardInfo bankCardInfo = (BankCardInfo) bundle.get("bankCardInfo");
                if (bankCardInfo == null) {
                    throw new IllegalArgumentException("Argument \"bankCardInfo\" is marked as non-null but was passed a null value.");
                }
                renteDorFragmentArgs.values.put("bankCardInfo", bankCardInfo);
                if (!bundle.containsKey("cardNumber")) {
                    throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
                }
                String cardNumber = bundle.getString("cardNumber");
                if (cardNumber == null) {
                    throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
                }
                renteDorFragmentArgs.values.put("cardNumber", cardNumber);
                if (!bundle.containsKey("manageCardClickAction")) {
                    throw new IllegalArgumentException("Required argument \"manageCardClickAction\" is missing and does not have an android:defaultValue");
                }
                // The flag has no null check: once the key is present, getBoolean yields false for
                // a value that is not a boolean.
                renteDorFragmentArgs.values.put("manageCardClickAction", Boolean.valueOf(bundle.getBoolean("manageCardClickAction")));
                if (!bundle.containsKey("deepLinkType")) {
                    throw new IllegalArgumentException("Required argument \"deepLinkType\" is missing and does not have an android:defaultValue");
                }
                String deepLinkType = bundle.getString("deepLinkType");
                if (deepLinkType == null) {
                    throw new IllegalArgumentException("Argument \"deepLinkType\" is marked as non-null but was passed a null value.");
                }
                renteDorFragmentArgs.values.put("deepLinkType", deepLinkType);
                // Reached only when all seven arguments passed, so a returned instance has every
                // key mapped to a non-null value.
                return renteDorFragmentArgs;
            }
            throw new UnsupportedOperationException(BankCardInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new UnsupportedOperationException(BankPaymentInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    @NonNull
    public BankCardInfo getBankCardInfo() {
        return (BankCardInfo) this.values.get("bankCardInfo");
    }

    @NonNull
    public BankPaymentInfo getBankPaymentInfo() {
        // Reads the bankProfileInfo key, the name the bundle uses for this value.
        return (BankPaymentInfo) this.values.get("bankProfileInfo");
    }

    @NonNull
    public String getCardNumber() {
        return (String) this.values.get("cardNumber");
    }

    @NonNull
    public String getDeepLinkType() {
        return (String) this.values.get("deepLinkType");
    }

    @NonNull
    public String getPrimaryTransientReference() {
        return (String) this.values.get("primaryTransientReference");
    }

    @NonNull
    public String getTransientReference() {
        return (String) this.values.get("transientReference");
    }

    public int hashCode() {
        // Plain 31-multiplier chain over the seven fields in declaration order, with null fields
        // as 0 and the flag as 1 or 0; int overflow wraps. If every field hashed to 0 and the flag
        // were false, the result would be 31^7 = 27512614111, which wraps to 1742810335.
        return (((((((getTransientReference() != null ? getTransientReference().hashCode() : 0) + 31) * 31 + (getPrimaryTransientReference() != null ? getPrimaryTransientReference().hashCode() : 0)) * 31 + (getBankPaymentInfo() != null ? getBankPaymentInfo().hashCode() : 0)) * 31 + (getBankCardInfo() != null ? getBankCardInfo().hashCode() : 0)) * 31 + (getCardNumber() != null ? getCardNumber().hashCode() : 0)) * 31 + (isManageCardClickAction() ? 1 : 0)) * 31 + (getDeepLinkType() != null ? getDeepLinkType().hashCode() : 0);
    }

    public boolean isManageCardClickAction() {
        // Unboxes the stored Boolean, so on an instance whose map lacks this key, such as one made
        // with new, this throws NullPointerException; hashCode and toString call it too.
        return ((Boolean) this.values.get("manageCardClickAction")).booleanValue();
    }

    public String toString() {
        // Labels the payment info as bankProfileInfo, matching its bundle key.
        return "RenteDorFragmentArgs{transientReference=" + getTransientReference() + ", primaryTransientReference=" + getPrimaryTransientReference() + ", bankProfileInfo=" + getBankPaymentInfo() + ", bankCardInfo=" + getBankCardInfo() + ", cardNumber=" + getCardNumber() + ", manageCardClickAction=" + isManageCardClickAction() + ", deepLinkType=" + getDeepLinkType() + "}";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RenteDorFragmentArgs.class != obj.getClass()) {
            return false;
        }
        RenteDorFragmentArgs renteDorFragmentArgs = (RenteDorFragmentArgs) obj;
        // Each argument is compared by key presence first, then by a null-safe equals, in the same
        // order as fromBundle reads them.
        if (this.values.containsKey("transientReference") != renteDorFragmentArgs.values.containsKey("transientReference")) {
            return false;
        }
        if (getTransientReference() != null) {
            if (!getTransientReference().equals(renteDorFragmentArgs.getTransientReference())) {
                return false;
            }
        } else if (renteDorFragmentArgs.getTransientReference() != null) {
            return false;
        }
        if (this.values.containsKey("primaryTransientReference") != renteDorFragmentArgs.values.containsKey("primaryTransientReference")) {
            return false;
        }
        if (getPrimaryTransientReference() != null) {
            if (!getPrimaryTransientReference().equals(renteDorFragmentArgs.getPrimaryTransientReference())) {
                return false;
            }
        } else if (renteDorFragmentArgs.getPrimaryTransientReference() != null) {
            return false;
        }
        if (this.values.containsKey("bankProfileInfo") != renteDorFragmentArgs.values.containsKey("bankProfileInfo")) {
            return false;
        }
        if (getBankPaymentInfo() != null) {
            if (!getBankPaymentInfo().equals(renteDorFragmentArgs.getBankPaymentInfo())) {
                return false;
            }
        } else if (renteDorFragmentArgs.getBankPaymentInfo() != null) {
            return false;
        }
        if (this.values.containsKey("bankCardInfo") != renteDorFragmentArgs.values.containsKey("bankCardInfo")) {
            return false;
        }
        if (getBankCardInfo() != null) {
            if (!getBankCardInfo().equals(renteDorFragmentArgs.getBankCardInfo())) {
                return false;
            }
        } else if (renteDorFragmentArgs.getBankCardInfo() != null) {
            return false;
        }
        if (this.values.containsKey("cardNumber") != renteDorFragmentArgs.values.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() != null) {
            if (!getCardNumber().equals(renteDorFragmentArgs.getCardNumber())) {
                return false;
            }
        } else if (renteDorFragmentArgs.getCardNumber() != null) {
            return false;
        }
        // Folds three checks into one: flag key presence, flag value and deepLinkType key
        // presence; any mismatch ends the comparison.
        if (this.values.containsKey("manageCardClickAction") != renteDorFragmentArgs.values.containsKey("manageCardClickAction") || isManageCardClickAction() != renteDorFragmentArgs.isManageCardClickAction() || this.values.containsKey("deepLinkType") != renteDorFragmentArgs.values.containsKey("deepLinkType")) {
            return false;
        }
        if (getDeepLinkType() != null) {
            if (!getDeepLinkType().equals(renteDorFragmentArgs.getDeepLinkType())) {
                return false;
            }
        } else if (renteDorFragmentArgs.getDeepLinkType() != null) {
            return false;
        }
        return true;
    }
}
