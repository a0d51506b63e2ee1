/*
 * Typed navigation arguments for the terms options screen. fromBundle reads the single required
 * flag into a map, and the accessor, equals, hashCode and toString all read that map.
 */
package app.terms4;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.util.HashMap;

@Instrumented
public final class TermsConditionsOptionFragmentArgs implements NavArgs {
    /**
     * Only fromBundle fills this map, and it adds only the "isTalraTroMember" key.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static TermsConditionsOptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TermsConditionsOptionFragmentArgs termsConditionsOptionFragmentArgs = new TermsConditionsOptionFragmentArgs();
        // The flag is read only after NavArgsHelper reports that the bundle contains it. Without
        // it, fromBundle throws IllegalArgumentException, because this argument has no fallback.
        if (NavArgsHelper
                .hasArgument(bundle, TermsConditionsOptionFragmentArgs.class, "isTalraTroMember")) {
            termsConditionsOptionFragmentArgs.arguments
                    .put("isTalraTroMember", bundle.getBoolean("isTalraTroMember"));
            return termsConditionsOptionFragmentArgs;
        }
        throw new IllegalArgumentException(
                "Required argument \"isTalraTroMember\" is missing and does not have an android:defaultValue");
    }

    public final boolean isTalraTroMember() {
        return ((Boolean) this.arguments.get("isTalraTroMember")).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TermsConditionsOptionFragmentArgs.class != obj.getClass()) {
            return false;
        }
        TermsConditionsOptionFragmentArgs termsConditionsOptionFragmentArgs = (TermsConditionsOptionFragmentArgs) obj;
        // Presence of the key is compared before its value, so an instance without the flag never
        // equals one that has it.
        if (this.arguments.containsKey("isTalraTroMember") != termsConditionsOptionFragmentArgs.arguments
                .containsKey("isTalraTroMember")) {
            return false;
        }
        return isTalraTroMember() == termsConditionsOptionFragmentArgs.isTalraTroMember();
    }

    @Override
    public final int hashCode() {
        // The result is 32 for a member and 31 otherwise, matching equals, which compares only
        // this flag.
        return (isTalraTroMember() ? 1 : 0) + 31;
    }

    @Override
    public final String toString() {
        return "TermsConditionsOptionFragmentArgs{isTalraTroMember=" + isTalraTroMember() + "}";
    }
}
