/*
 * Navigation directions carrying two required string arguments, origin and email, in a map. The
 * constructor rejects null for either one. getArguments copies the present keys into a Bundle, and
 * equals, hashCode and toString read the same two values.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class VerificationEmailToLinkCardAction implements NavDirections {
    /**
     * Keyed by argument name and public, so its entries can still change after construction.
     */
    public final HashMap arguments = new HashMap();

    public VerificationEmailToLinkCardAction(@NonNull String origin, @NonNull String email) {
        // A null origin throws IllegalArgumentException before anything is stored; a null email
        // throws after origin has been stored, so no instance is returned in either case.
        if (origin == null) {
            throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("origin", origin);
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("email", email);
    }

    @Override // navigation.NavDirections
    public final int getActionId() {
        // Fixed action id for the navigation framework, repeated in hashCode and toString.
        return 2131361902;
    }

    @NonNull
    public final String getEmail() {
        return (String) this.arguments.get("email");
    }

    @NonNull
    public final String getOrigin() {
        return (String) this.arguments.get("origin");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VerificationEmailToLinkCardAction.class != obj.getClass()) {
            return false;
        }
        VerificationEmailToLinkCardAction verificationEmailToLinkCardAction = (VerificationEmailToLinkCardAction) obj;
        // For origin and then email, key presence is compared before the value; two null values
        // count as equal.
        if (this.arguments.containsKey("origin") != verificationEmailToLinkCardAction.arguments.containsKey("origin")) {
            return false;
        }
        if (getOrigin() == null ? verificationEmailToLinkCardAction.getOrigin() != null : !getOrigin().equals(verificationEmailToLinkCardAction.getOrigin())) {
            return false;
        }
        if (this.arguments.containsKey("email") != verificationEmailToLinkCardAction.arguments.containsKey("email")) {
            return false;
        }
        return getEmail() == null ? verificationEmailToLinkCardAction.getEmail() == null : getEmail().equals(verificationEmailToLinkCardAction.getEmail());
    }

    @Override // navigation.NavDirections
    @NonNull
    public final Bundle getArguments() {
        // Both keys are set in the constructor, so the Bundle normally carries both strings.
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("origin")) {
            bundle.putString("origin", (String) hashMap.get("origin"));
        }
        if (hashMap.containsKey("email")) {
            bundle.putString("email", (String) hashMap.get("email"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Origin's hash, or 0 for null, gives (h + 31) * 31, which is passed with email's hash, 31
        // and the action id to HashCombiner.combine.
        return HashCombiner.combine(((getOrigin() != null ? getOrigin().hashCode() : 0) + 31) * 31, getEmail() != null ? getEmail().hashCode() : 0, 31, 2131361902);
    }

    @Override
    public final String toString() {
        // Prints the action id followed by both arguments, email included.
        return "ActionVerificationEmailToLinkCard(actionId=2131361902){origin=" + getOrigin() + ", email=" + getEmail() + "}";
    }
}
