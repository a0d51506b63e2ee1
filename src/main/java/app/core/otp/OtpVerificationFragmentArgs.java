/*
 * Navigation arguments for the OTP verification screen, holding a single required OtpData under
 * the key "otpData" in a map. fromBundle fills it after three checks, throwing if the key is
 * absent, if OtpData is neither Parcelable nor Serializable, or if the stored value is null.
 * getOtpData reads the entry back, and equals, hashCode and toString are all derived from that one
 * entry.
 */
package app.core.otp;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.retail.common.data.networking.model.OtpData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class OtpVerificationFragmentArgs implements NavArgs {
    /**
     * Holds only the "otpData" key; an instance made with the default constructor leaves it empty,
     * so getOtpData then returns null despite its NonNull mark.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static OtpVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OtpVerificationFragmentArgs otpVerificationFragmentArgs = new OtpVerificationFragmentArgs();
        if (NavArgsHelper.hasArgument(bundle, OtpVerificationFragmentArgs.class, "otpData")) {
            Class cls = OtpData.class;
            // The check is on the OtpData class, not the value, so it passes or fails the same way
            // for every bundle.
            if ((Parcelable.class.isAssignableFrom(cls)) || Serializable.class.isAssignableFrom(cls)) {
                OtpData otpData = (OtpData) bundle.get("otpData");
                if (otpData != null) {
                    otpVerificationFragmentArgs.arguments.put("otpData", otpData);
                    return otpVerificationFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"otpData\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"otpData\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final OtpData getOtpData() {
        return (OtpData) this.arguments.get("otpData");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OtpVerificationFragmentArgs otpVerificationFragmentArgs = (OtpVerificationFragmentArgs) obj;
        // Key presence is compared before values, so an empty map and one holding "otpData" are
        // unequal even if both getters return null.
        if (this.arguments.containsKey("otpData") != otpVerificationFragmentArgs.arguments.containsKey("otpData")) {
            return false;
        }
        return getOtpData() != null ? getOtpData().equals(otpVerificationFragmentArgs.getOtpData()) : otpVerificationFragmentArgs.getOtpData() == null;
    }

    public final int hashCode() {
        // Null data gives 31; otherwise 31 plus the data's own hash code.
        return 31 + (getOtpData() != null ? getOtpData().hashCode() : 0);
    }

    public final String toString() {
        return "CoreOtpVerificationFragmentArgs{otpData=" + getOtpData() + "}";
    }
}
