/*
 * Holds two string navigation arguments, regToken and email, which fromBundle reads from a Bundle
 * into a name-keyed map. Both keys must be present, but either value may be null, which is why the
 * getters are nullable. equals, hashCode and toString are built on the getters, and equals also
 * compares whether each key is present.
 */
package navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import app.cardactivation.NavArgsHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class VerificationEmailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static VerificationEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VerificationEmailFragmentArgs verificationEmailFragmentArgs = new VerificationEmailFragmentArgs();
        // regToken is checked before email, so a Bundle missing both reports regToken.
        if (NavArgsHelper.hasArgument(bundle, VerificationEmailFragmentArgs.class, "regToken")) {
            // getString returns null when the stored value is null or not a String. That null is
            // kept rather than rejected.
            String regToken = bundle.getString("regToken");
            HashMap hashMap = verificationEmailFragmentArgs.arguments;
            hashMap.put("regToken", regToken);
            // regToken is already stored at this point. If email is absent, the half-filled object
            // is dropped with the thrown exception.
            if (bundle.containsKey("email")) {
                hashMap.put("email", bundle.getString("email"));
                return verificationEmailFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"regToken\" is missing and does not have an android:defaultValue");
    }

    @Nullable
    public final String getEmail() {
        return (String) this.arguments.get("email");
    }

    @Nullable
    public final String getRegToken() {
        return (String) this.arguments.get("regToken");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VerificationEmailFragmentArgs verificationEmailFragmentArgs = (VerificationEmailFragmentArgs) obj;
        // Key presence is compared before the values, because the getters return null both for an
        // absent key and for a key mapped to null.
        if (this.arguments.containsKey("regToken") != verificationEmailFragmentArgs.arguments.containsKey("regToken")) {
            return false;
        }
        if (getRegToken() == null ? verificationEmailFragmentArgs.getRegToken() != null : !getRegToken().equals(verificationEmailFragmentArgs.getRegToken())) {
            return false;
        }
        if (this.arguments.containsKey("email") != verificationEmailFragmentArgs.arguments.containsKey("email")) {
            return false;
        }
        return getEmail() == null ? verificationEmailFragmentArgs.getEmail() == null : getEmail().equals(verificationEmailFragmentArgs.getEmail());
    }

    @Override
    public final int hashCode() {
        // Example: with both values null the result is (0 + 31) * 31 + 0 = 961. A regToken hash of
        // 2 and an email hash of 3 give 33 * 31 + 3 = 1026.
        return (((getRegToken() != null ? getRegToken().hashCode() : 0) + 31) * 31) + (getEmail() != null ? getEmail().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "VerificationEmailFragmentArgs{regToken=" + getRegToken() + ", email=" + getEmail() + "}";
    }
}
