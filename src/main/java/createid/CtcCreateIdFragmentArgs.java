/*
 * Reads the single required "origin" argument from a Bundle into a HashMap and exposes it through
 * getOrigin. fromBundle is the only shown code that fills the map, so an instance made any other
 * way starts empty and getOrigin returns null. equals, hashCode and toString all work from the map
 * contents.
 */
package createid;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@Instrumented
public final class CtcCreateIdFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CtcCreateIdFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CtcCreateIdFragmentArgs ctcCreateIdFragmentArgs = new CtcCreateIdFragmentArgs();
        if (NavArgsHelper.hasArgument(bundle, CtcCreateIdFragmentArgs.class, "origin")) {
            String origin = bundle.getString("origin");
            if (origin != null) {
                ctcCreateIdFragmentArgs.arguments.put("origin", origin);
                return ctcCreateIdFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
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
        if (obj == null || CtcCreateIdFragmentArgs.class != obj.getClass()) {
            return false;
        }
        CtcCreateIdFragmentArgs ctcCreateIdFragmentArgs = (CtcCreateIdFragmentArgs) obj;
        // Presence of the key is compared first, then its value, so an empty instance equals only
        // another empty instance.
        if (this.arguments.containsKey("origin") != ctcCreateIdFragmentArgs.arguments.containsKey("origin")) {
            return false;
        }
        if (getOrigin() != null) {
            if (!getOrigin().equals(ctcCreateIdFragmentArgs.getOrigin())) {
                return false;
            }
        } else if (ctcCreateIdFragmentArgs.getOrigin() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with 31 and adds the origin hash. An origin hash of 1 gives 32, and a missing or
        // null origin gives 31.
        return 31 + (getOrigin() != null ? getOrigin().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CtcCreateIdFragmentArgs{origin=" + getOrigin() + "}";
    }
}
