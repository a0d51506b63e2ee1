/*
 * Holds the store locator fragment's navigation arguments in a map whose only key is
 * isSourceDashboard. fromBundle fills it, and getIsSourceDashboard reads it back. equals, hashCode
 * and toString all go through that getter.
 */
package ca.renlerix.retail.flyers.store_locator;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cardactivation.NavArgsHelper;
import androidx.navigation.NavArgs;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class StoreLocatorFragmentArgs implements NavArgs {
    /**
     * A fresh instance has an empty map, so the getter returns null and containsKey is false until
     * fromBundle puts the key.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static StoreLocatorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StoreLocatorFragmentArgs storeLocatorFragmentArgs = new StoreLocatorFragmentArgs();
        // The key must be present in the bundle or an IllegalArgumentException is thrown. Its
        // value may still be null, and a null is stored as is.
        if (!NavArgsHelper.hasArgument(bundle, StoreLocatorFragmentArgs.class, "isSourceDashboard")) {
            throw new IllegalArgumentException("Required argument \"isSourceDashboard\" is missing and does not have an android:defaultValue");
        } else {
            String isSourceDashboard = bundle.getString("isSourceDashboard");
            storeLocatorFragmentArgs.arguments.put("isSourceDashboard", isSourceDashboard);
            return storeLocatorFragmentArgs;
        }
    }

    @Nullable
    public final String getIsSourceDashboard() {
        return (String) this.arguments.get("isSourceDashboard");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && StoreLocatorFragmentArgs.class == object.getClass()) {
                StoreLocatorFragmentArgs args = (StoreLocatorFragmentArgs) object;
                // Key presence is compared before the value. An instance whose key maps to null is
                // therefore unequal to a fresh one with no key, although both getters return null.
                if (this.arguments.containsKey("isSourceDashboard") != args.arguments.containsKey("isSourceDashboard")) {
                    return false;
                } else {
                    return this.getIsSourceDashboard() != null ? this.getIsSourceDashboard().equals(args.getIsSourceDashboard()) : args.getIsSourceDashboard() == null;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null value gives 31, and "x" gives 31 + "x".hashCode(). Equal instances therefore
        // share a hash.
        return 31 + (this.getIsSourceDashboard() != null ? this.getIsSourceDashboard().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StoreLocatorFragmentArgs{isSourceDashboard=" + this.getIsSourceDashboard() + "}";
    }
}
