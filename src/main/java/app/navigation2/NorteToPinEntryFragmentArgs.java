/*
 * Rebuilds the PIN entry screen's argument from a Bundle, failing at once when the entry is
 * absent. It keeps the value in a map that getNorteToBundleInfo reads. equals and hashCode look
 * only at that value, so two instances built from bundles with equal values compare equal.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments for the PIN entry screen, held in a map under "norteToBundleInfo".
 */
@Instrumented
public final class NorteToPinEntryFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle; an instance made with the default constructor starts empty and
     * returns null from getNorteToBundleInfo.
     */
    public final HashMap arguments = new HashMap();

    @androidx.annotation.NonNull
    public static NorteToPinEntryFragmentArgs fromBundle(@androidx.annotation.NonNull Bundle bundle) {
        NorteToBundleData norteToBundleData;
        NorteToPinEntryFragmentArgs ctbCardActivationFragmentArgs = new NorteToPinEntryFragmentArgs();
        // When NavArgsHelper reports the key missing, an IllegalArgumentException is thrown and no
        // instance is returned.
        if (NavArgsHelper.hasArgument(bundle, NorteToPinEntryFragmentArgs.class, "norteToBundleInfo")) {
            // The check depends only on the class, so for a given NorteToBundleData it
            // always takes the same branch.
            if (Parcelable.class.isAssignableFrom(NorteToBundleData.class) || Serializable.class.isAssignableFrom(NorteToBundleData.class)) {
                // A stored null passes the cast and is kept, so the key is then present with a
                // null value.
                norteToBundleData = (NorteToBundleData) bundle.get("norteToBundleInfo");
                ctbCardActivationFragmentArgs.arguments.put("norteToBundleInfo", norteToBundleData);
            }
            else {
                // Thrown when NorteToBundleData implements neither Parcelable nor Serializable,
                // whatever the bundle holds.
                throw new UnsupportedOperationException(NorteToBundleData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"norteToBundleInfo\" is missing and does not have an android:defaultValue");
        }
        
        return ctbCardActivationFragmentArgs;
    }

    @androidx.annotation.Nullable
    public final NorteToBundleData getNorteToBundleInfo() {
        return (NorteToBundleData) this.arguments.get("norteToBundleInfo");
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class cls = object.getClass();
            if (NorteToPinEntryFragmentArgs.class == cls) {
                NorteToPinEntryFragmentArgs ctbCardActivationFragmentArgs = (NorteToPinEntryFragmentArgs) object;
                // Key presence is compared first, so an empty instance never equals one that holds
                // a null value.
                if (this.arguments.containsKey("norteToBundleInfo") != ctbCardActivationFragmentArgs.arguments.containsKey("norteToBundleInfo")) {
                    return false;
                }
                // Then the values are compared with equals, with two nulls counting as equal.
                if ((getNorteToBundleInfo() != null) ? !getNorteToBundleInfo().equals(ctbCardActivationFragmentArgs.getNorteToBundleInfo()) : ctbCardActivationFragmentArgs.getNorteToBundleInfo() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i11 = 0;
        if (getNorteToBundleInfo() != null) {
            i11 = getNorteToBundleInfo().hashCode();
        }
        // Example: a value whose hash is 5 gives 36; a null or missing value gives 31.
        return 31 + i11;
    }

    @Override
    public final String toString() {
        return "NorteToPinEntryFragmentArgs{norteToBundleInfo=" + getNorteToBundleInfo() + "}";
    }
}
