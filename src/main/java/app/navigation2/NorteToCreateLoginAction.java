/*
 * Stores one NorteToBundleData in an argument map at construction and hands it to the navigation
 * framework as a Bundle with a fixed action id. getArguments chooses putParcelable or
 * putSerializable by checking NorteToBundleData's class. equals, hashCode and toString all read
 * the value through getNorteToBundleInfo. Two instances are equal when they hold equal values or
 * both hold null.
 */
package app.navigation2;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action to the webview screen, carrying the profile bundle under
 * "norteToBundleInfo".
 */
@Instrumented
public final class NorteToCreateLoginAction implements NavDirections {
    /**
     * Public and mutable; the constructor is the only code here that writes it, always under
     * "norteToBundleInfo".
     */
    public final HashMap arguments = new HashMap();

    /**
     * A null argument is stored as it is and later written to the Bundle as a null Parcelable.
     */
    public NorteToCreateLoginAction(NorteToBundleData norteToBundleData) {
        this.arguments.put("norteToBundleInfo", norteToBundleData);
    }

    @Override
    public final int getActionId() {
        return R.id.action_digitalEnrollmentStepTwoFragmentCtb_to_webviewFragment;
    }

    @Override
    @androidx.annotation.NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // True for every instance the constructor builds, unless the public map was changed.
        if (this.arguments.containsKey("norteToBundleInfo")) {
            NorteToBundleData norteToBundleData = (NorteToBundleData) this.arguments.get("norteToBundleInfo");
            // The class checks give the same answer on every call; a null value always takes the
            // Parcelable branch, even when the class implements neither interface.
            if (Parcelable.class.isAssignableFrom(NorteToBundleData.class) || norteToBundleData == null) {
                bundle.putParcelable("norteToBundleInfo", Parcelable.class.cast(norteToBundleData));
            } else if (Serializable.class.isAssignableFrom(NorteToBundleData.class)) {
                bundle.putSerializable("norteToBundleInfo", Serializable.class.cast(norteToBundleData));
            } else {
                // Reached only when the class implements neither interface and the value is
                // non-null.
                throw new UnsupportedOperationException(NorteToBundleData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @androidx.annotation.Nullable
    public final NorteToBundleData getNorteToBundleInfo() {
        // Returns null when the key is absent or the stored value is null.
        return (NorteToBundleData) this.arguments.get("norteToBundleInfo");
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class cls = object.getClass();
            // Exact class match; instances of any other class are never equal.
            if (NorteToCreateLoginAction.class == cls) {
                NorteToCreateLoginAction ctbNorteToCreateLoginAction = (NorteToCreateLoginAction) object;
                if (this.arguments.containsKey("norteToBundleInfo") != ctbNorteToCreateLoginAction.arguments.containsKey("norteToBundleInfo")) {
                    return false;
                }
                // Compares the values with equals, treating two nulls as equal.
                if ((getNorteToBundleInfo() != null) ? !getNorteToBundleInfo().equals(ctbNorteToCreateLoginAction.getNorteToBundleInfo()) : ctbNorteToCreateLoginAction.getNorteToBundleInfo() != null) {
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
        // A null value contributes 0, so the hash then depends only on the action id.
        if (getNorteToBundleInfo() != null) {
            i11 = getNorteToBundleInfo().hashCode();
        }
        // Both inputs come from state that equals compares or from a constant, so equal instances
        // give equal hashes.
        return HashCombiner.combine(31, i11, 31, R.id.action_digitalEnrollmentStepTwoFragmentCtb_to_webviewFragment);
    }

    @Override
    public final String toString() {
        return "CtbNorteToCreateLoginAction(actionId=" + R.id.action_digitalEnrollmentStepTwoFragmentCtb_to_webviewFragment + ')' + "{norteToBundleInfo=" + getNorteToBundleInfo() + "}";
    }
}
