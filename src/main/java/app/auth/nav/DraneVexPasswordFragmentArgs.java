/*
 * Holds the navigation arguments for one destination: a single required string, regToken, kept in
 * the arguments map. fromBundle is the only builder here. It checks that the key is present and
 * non-null before storing it, so getRegToken returns that stored string. equals, hashCode and
 * toString are all derived from that one token.
 */
package app.auth.nav;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.util.HashMap;

@Instrumented
public final class DraneVexPasswordFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static DraneVexPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DraneVexPasswordFragmentArgs draneVexPasswordFragmentArgs = new DraneVexPasswordFragmentArgs();
        // Throws when the key is absent, because this argument has no default value to fall back
        // on.
        if (!NavArgsHelper.hasArgument(bundle, DraneVexPasswordFragmentArgs.class, "regToken")) {
            throw new IllegalArgumentException("Required argument \"regToken\" is missing and does not have an android:defaultValue");
        }
        String regToken = bundle.getString("regToken");
        // A key that is present can still map to null, so that case is rejected too; the getter is
        // declared non-null.
        if (regToken == null) {
            throw new IllegalArgumentException("Argument \"regToken\" is marked as non-null but was passed a null value.");
        }
        draneVexPasswordFragmentArgs.arguments.put("regToken", regToken);
        return draneVexPasswordFragmentArgs;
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
        if (obj != null && DraneVexPasswordFragmentArgs.class == obj.getClass()) {
            DraneVexPasswordFragmentArgs draneVexPasswordFragmentArgs = (DraneVexPasswordFragmentArgs) obj;
            // Two instances are unequal if only one of them holds regToken, before any values are
            // compared.
            if (this.arguments.containsKey("regToken") != draneVexPasswordFragmentArgs.arguments.containsKey("regToken")) {
                return false;
            }
            return getRegToken() == null ? draneVexPasswordFragmentArgs.getRegToken() == null : getRegToken().equals(draneVexPasswordFragmentArgs.getRegToken());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the token's hash to 31, so a null or missing token gives 31.
        return 31 + (getRegToken() != null ? getRegToken().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the token value itself; for example, token abc gives
        // DraneVexPasswordFragmentArgs{regToken=abc}.
        return "DraneVexPasswordFragmentArgs{regToken=" + getRegToken() + "}";
    }
}
