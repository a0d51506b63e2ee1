/*
 * Rebuilds the add-email screen's two navigation arguments from an Android Bundle and exposes them
 * through typed getters. fromBundle is the entry point. It requires both keys, copies each value
 * into a map keyed by name, and throws if either key is absent. A built instance therefore always
 * holds both keys, though either value may be null. equals, hashCode and toString read from that
 * map.
 */
package app.addemail;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class NorteToAddEmailFragmentArgs implements NavArgs {

    /**
     * Filled only by fromBundle. The getters cast each value back to its argument type.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The first argument is checked before the second, so when both are missing the exception
     * names norteToBundleInfo.
     */
    @NonNull
    public static NorteToAddEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NorteToAddEmailFragmentArgs ctbNorteToAddEmailFragmentArgs = new NorteToAddEmailFragmentArgs();

        // The first key is tested through NavArgsHelper.hasArgument, while the second is tested
        // with Bundle.containsKey.
        if (!NavArgsHelper.hasArgument(bundle, NorteToAddEmailFragmentArgs.class,"norteToBundleInfo")) {
            throw new IllegalArgumentException("Required argument \"norteToBundleInfo\" is missing and does not have an android:defaultValue");
        }

        // The check is on the declared class, so the branch is fixed by the type and never depends
        // on the bundle's contents. A key mapped to null passes and is stored as null.
        if (Parcelable.class.isAssignableFrom(NorteToBundleData.class) ||
                Serializable.class.isAssignableFrom(NorteToBundleData.class)) {
            // The cast happens here, so a bundle value of another type makes fromBundle throw
            // ClassCastException.
            ctbNorteToAddEmailFragmentArgs.arguments.put("norteToBundleInfo", (NorteToBundleData) bundle.get("norteToBundleInfo"));
        } else {
            throw new UnsupportedOperationException(NorteToBundleData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }

        // The type check runs only once the key is known to be present.
        if (bundle.containsKey("norteToCreateLoginBundleInfo")) {
            if (Parcelable.class.isAssignableFrom(NorteToCreateLoginBundleData.class) ||
                    Serializable.class.isAssignableFrom(NorteToCreateLoginBundleData.class)) {
                ctbNorteToAddEmailFragmentArgs.arguments.put("norteToCreateLoginBundleInfo", (NorteToCreateLoginBundleData) bundle.get("norteToCreateLoginBundleInfo"));
            } else {
                throw new UnsupportedOperationException(NorteToCreateLoginBundleData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing second key is reported only after the first argument has been read
            // successfully.
            throw new IllegalArgumentException("Required argument \"norteToCreateLoginBundleInfo\" is missing and does not have an android:defaultValue");
        }
        return ctbNorteToAddEmailFragmentArgs;
    }

    @Nullable
    public final NorteToBundleData getNorteToBundleInfo() { return (NorteToBundleData) arguments.get("norteToBundleInfo"); }

    @Nullable
    public final NorteToCreateLoginBundleData getNorteToCreateLoginBundleInfo() { return (NorteToCreateLoginBundleData) arguments.get("norteToCreateLoginBundleInfo"); }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NorteToAddEmailFragmentArgs ctbNorteToAddEmailFragmentArgs = (NorteToAddEmailFragmentArgs) object;
        // Presence is compared before values, because an absent key and a null value both read
        // back as null.
        if (arguments.containsKey("norteToBundleInfo") != ctbNorteToAddEmailFragmentArgs.arguments.containsKey("norteToBundleInfo")) {
            return false;
        }
        if (getNorteToBundleInfo() != null ? !getNorteToBundleInfo().equals(ctbNorteToAddEmailFragmentArgs.getNorteToBundleInfo()) : ctbNorteToAddEmailFragmentArgs.getNorteToBundleInfo() != null) {
            return false;
        }
        if (arguments.containsKey("norteToCreateLoginBundleInfo") != ctbNorteToAddEmailFragmentArgs.arguments.containsKey("norteToCreateLoginBundleInfo")) {
            return false;
        }
        return getNorteToCreateLoginBundleInfo() != null ? getNorteToCreateLoginBundleInfo().equals(ctbNorteToAddEmailFragmentArgs.getNorteToCreateLoginBundleInfo()) : ctbNorteToAddEmailFragmentArgs.getNorteToCreateLoginBundleInfo() == null;
    }

    @Override
    public final int hashCode() {
        // Nulls hash as 0. With both arguments null the result is (0 + 31) * 31 + 0 = 961, which
        // fits equals treating two nulls as equal.
        return ((getNorteToBundleInfo() != null ? getNorteToBundleInfo().hashCode() : 0) + 31) * 31 + (getNorteToCreateLoginBundleInfo() != null ? getNorteToCreateLoginBundleInfo().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints both values through their own toString, and null values appear as "null".
        return "NorteToAddEmailFragmentArgs{norteToBundleInfo=" + getNorteToBundleInfo() + ", norteToCreateLoginBundleInfo=" + getNorteToCreateLoginBundleInfo() + "}";
    }
}
