/*
 * Holds the two required navigation arguments of the review step, which fromBundle reads from a
 * Bundle into a map keyed by argument name. An instance must be filled through fromBundle: the
 * no-argument construction leaves the map empty, so both getters then return null. equals and
 * hashCode work from the map, so two instances read from bundles with equal data are equal and
 * hash alike.
 */
package app.norteto.review;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData;

import app.cardactivation.NavArgsHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class ReviewAccountDetailsFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; fromBundle is the only code here that writes it, and it
     * stores a key even when the bundle holds null for it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ReviewAccountDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NorteToBundleData norteToBundleData;
        NorteToCreateLoginBundleData norteToCreateLoginBundleData;
        ReviewAccountDetailsFragmentArgs reviewAccountDetailsFragmentArgs = new ReviewAccountDetailsFragmentArgs();
        // A missing first argument fails before anything is stored, so no partly filled instance
        // is returned.
        if (!NavArgsHelper.hasArgument(bundle, ReviewAccountDetailsFragmentArgs.class, "norteToBundleInfo")) {
            throw new IllegalArgumentException("Required argument \"norteToBundleInfo\" is missing and does not have an android:defaultValue");
        }
        // The check depends only on the declared class, not on the stored value, so every call
        // takes the same branch; a stored value of another type fails the cast with
        // ClassCastException.
        if (Parcelable.class.isAssignableFrom(NorteToBundleData.class) || Serializable.class.isAssignableFrom(NorteToBundleData.class)) {
            norteToBundleData = (NorteToBundleData) bundle.get("norteToBundleInfo");
        } else {
            throw new UnsupportedOperationException(NorteToBundleData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        reviewAccountDetailsFragmentArgs.arguments.put("norteToBundleInfo", norteToBundleData);
        // The second key is checked with a plain containsKey; a key present with a null value
        // passes and makes its getter return null.
        if (!bundle.containsKey("norteToCreateLoginBundleInfo")) {
            throw new IllegalArgumentException("Required argument \"norteToCreateLoginBundleInfo\" is missing and does not have an android:defaultValue");
        }
        if (Parcelable.class.isAssignableFrom(NorteToCreateLoginBundleData.class) || Serializable.class.isAssignableFrom(NorteToCreateLoginBundleData.class)) {
            norteToCreateLoginBundleData = (NorteToCreateLoginBundleData) bundle.get("norteToCreateLoginBundleInfo");
        } else {
            throw new UnsupportedOperationException(NorteToCreateLoginBundleData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        reviewAccountDetailsFragmentArgs.arguments.put("norteToCreateLoginBundleInfo", norteToCreateLoginBundleData);
        return reviewAccountDetailsFragmentArgs;
    }

    @Nullable
    public final NorteToBundleData getNorteToBundleInfo() {
        return (NorteToBundleData) this.arguments.get("norteToBundleInfo");
    }

    @Nullable
    public final NorteToCreateLoginBundleData getNorteToCreateLoginBundleInfo() {
        return (NorteToCreateLoginBundleData) this.arguments.get("norteToCreateLoginBundleInfo");
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && ReviewAccountDetailsFragmentArgs.class == obj.getClass()) {
                ReviewAccountDetailsFragmentArgs reviewAccountDetailsFragmentArgs = (ReviewAccountDetailsFragmentArgs) obj;
                // Presence is compared before the value, so an absent key and a key mapped to null
                // still count as different even though both read back as null.
                if (this.arguments.containsKey("norteToBundleInfo") != reviewAccountDetailsFragmentArgs.arguments.containsKey("norteToBundleInfo")) {
                    return false;
                }
                if (getNorteToBundleInfo() == null ? reviewAccountDetailsFragmentArgs.getNorteToBundleInfo() != null : !getNorteToBundleInfo().equals(reviewAccountDetailsFragmentArgs.getNorteToBundleInfo())) {
                    return false;
                }
                if (this.arguments.containsKey("norteToCreateLoginBundleInfo") != reviewAccountDetailsFragmentArgs.arguments.containsKey("norteToCreateLoginBundleInfo")) {
                    return false;
                }
                return getNorteToCreateLoginBundleInfo() == null ? reviewAccountDetailsFragmentArgs.getNorteToCreateLoginBundleInfo() == null : getNorteToCreateLoginBundleInfo().equals(reviewAccountDetailsFragmentArgs.getNorteToCreateLoginBundleInfo());
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Null values hash as 0. With both values null the result is (0 + 31) * 31 + 0 = 961, and
        // with hashes 1 and 2 it is (1 + 31) * 31 + 2 = 994.
        return ((getNorteToBundleInfo() != null ? getNorteToBundleInfo().hashCode() : 0) + 31) * 31 + (getNorteToCreateLoginBundleInfo() != null ? getNorteToCreateLoginBundleInfo().hashCode() : 0);
    }

    public String toString() {
        // Prints both values, with a null shown as the text null.
        return "NorteToReviewAccountDetailsFragmentArgs{norteToBundleInfo=" + getNorteToBundleInfo() + ", norteToCreateLoginBundleInfo=" + getNorteToCreateLoginBundleInfo() + "}";
    }
}
