/*
 * Holds the three string arguments a VerifyEmailFragment receives: email, regToken and origin.
 * fromBundle checks each one in that order and throws IllegalArgumentException for the first that
 * is missing or null, so any instance it returns has all three set to non-null values. equals,
 * hashCode and toString read the same map.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.util.HashMap;

@Instrumented
public final class VerifyEmailFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name and filled by fromBundle; it is public, so entries can still change
     * afterwards.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static VerifyEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VerifyEmailFragmentArgs verifyEmailFragmentArgs = new VerifyEmailFragmentArgs();
        // Presence of email is checked through NavArgsHelper.hasArgument, while regToken and
        // origin below use Bundle.containsKey directly.
        if (!NavArgsHelper.hasArgument(bundle, VerifyEmailFragmentArgs.class, "email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String email = bundle.getString("email");
        // A key that is present but maps to null passes the presence check and is caught here
        // instead.
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        verifyEmailFragmentArgs.arguments.put("email", email);
        // The three arguments are required in a fixed order, so a bundle missing both regToken and
        // origin reports only regToken.
        if (!bundle.containsKey("regToken")) {
            throw new IllegalArgumentException("Required argument \"regToken\" is missing and does not have an android:defaultValue");
        }
        String regToken = bundle.getString("regToken");
        if (regToken == null) {
            throw new IllegalArgumentException("Argument \"regToken\" is marked as non-null but was passed a null value.");
        }
        verifyEmailFragmentArgs.arguments.put("regToken", regToken);
        if (!bundle.containsKey("origin")) {
            throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
        }
        String origin = bundle.getString("origin");
        if (origin == null) {
            throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
        }
        verifyEmailFragmentArgs.arguments.put("origin", origin);
        return verifyEmailFragmentArgs;
    }

    @NonNull
    public final String getEmail() {
        return (String) this.arguments.get("email");
    }

    @NonNull
    public final String getOrigin() {
        return (String) this.arguments.get("origin");
    }

    @NonNull
    public final String getRegToken() {
        return (String) this.arguments.get("regToken");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VerifyEmailFragmentArgs.class != obj.getClass()) {
            return false;
        }
        VerifyEmailFragmentArgs verifyEmailFragmentArgs = (VerifyEmailFragmentArgs) obj;
        // For email, regToken and then origin, key presence is compared before the value, with two
        // nulls counting as equal.
        if (this.arguments.containsKey("email") != verifyEmailFragmentArgs.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() == null ? verifyEmailFragmentArgs.getEmail() != null : !getEmail().equals(verifyEmailFragmentArgs.getEmail())) {
            return false;
        }
        if (this.arguments.containsKey("regToken") != verifyEmailFragmentArgs.arguments.containsKey("regToken")) {
            return false;
        }
        if (getRegToken() == null ? verifyEmailFragmentArgs.getRegToken() != null : !getRegToken().equals(verifyEmailFragmentArgs.getRegToken())) {
            return false;
        }
        if (this.arguments.containsKey("origin") != verifyEmailFragmentArgs.arguments.containsKey("origin")) {
            return false;
        }
        return getOrigin() == null ? verifyEmailFragmentArgs.getOrigin() == null : getOrigin().equals(verifyEmailFragmentArgs.getOrigin());
    }

    @Override
    public final int hashCode() {
        // This is the plain 31-based hash, with null counted as 0; for example, hashes of 1, 2 and
        // 3 give ((1 + 31) * 31 + 2) * 31 + 3 = 30817.
        return (((((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31) + (getRegToken() != null ? getRegToken().hashCode() : 0)) * 31) + (getOrigin() != null ? getOrigin().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints all three values, regToken included.
        return "VerifyEmailFragmentArgs{email=" + getEmail() + ", regToken=" + getRegToken() + ", origin=" + getOrigin() + "}";
    }
}
