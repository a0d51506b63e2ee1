/*
 * Holds the two navigation arguments of an email-consent screen, regToken and email, in a
 * string-keyed map. fromBundle fills the map from an incoming Bundle and throws when either key is
 * absent; the getters read the map back. equals, hashCode and toString all work from the same two
 * entries, so instances compare by whether each key is present as well as by its value.
 */
package app.consent;

import app.cardactivation.NavArgsHelper;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class EmailConsentFragmentArgs implements NavArgs {
    /**
     * Keys are "regToken" and "email". A key may map to null, which is why presence and value are
     * tested separately below.
     */
    public final HashMap values = new HashMap();

    public EmailConsentFragmentArgs() {
    }

    @NonNull
    public static EmailConsentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EmailConsentFragmentArgs emailConsentFragmentArgs = new EmailConsentFragmentArgs();
        // regToken is checked first, so a bundle lacking both keys reports regToken as the missing
        // one.
        if (NavArgsHelper.hasArgument(bundle, EmailConsentFragmentArgs.class, "regToken")) {
            String str = bundle.getString("regToken");
            emailConsentFragmentArgs.values.put("regToken", str);
            // Only the key's presence is required here; the stored value may still be null.
            if (bundle.containsKey("email")) {
                emailConsentFragmentArgs.values.put("email", bundle.getString("email"));
                return emailConsentFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"regToken\" is missing and does not have an android:defaultValue");
    }

    @Nullable
    public final String getEmail() {
        return (String) this.values.get("email");
    }

    @Nullable
    public final String getRegToken() {
        return (String) this.values.get("regToken");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EmailConsentFragmentArgs emailConsentFragmentArgs = (EmailConsentFragmentArgs) obj;
        // An empty instance from the no-arg constructor differs here from one holding a
        // null-valued key, even though the getters of both return null.
        if (this.values.containsKey("regToken") != emailConsentFragmentArgs.values.containsKey("regToken")) {
            return false;
        }
        if (getRegToken() == null ? emailConsentFragmentArgs.getRegToken() != null : !getRegToken().equals(emailConsentFragmentArgs.getRegToken())) {
            return false;
        }
        if (this.values.containsKey("email") != emailConsentFragmentArgs.values.containsKey("email")) {
            return false;
        }
        if (getEmail() == null ? emailConsentFragmentArgs.getEmail() != null : !getEmail().equals(emailConsentFragmentArgs.getEmail())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with both values null the result is (0 + 31) * 31 + 0 = 961.
        return (((getRegToken() != null ? getRegToken().hashCode() : 0) + 31) * 31) + (getEmail() != null ? getEmail().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CoreEmailConsentFragmentArgs{regToken=" + getRegToken() + ", email=" + getEmail() + "}";
    }
}
