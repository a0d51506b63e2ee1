/*
 * Holds the navigation arguments of the two-factor verification screen: fromBundle reads them from
 * a Bundle into a map keyed by argument name, and typed getters read them back. A key missing from
 * the bundle gets a default, which is null for email and password, true for should_remember_me and
 * false for the other two flags. The boolean getters unbox the stored value directly, so they
 * depend on a Boolean being stored under each flag key. equals and hashCode work from the same
 * five entries.
 */
package tfa.verification;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.bank.dashboard.home.BundleBooleanCopier;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class BankTfaVerificationFragmentArgs implements NavArgs {
    /**
     * A map keyed by argument name. An instance made with new instead of fromBundle starts empty,
     * and its boolean getters then throw when they unbox null.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static BankTfaVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BankTfaVerificationFragmentArgs bankTfaVerificationFragmentArgs = new BankTfaVerificationFragmentArgs();
        // Unlike the other keys, whether email is present is decided by NavArgsHelper.hasArgument
        // rather than bundle.containsKey.
        if (NavArgsHelper.hasArgument(bundle, BankTfaVerificationFragmentArgs.class, "email")) {
            bankTfaVerificationFragmentArgs.values.put("email", bundle.getString("email"));
        } else {
            bankTfaVerificationFragmentArgs.values.put("email", null);
        }
        if (bundle.containsKey("password")) {
            bankTfaVerificationFragmentArgs.values.put("password", bundle.getString("password"));
        } else {
            bankTfaVerificationFragmentArgs.values.put("password", null);
        }
        if (bundle.containsKey("should_remember_me")) {
            // When the flag is present, BundleBooleanCopier gets the bundle and the map, with the
            // same key name on both sides.
            BundleBooleanCopier.copyBoolean(bundle, "should_remember_me", bankTfaVerificationFragmentArgs.values, "should_remember_me");
        } else {
            // Remember-me defaults to on, while the biometrics and automatic sign-in flags below
            // default to off.
            bankTfaVerificationFragmentArgs.values.put("should_remember_me", Boolean.TRUE);
        }
        if (bundle.containsKey("should_use_biometrics")) {
            BundleBooleanCopier.copyBoolean(bundle, "should_use_biometrics", bankTfaVerificationFragmentArgs.values, "should_use_biometrics");
        } else {
            bankTfaVerificationFragmentArgs.values.put("should_use_biometrics", Boolean.FALSE);
        }
        if (bundle.containsKey("is_sign_in_automatically")) {
            BundleBooleanCopier.copyBoolean(bundle, "is_sign_in_automatically", bankTfaVerificationFragmentArgs.values, "is_sign_in_automatically");
        } else {
            bankTfaVerificationFragmentArgs.values.put("is_sign_in_automatically", Boolean.FALSE);
        }
        return bankTfaVerificationFragmentArgs;
    }

    @Nullable
    public String getEmail() {
        return (String) this.values.get("email");
    }

    public boolean getIsSignInAutomatically() {
        // Needs a Boolean under the key: a missing or null entry throws NullPointerException when
        // it is unboxed.
        return ((Boolean) this.values.get("is_sign_in_automatically")).booleanValue();
    }

    @Nullable
    public String getPassword() {
        return (String) this.values.get("password");
    }

    public boolean getShouldRememberMe() {
        return ((Boolean) this.values.get("should_remember_me")).booleanValue();
    }

    public boolean getShouldUseBiometrics() {
        return ((Boolean) this.values.get("should_use_biometrics")).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BankTfaVerificationFragmentArgs.class != obj.getClass()) {
            return false;
        }
        BankTfaVerificationFragmentArgs bankTfaVerificationFragmentArgs = (BankTfaVerificationFragmentArgs) obj;
        // Each argument is compared first by whether its key is present and then by its value, and
        // two null emails count as equal.
        if (this.values.containsKey("email") != bankTfaVerificationFragmentArgs.values.containsKey("email")) {
            return false;
        }
        if (getEmail() == null ? bankTfaVerificationFragmentArgs.getEmail() != null : !getEmail().equals(bankTfaVerificationFragmentArgs.getEmail())) {
            return false;
        }
        if (this.values.containsKey("password") != bankTfaVerificationFragmentArgs.values.containsKey("password")) {
            return false;
        }
        if (getPassword() == null ? bankTfaVerificationFragmentArgs.getPassword() != null : !getPassword().equals(bankTfaVerificationFragmentArgs.getPassword())) {
            return false;
        }
        // The three flags are compared in one chain; their getters unbox here, so both objects
        // need a Boolean under each flag key.
        if (this.values.containsKey("should_remember_me") != bankTfaVerificationFragmentArgs.values.containsKey("should_remember_me") || getShouldRememberMe() != bankTfaVerificationFragmentArgs.getShouldRememberMe() || this.values.containsKey("should_use_biometrics") != bankTfaVerificationFragmentArgs.values.containsKey("should_use_biometrics") || getShouldUseBiometrics() != bankTfaVerificationFragmentArgs.getShouldUseBiometrics() || this.values.containsKey("is_sign_in_automatically") != bankTfaVerificationFragmentArgs.values.containsKey("is_sign_in_automatically") || getIsSignInAutomatically() != bankTfaVerificationFragmentArgs.getIsSignInAutomatically()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int rememberMe = 0;
        // A chain with multiplier 31 and seed 1. Example: with null email and password, result =
        // ((0 + 31) * 31 + 0) * 31 = 29791.
        int result = ((((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31) + (getPassword() != null ? getPassword().hashCode() : 0)) * 31;
        // useBiometrics starts at 1 and is cleared when the flag is false, while rememberMe starts
        // at 0 and is set when the flag is true; both give 1 for true.
        int useBiometrics = 1;
        if (getShouldRememberMe()) {
            rememberMe = 1;
        }
        int partial = (result + rememberMe) * 31;
        if (!getShouldUseBiometrics()) {
            useBiometrics = 0;
        }
        // Continuing the example with the defaults (remember-me true, other flags false): (29791 +
        // 1) * 31 = 923552, then 923552 * 31 + 0 = 28630112.
        return ((partial + useBiometrics) * 31) + (getIsSignInAutomatically() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BankTfaVerificationFragmentArgs{email=" + getEmail() + ", password=" + getPassword() + ", shouldRememberMe=" + getShouldRememberMe() + ", shouldUseBiometrics=" + getShouldUseBiometrics() + ", isSignInAutomatically=" + getIsSignInAutomatically() + "}";
    }
}
