/*
 * Builds the disclaimer screen's navigation arguments from a Bundle: fromBundle requires a
 * non-null title and then a non-null message, and stores both in a map that the getters read back.
 * equals and hashCode work over those map entries, so two instances built from bundles with the
 * same strings are equal.
 */
package app.disclaimer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.cardactivation.NavArgsHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class DisclaimerFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static DisclaimerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DisclaimerFragmentArgs disclaimerFragmentArgs = new DisclaimerFragmentArgs();
        // Title presence is checked through NavArgsHelper, while message presence is checked
        // directly with containsKey.
        if (!NavArgsHelper.hasArgument(bundle, DisclaimerFragmentArgs.class, "disclaimerTitle")) {
            throw new IllegalArgumentException("Required argument \"disclaimerTitle\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("disclaimerTitle") != null) {
            disclaimerFragmentArgs.arguments.put("disclaimerTitle", bundle.getString("disclaimerTitle"));
            if (!bundle.containsKey("disclaimerMessage")) {
                throw new IllegalArgumentException("Required argument \"disclaimerMessage\" is missing and does not have an android:defaultValue");
            } else if (bundle.getString("disclaimerMessage") != null) {
                disclaimerFragmentArgs.arguments.put("disclaimerMessage", bundle.getString("disclaimerMessage"));
                return disclaimerFragmentArgs;
            } else {
                throw new IllegalArgumentException("Argument \"disclaimerMessage\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Argument \"disclaimerTitle\" is marked as non-null but was passed a null value.");
        }
    }

    @NonNull
    public final String getDisclaimerMessage() {
        return (String) this.arguments.get("disclaimerMessage");
    }

    @NonNull
    public final String getDisclaimerTitle() {
        return (String) this.arguments.get("disclaimerTitle");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DisclaimerFragmentArgs.class != obj.getClass()) {
            return false;
        }
        DisclaimerFragmentArgs disclaimerFragmentArgs = (DisclaimerFragmentArgs) obj;
        // Key presence is compared before values, so a map holding a null value differs from one
        // lacking the key even though both getters return null.
        if (this.arguments.containsKey("disclaimerTitle") != disclaimerFragmentArgs.arguments.containsKey("disclaimerTitle")) {
            return false;
        }
        if (getDisclaimerTitle() != null ? !getDisclaimerTitle().equals(disclaimerFragmentArgs.getDisclaimerTitle()) : disclaimerFragmentArgs.getDisclaimerTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("disclaimerMessage") != disclaimerFragmentArgs.arguments.containsKey("disclaimerMessage")) {
            return false;
        }
        if (getDisclaimerMessage() != null) {
            return getDisclaimerMessage().equals(disclaimerFragmentArgs.getDisclaimerMessage());
        }
        return disclaimerFragmentArgs.getDisclaimerMessage() == null;
    }

    @Override
    public final int hashCode() {
        // Combines title then message with multiplier 31: both null gives (0 + 31) * 31 + 0 = 961,
        // and title hash 1 with message hash 2 gives 32 * 31 + 2 = 994.
        return (((getDisclaimerTitle() != null ? getDisclaimerTitle().hashCode() : 0) + 31) * 31) + (getDisclaimerMessage() != null ? getDisclaimerMessage().hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DisclaimerFragmentArgs{disclaimerTitle=");
        builder.append(getDisclaimerTitle());
        builder.append(", disclaimerMessage=");
        builder.append(getDisclaimerMessage());
        builder.append("}");
        return builder.toString();
    }
}
