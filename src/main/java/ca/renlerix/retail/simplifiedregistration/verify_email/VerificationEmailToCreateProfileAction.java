/*
 * Navigation directions for one action, carrying five string arguments in a map. origin and email
 * come from the constructor and must be non-null, while cardNumber, postalCode and birthYear start
 * as empty strings. getArguments copies every key present in the map into a Bundle. equals,
 * hashCode and toString all read the same five values, so two instances holding equal values
 * compare equal and share a hash.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class VerificationEmailToCreateProfileAction implements NavDirections {
    /**
     * Keyed by argument name. It is public, so values can still change after construction, and
     * every method below reads them from here.
     */
    public final HashMap arguments = new HashMap();

    public VerificationEmailToCreateProfileAction(@NonNull String origin, @NonNull String email) {
        // The @NonNull annotations are also enforced at run time: a null origin or email throws
        // IllegalArgumentException.
        if (origin == null) {
            throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("origin", origin);
        // The three optional arguments always start as empty strings, not null, so their @Nullable
        // getters return "" unless the map is changed.
        this.arguments.put("cardNumber", "");
        this.arguments.put("postalCode", "");
        this.arguments.put("birthYear", "");
        // Email is checked only after the other four entries are stored, but the throw means the
        // partly filled instance is never returned.
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("email", email);
    }

    @Override // navigation.NavDirections
    public final int getActionId() {
        // Fixed action id returned to the navigation framework; hashCode and toString use the same
        // number.
        return 2131361900;
    }

    @Nullable
    public final String getBirthYear() {
        return (String) this.arguments.get("birthYear");
    }

    @Nullable
    public final String getCardNumber() {
        return (String) this.arguments.get("cardNumber");
    }

    @NonNull
    public final String getEmail() {
        return (String) this.arguments.get("email");
    }

    @NonNull
    public final String getOrigin() {
        return (String) this.arguments.get("origin");
    }

    @Nullable
    public final String getPostalCode() {
        return (String) this.arguments.get("postalCode");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match; since the class is final, this only rejects objects of
        // other types.
        if (obj == null || VerificationEmailToCreateProfileAction.class != obj.getClass()) {
            return false;
        }
        VerificationEmailToCreateProfileAction verificationEmailToCreateProfileAction = (VerificationEmailToCreateProfileAction) obj;
        // For each argument in turn, the keys must be present in both maps or absent in both, and
        // then the values must be equal, with two nulls counting as equal.
        if (this.arguments.containsKey("origin") != verificationEmailToCreateProfileAction.arguments.containsKey("origin")) {
            return false;
        }
        if (getOrigin() == null ? verificationEmailToCreateProfileAction.getOrigin() != null : !getOrigin().equals(verificationEmailToCreateProfileAction.getOrigin())) {
            return false;
        }
        if (this.arguments.containsKey("cardNumber") != verificationEmailToCreateProfileAction.arguments.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() == null ? verificationEmailToCreateProfileAction.getCardNumber() != null : !getCardNumber().equals(verificationEmailToCreateProfileAction.getCardNumber())) {
            return false;
        }
        if (this.arguments.containsKey("postalCode") != verificationEmailToCreateProfileAction.arguments.containsKey("postalCode")) {
            return false;
        }
        if (getPostalCode() == null ? verificationEmailToCreateProfileAction.getPostalCode() != null : !getPostalCode().equals(verificationEmailToCreateProfileAction.getPostalCode())) {
            return false;
        }
        if (this.arguments.containsKey("birthYear") != verificationEmailToCreateProfileAction.arguments.containsKey("birthYear")) {
            return false;
        }
        if (getBirthYear() == null ? verificationEmailToCreateProfileAction.getBirthYear() != null : !getBirthYear().equals(verificationEmailToCreateProfileAction.getBirthYear())) {
            return false;
        }
        if (this.arguments.containsKey("email") != verificationEmailToCreateProfileAction.arguments.containsKey("email")) {
            return false;
        }
        // Email is compared last, and its result is returned directly.
        return getEmail() == null ? verificationEmailToCreateProfileAction.getEmail() == null : getEmail().equals(verificationEmailToCreateProfileAction.getEmail());
    }

    @Override // navigation.NavDirections
    @NonNull
    public final Bundle getArguments() {
        // Only keys present in the map are copied; the constructor stores all five, so the Bundle
        // normally holds all five strings.
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("origin")) {
            bundle.putString("origin", (String) hashMap.get("origin"));
        }
        if (hashMap.containsKey("cardNumber")) {
            bundle.putString("cardNumber", (String) hashMap.get("cardNumber"));
        }
        if (hashMap.containsKey("postalCode")) {
            bundle.putString("postalCode", (String) hashMap.get("postalCode"));
        }
        if (hashMap.containsKey("birthYear")) {
            bundle.putString("birthYear", (String) hashMap.get("birthYear"));
        }
        if (hashMap.containsKey("email")) {
            bundle.putString("email", (String) hashMap.get("email"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Origin, cardNumber, postalCode and birthYear are folded together by repeated
        // multiply-by-31 steps, with a null value hashing to 0. The running value, email's hash,
        // 31 and the action id then go to HashCombiner.combine for the final result.
        return HashCombiner.combine((((((((getOrigin() != null ? getOrigin().hashCode() : 0) + 31) * 31) + (getCardNumber() != null ? getCardNumber().hashCode() : 0)) * 31) + (getPostalCode() != null ? getPostalCode().hashCode() : 0)) * 31 + (getBirthYear() != null ? getBirthYear().hashCode() : 0)) * 31, getEmail() != null ? getEmail().hashCode() : 0, 31, 2131361900);
    }

    @Override
    public final String toString() {
        // Prints the action id and then every argument, email included.
        return "ActionVerificationEmailToCreateProfile(actionId=2131361900){origin=" + getOrigin() + ", cardNumber=" + getCardNumber() + ", postalCode=" + getPostalCode() + ", birthYear=" + getBirthYear() + ", email=" + getEmail() + "}";
    }
}
