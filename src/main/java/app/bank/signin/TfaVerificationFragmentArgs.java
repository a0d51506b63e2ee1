/*
 * Carries the arguments of a two-factor verification destination in a string-keyed map and turns
 * them into a Bundle for the navigation library. getArguments writes all five keys and gives a
 * default to any key that was never put: null for email and password, true for should_remember_me,
 * and false for should_use_biometrics and is_sign_in_automatically. The getters read the map
 * directly and apply no defaults. Each boolean getter therefore needs its key put with a non-null
 * Boolean, because unboxing null throws NullPointerException. equals, hashCode and toString are
 * all built on those getters, so they have the same requirement.
 */
package app.bank.signin;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class TfaVerificationFragmentArgs implements NavDirections {
    /**
     * This map is the only state. Keys are the Bundle names and values are String or Boolean. It
     * is public and mutable, so every other method reads whatever callers put here.
     */
    public final HashMap argumentValues;

    public TfaVerificationFragmentArgs() {
        this.argumentValues = new HashMap();
    }

    
    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.argumentValues.containsKey("email")) {
            bundle.putString("email", (String) this.argumentValues.get("email"));
        } else {
            bundle.putString("email", null);
        }
        if (this.argumentValues.containsKey("password")) {
            bundle.putString("password", (String) this.argumentValues.get("password"));
        } else {
            bundle.putString("password", null);
        }
        if (this.argumentValues.containsKey("should_remember_me")) {
            // Because of the cast and unboxing, a stored value that is not a Boolean throws
            // ClassCastException, and a stored null throws NullPointerException.
            bundle.putBoolean("should_remember_me", (Boolean) this.argumentValues.get("should_remember_me"));
        } else {
            bundle.putBoolean("should_remember_me", true);
        }
        if (this.argumentValues.containsKey("should_use_biometrics")) {
            bundle.putBoolean("should_use_biometrics", (Boolean) this.argumentValues.get("should_use_biometrics"));
        } else {
            bundle.putBoolean("should_use_biometrics", false);
        }
        if (this.argumentValues.containsKey("is_sign_in_automatically")) {
            bundle.putBoolean("is_sign_in_automatically", (Boolean) this.argumentValues.get("is_sign_in_automatically"));
        } else {
            bundle.putBoolean("is_sign_in_automatically", false);
        }
        return bundle;
    }

    // Navigation action id of this destination
    @Override
    public final int getActionId() {
        // Every instance returns this same constant, so it adds the same amount to every hashCode
        // and appears in every toString.
        return 2131362669;
    }

    @Nullable
    public final String getEmail() {
        // Returns null both when the key is absent and when null was stored; equals tells these
        // two cases apart through containsKey.
        return (String) this.argumentValues.get("email");
    }

    public final boolean isSignInAutomatically() {
        return (Boolean) this.argumentValues.get("is_sign_in_automatically");
    }

    @Nullable
    public final String getPassword() {
        return (String) this.argumentValues.get("password");
    }

    public final boolean shouldRememberMe() {
        return (Boolean) this.argumentValues.get("should_remember_me");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TfaVerificationFragmentArgs secondaryVerificationFragmentArgs = (TfaVerificationFragmentArgs) obj;
        // Presence is compared before value. An instance that stored null for email is therefore
        // not equal to one that never set it, even though both getters return null.
        if (this.argumentValues.containsKey("email") != secondaryVerificationFragmentArgs.argumentValues.containsKey("email")) {
            return false;
        }
        if (getEmail() != null) {
            if (!getEmail().equals(secondaryVerificationFragmentArgs.getEmail())) {
                return false;
            }
        } else if (secondaryVerificationFragmentArgs.getEmail() != null) {
            return false;
        }
        if (this.argumentValues.containsKey("password") != secondaryVerificationFragmentArgs.argumentValues.containsKey("password")) {
            return false;
        }
        if (getPassword() != null) {
            if (!getPassword().equals(secondaryVerificationFragmentArgs.getPassword())) {
                return false;
            }
        } else if (secondaryVerificationFragmentArgs.getPassword() != null) {
            return false;
        }
        // The three flags follow the same presence-then-value rule, and evaluation stops at the
        // first difference.
        if (this.argumentValues.containsKey("should_remember_me") != secondaryVerificationFragmentArgs.argumentValues.containsKey("should_remember_me") || shouldRememberMe() != secondaryVerificationFragmentArgs.shouldRememberMe() || this.argumentValues.containsKey("should_use_biometrics") != secondaryVerificationFragmentArgs.argumentValues.containsKey("should_use_biometrics") || shouldUseBiometrics() != secondaryVerificationFragmentArgs.shouldUseBiometrics() || this.argumentValues.containsKey("is_sign_in_automatically") != secondaryVerificationFragmentArgs.argumentValues.containsKey("is_sign_in_automatically") || isSignInAutomatically() != secondaryVerificationFragmentArgs.isSignInAutomatically()) {
            return false;
        }
        return true;
    }

    public final boolean shouldUseBiometrics() {
        return (Boolean) this.argumentValues.get("should_use_biometrics");
    }

    @Override
    public final int hashCode() {
        int flag;
        int autoSignInFlag = 0;
        // Builds a base-31 polynomial over the fields in declaration order, counting a null string
        // as 0 and each flag as 1 or 0. With both strings null and all flags false, the total
        // before the action id is added is 31^6 = 887503681. Int arithmetic wraps on overflow. Key
        // presence is not hashed, only values.
        int hashCode = ((((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31) + (getPassword() != null ? getPassword().hashCode() : 0)) * 31;
        if (shouldRememberMe()) {
            flag = 1;
        } else {
            flag = 0;
        }
        int rememberHash = (hashCode + flag) * 31;
        if (shouldUseBiometrics()) {
            flag = 1;
        } else {
            flag = 0;
        }
        int biometricsHash = (rememberHash + flag) * 31;
        if (isSignInAutomatically()) {
            autoSignInFlag = 1;
        }
        return ((biometricsHash + autoSignInFlag) * 31) + getActionId();
    }

    @Override
    public final String toString() {
        // Reads every value through the getters, including the boolean ones, so it has the same
        // key requirement as equals.
        return "CtbBankTfaVerificationFragment(actionId=" + getActionId() + "){" + "email=" + getEmail() + ", " + "password=" + getPassword() + ", " + "shouldRememberMe=" + shouldRememberMe() + ", " + "shouldUseBiometrics=" + shouldUseBiometrics() + ", " + "isSignInAutomatically=" + isSignInAutomatically() + "}";
    }
}
