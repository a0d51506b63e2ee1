/*
 * Holds the eight navigation arguments of the sign-in screen in a string-keyed map and moves them
 * to and from a Bundle. fromBundle reads each key and fills any absent one with a default, and
 * createBundle writes every key back with the same defaults. The getters read the map and cast
 * each value. equals, hashCode and toString also go through the getters, so they share the
 * getters' reliance on each boolean key being present.
 */
package app.signin.ui;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.bank.dashboard.home.BundleBooleanCopier;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.util.HashMap;

@Instrumented
public final class SignInFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names: six hold Boolean values, and email and password hold a String
     * or null. The no-argument constructor leaves the map empty, so a boolean getter on such an
     * instance throws NullPointerException when it unboxes the missing value.
     */
    public final HashMap values;

    public SignInFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Every one of the eight keys is put into the map, either copied from the bundle or set to a
     * default. For an empty bundle that gives isFirstScreen true, shouldRememberMe true, the other
     * four booleans false, and email and password null.
     */
    @NonNull
    public static SignInFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SignInFragmentArgs signInFragmentArgs = new SignInFragmentArgs();
        if (NavArgsHelper.hasArgument(bundle, SignInFragmentArgs.class, "for_triangle_notification")) {
            BundleBooleanCopier.copyBoolean(bundle, "for_triangle_notification", signInFragmentArgs.values, "for_triangle_notification");
        } else {
            signInFragmentArgs.values.put("for_triangle_notification", Boolean.FALSE);
        }
        if (bundle.containsKey("for_partially_authorized")) {
            BundleBooleanCopier.copyBoolean(bundle, "for_partially_authorized", signInFragmentArgs.values, "for_partially_authorized");
        } else {
            signInFragmentArgs.values.put("for_partially_authorized", Boolean.FALSE);
        }
        if (bundle.containsKey("is_first_screen")) {
            BundleBooleanCopier.copyBoolean(bundle, "is_first_screen", signInFragmentArgs.values, "is_first_screen");
        } else {
            signInFragmentArgs.values.put("is_first_screen", Boolean.TRUE);
        }
        if (bundle.containsKey("email")) {
            // Bundle.getString returns null when the stored value is not a String, so a present
            // but wrongly typed email ends up as null rather than failing.
            signInFragmentArgs.values.put("email", bundle.getString("email"));
        } else {
            signInFragmentArgs.values.put("email", null);
        }
        if (bundle.containsKey("password")) {
            signInFragmentArgs.values.put("password", bundle.getString("password"));
        } else {
            signInFragmentArgs.values.put("password", null);
        }
        if (bundle.containsKey("should_remember_me")) {
            BundleBooleanCopier.copyBoolean(bundle, "should_remember_me", signInFragmentArgs.values, "should_remember_me");
        } else {
            signInFragmentArgs.values.put("should_remember_me", Boolean.TRUE);
        }
        if (bundle.containsKey("should_use_biometrics")) {
            BundleBooleanCopier.copyBoolean(bundle, "should_use_biometrics", signInFragmentArgs.values, "should_use_biometrics");
        } else {
            signInFragmentArgs.values.put("should_use_biometrics", Boolean.FALSE);
        }
        if (bundle.containsKey("is_sign_in_automatically")) {
            BundleBooleanCopier.copyBoolean(bundle, "is_sign_in_automatically", signInFragmentArgs.values, "is_sign_in_automatically");
        } else {
            signInFragmentArgs.values.put("is_sign_in_automatically", Boolean.FALSE);
        }
        return signInFragmentArgs;
    }

    @Nullable
    public final String getEmail() {
        // Returns null both when the key is missing and when it maps to null. A non-String value
        // fails the cast with ClassCastException.
        return (String) this.values.get("email");
    }

    /**
     * Unboxing throws NullPointerException if the key is missing or maps to null. That can happen
     * for instances from either constructor but not from fromBundle, and the same holds for every
     * boolean getter here.
     */
    public final boolean getForPartiallyAuthorized() {
        return ((Boolean) this.values.get("for_partially_authorized")).booleanValue();
    }

    public final boolean getForTriangleNotification() {
        return ((Boolean) this.values.get("for_triangle_notification")).booleanValue();
    }

    public final boolean getIsFirstScreen() {
        return ((Boolean) this.values.get("is_first_screen")).booleanValue();
    }

    public final boolean getIsSignInAutomatically() {
        return ((Boolean) this.values.get("is_sign_in_automatically")).booleanValue();
    }

    @Nullable
    public final String getPassword() {
        return (String) this.values.get("password");
    }

    public final boolean getShouldRememberMe() {
        return ((Boolean) this.values.get("should_remember_me")).booleanValue();
    }

    public final boolean getShouldUseBiometrics() {
        return ((Boolean) this.values.get("should_use_biometrics")).booleanValue();
    }

    /**
     * Writes all eight keys, using the map value when the key is present and otherwise the default
     * fromBundle would choose. A bundle from an empty instance therefore carries isFirstScreen and
     * shouldRememberMe as true and every other boolean as false.
     */
    @NonNull
    public final Bundle createBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("for_triangle_notification")) {
            // A present key mapped to null makes this unboxing throw NullPointerException, and the
            // same holds for each boolean key below.
            bundle.putBoolean("for_triangle_notification", ((Boolean) this.values.get("for_triangle_notification")).booleanValue());
        } else {
            bundle.putBoolean("for_triangle_notification", false);
        }
        if (this.values.containsKey("for_partially_authorized")) {
            bundle.putBoolean("for_partially_authorized", ((Boolean) this.values.get("for_partially_authorized")).booleanValue());
        } else {
            bundle.putBoolean("for_partially_authorized", false);
        }
        if (this.values.containsKey("is_first_screen")) {
            bundle.putBoolean("is_first_screen", ((Boolean) this.values.get("is_first_screen")).booleanValue());
        } else {
            bundle.putBoolean("is_first_screen", true);
        }
        if (this.values.containsKey("email")) {
            bundle.putString("email", (String) this.values.get("email"));
        } else {
            // An absent email is written as an explicit null entry, so the bundle still contains
            // the key.
            bundle.putString("email", null);
        }
        if (this.values.containsKey("password")) {
            bundle.putString("password", (String) this.values.get("password"));
        } else {
            bundle.putString("password", null);
        }
        if (this.values.containsKey("should_remember_me")) {
            bundle.putBoolean("should_remember_me", ((Boolean) this.values.get("should_remember_me")).booleanValue());
        } else {
            bundle.putBoolean("should_remember_me", true);
        }
        if (this.values.containsKey("should_use_biometrics")) {
            bundle.putBoolean("should_use_biometrics", ((Boolean) this.values.get("should_use_biometrics")).booleanValue());
        } else {
            bundle.putBoolean("should_use_biometrics", false);
        }
        if (this.values.containsKey("is_sign_in_automatically")) {
            bundle.putBoolean("is_sign_in_automatically", ((Boolean) this.values.get("is_sign_in_automatically")).booleanValue());
        } else {
            bundle.putBoolean("is_sign_in_automatically", false);
        }
        return bundle;
    }

    /**
     * Two instances are equal when, for each key, presence in the map matches and the value
     * matches, with strings compared null-safely. Because of short-circuiting, a getter runs only
     * once presence agrees, so a boolean key missing from both maps makes equals throw
     * NullPointerException instead of returning true.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SignInFragmentArgs signInFragmentArgs = (SignInFragmentArgs) obj;
        if (this.values.containsKey("for_triangle_notification") != signInFragmentArgs.values.containsKey("for_triangle_notification") || getForTriangleNotification() != signInFragmentArgs.getForTriangleNotification() || this.values.containsKey("for_partially_authorized") != signInFragmentArgs.values.containsKey("for_partially_authorized") || getForPartiallyAuthorized() != signInFragmentArgs.getForPartiallyAuthorized() || this.values.containsKey("is_first_screen") != signInFragmentArgs.values.containsKey("is_first_screen") || getIsFirstScreen() != signInFragmentArgs.getIsFirstScreen() || this.values.containsKey("email") != signInFragmentArgs.values.containsKey("email")) {
            return false;
        }
        if (getEmail() == null ? signInFragmentArgs.getEmail() != null : !getEmail().equals(signInFragmentArgs.getEmail())) {
            return false;
        }
        if (this.values.containsKey("password") != signInFragmentArgs.values.containsKey("password")) {
            return false;
        }
        if (getPassword() == null ? signInFragmentArgs.getPassword() != null : !getPassword().equals(signInFragmentArgs.getPassword())) {
            return false;
        }
        if (this.values.containsKey("should_remember_me") != signInFragmentArgs.values.containsKey("should_remember_me") || getShouldRememberMe() != signInFragmentArgs.getShouldRememberMe() || this.values.containsKey("should_use_biometrics") != signInFragmentArgs.values.containsKey("should_use_biometrics") || getShouldUseBiometrics() != signInFragmentArgs.getShouldUseBiometrics() || this.values.containsKey("is_sign_in_automatically") != signInFragmentArgs.values.containsKey("is_sign_in_automatically") || getIsSignInAutomatically() != signInFragmentArgs.getIsSignInAutomatically()) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the eight values with the usual multiply-by-31 step, where the first term of 31
        // plus the first flag is the same as starting from 1. Booleans count as 1 or 0, null
        // strings as 0, and int overflow wraps. For example, with only forTriangleNotification
        // true and the rest false or null, the value starts at 32 and is multiplied by 31 seven
        // times.
        return (((((((((((((((getForTriangleNotification() ? 1 : 0) + 31) * 31) + (getForPartiallyAuthorized() ? 1 : 0)) * 31) + (getIsFirstScreen() ? 1 : 0)) * 31) + (getEmail() != null ? getEmail().hashCode() : 0)) * 31) + (getPassword() != null ? getPassword().hashCode() : 0)) * 31) + (getShouldRememberMe() ? 1 : 0)) * 31) + (getShouldUseBiometrics() ? 1 : 0)) * 31) + (getIsSignInAutomatically() ? 1 : 0);
    }

    public final String toString() {
        // Formats every argument through its getter, so a null email or password prints as the
        // text null.
        return "SignInFragmentArgs{forTriangleNotification=" + getForTriangleNotification() + ", forPartiallyAuthorized=" + getForPartiallyAuthorized() + ", isFirstScreen=" + getIsFirstScreen() + ", email=" + getEmail() + ", password=" + getPassword() + ", shouldRememberMe=" + getShouldRememberMe() + ", shouldUseBiometrics=" + getShouldUseBiometrics() + ", isSignInAutomatically=" + getIsSignInAutomatically() + "}";
    }

    /**
     * putAll copies the entries into this instance's own map, so later changes to the passed map
     * do not reach it. Values are not checked here, and a wrong type only surfaces as a
     * ClassCastException from the matching getter.
     */
    public SignInFragmentArgs(HashMap hashMap) {
        this();
        this.values.putAll(hashMap);
    }
}
