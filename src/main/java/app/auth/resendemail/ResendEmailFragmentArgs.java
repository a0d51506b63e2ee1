/*
 * Typed holder for the destination's navigation arguments, created from a Bundle by fromBundle.
 * The single regToken argument must be present as a key, but its value may be null. For that
 * reason getRegToken is nullable, and equals and hashCode handle null.
 */
package app.auth.resendemail;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.util.HashMap;

@Instrumented
public final class ResendEmailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap<>();

    @NonNull
    public static ResendEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ResendEmailFragmentArgs resendEmailFragmentArgs = new ResendEmailFragmentArgs();
        // getString can return null here, so the stored token may be null even after the presence
        // check passes.
        if (NavArgsHelper.hasArgument(bundle, ResendEmailFragmentArgs.class, "regToken")) {
            String regToken = bundle.getString("regToken");
            resendEmailFragmentArgs.arguments.put("regToken", regToken);
            return resendEmailFragmentArgs;
        }
        // Thrown when the check fails, so no instance is returned without the key.
        throw new IllegalArgumentException("Required argument \"regToken\" is missing and does not have an android:defaultValue");
    }

    @Nullable
    public String getRegToken() {
        return (String) this.arguments.get("regToken");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ResendEmailFragmentArgs resendEmailFragmentArgs = (ResendEmailFragmentArgs) obj;
        if (this.arguments.containsKey("regToken") != resendEmailFragmentArgs.arguments.containsKey("regToken")) {
            return false;
        }
        if (getRegToken() == null ? resendEmailFragmentArgs.getRegToken() == null : getRegToken().equals(resendEmailFragmentArgs.getRegToken())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null token hashes to 31, which matches equals treating two null tokens as equal.
        return 31 + (getRegToken() != null ? getRegToken().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ResendEmailFragmentArgs{regToken=" + getRegToken() + "}";
    }
}
