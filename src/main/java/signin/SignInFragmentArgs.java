/*
 * Holds the sign-in screen's navigation arguments in a string-keyed map. fromBundle reads eight
 * arguments from a Bundle and fills in a default for each key the Bundle lacks. The typed getters
 * read those entries, and equals, hashCode and toString are built from the getters. The boolean
 * getters unbox directly, so they need a Boolean stored under their key; an instance from the
 * no-argument constructor starts with an empty map.
 */
package signin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.bank.dashboard.home.BundleBooleanCopier;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

import app.cardactivation.NavArgsHelper;

import androidx.navigation.NavArgs;

@Instrumented
public final class SignInFragmentArgs implements NavArgs {
    /**
     * Maps argument names to values. equals checks key presence as well as value, so an absent key
     * and a null value are told apart.
     */
    public final HashMap values = new HashMap();

    public SignInFragmentArgs() {
    }

    @NonNull
    public static SignInFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SignInFragmentArgs fragment = new SignInFragmentArgs();
        Class<SignInFragmentArgs> cls = SignInFragmentArgs.class;
        // Only this first argument goes through NavArgsHelper.hasArgument, which also receives the
        // class. The other keys use plain Bundle.containsKey.
        boolean hasForTriangleNotification = NavArgsHelper.hasArgument(bundle, cls, "for_triangle_notification");
        HashMap cls2 = fragment.values;
        if (hasForTriangleNotification) {
            BundleBooleanCopier.copyBoolean(bundle, "for_triangle_notification", cls2, "for_triangle_notification");
        } else {
            // Defaults when the Bundle lacks a key: for_triangle_notification,
            // for_partially_authorized, should_use_biometrics and is_sign_in_automatically become
            // false; is_first_screen and should_remember_me become true; email and password become
            // null.
            cls2.put("for_triangle_notification", Boolean.FALSE);
        }
        if (bundle.containsKey("for_partially_authorized")) {
            BundleBooleanCopier.copyBoolean(bundle, "for_partially_authorized", cls2, "for_partially_authorized");
        } else {
            cls2.put("for_partially_authorized", Boolean.FALSE);
        }
        if (bundle.containsKey("is_first_screen")) {
            BundleBooleanCopier.copyBoolean(bundle, "is_first_screen", cls2, "is_first_screen");
        } else {
            cls2.put("is_first_screen", Boolean.TRUE);
        }
        if (bundle.containsKey("email")) {
            // Bundle.getString returns null when the key holds null or a non-String value, and
            // that null is stored as is.
            cls2.put("email", bundle.getString("email"));
        } else {
            // Stored as an explicit null, so getEmail returns null and the key still counts as
            // present in equals.
            cls2.put("email", null);
        }
        if (bundle.containsKey("password")) {
            cls2.put("password", bundle.getString("password"));
        } else {
            cls2.put("password", null);
        }
        if (bundle.containsKey("should_remember_me")) {
            BundleBooleanCopier.copyBoolean(bundle, "should_remember_me", cls2, "should_remember_me");
        } else {
            cls2.put("should_remember_me", Boolean.TRUE);
        }
        if (bundle.containsKey("should_use_biometrics")) {
            BundleBooleanCopier.copyBoolean(bundle, "should_use_biometrics", cls2, "should_use_biometrics");
        } else {
            cls2.put("should_use_biometrics", Boolean.FALSE);
        }
        if (bundle.containsKey("is_sign_in_automatically")) {
            BundleBooleanCopier.copyBoolean(bundle, "is_sign_in_automatically", cls2, "is_sign_in_automatically");
        } else {
            cls2.put("is_sign_in_automatically", Boolean.FALSE);
        }
        return fragment;
    }

    @Nullable
    public final String getEmail() {
        return (String) this.values.get("email");
    }

    @Nullable
    public final String getPassword() {
        return (String) this.values.get("password");
    }

    public final boolean isForPartiallyAuthorized() {
        // Unboxing throws NullPointerException if the key is missing or maps to null. The same
        // holds for each of the six boolean getters here.
        return ((Boolean) this.values.get("for_partially_authorized")).booleanValue();
    }

    public final boolean isForTriangleNotification() {
        return ((Boolean) this.values.get("for_triangle_notification")).booleanValue();
    }

    public final boolean isFirstScreen() {
        return ((Boolean) this.values.get("is_first_screen")).booleanValue();
    }

    public final boolean isSignInAutomatically() {
        return ((Boolean) this.values.get("is_sign_in_automatically")).booleanValue();
    }

    public final boolean shouldRememberMe() {
        return ((Boolean) this.values.get("should_remember_me")).booleanValue();
    }

    public final boolean shouldUseBiometrics() {
        return ((Boolean) this.values.get("should_use_biometrics")).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (SignInFragmentArgs.class == cls) {
                SignInFragmentArgs signInFragmentArgs = (SignInFragmentArgs) obj;
                // Returns false at the first difference in key presence or value among the first
                // three booleans, or in the presence of email. Email and password values are then
                // compared null-safely.
                if (this.values.containsKey("for_triangle_notification") != signInFragmentArgs.values.containsKey("for_triangle_notification") || isForTriangleNotification() != signInFragmentArgs.isForTriangleNotification() || this.values.containsKey("for_partially_authorized") != signInFragmentArgs.values.containsKey("for_partially_authorized") || isForPartiallyAuthorized() != signInFragmentArgs.isForPartiallyAuthorized() || this.values.containsKey("is_first_screen") != signInFragmentArgs.values.containsKey("is_first_screen") || isFirstScreen() != signInFragmentArgs.isFirstScreen() || this.values.containsKey("email") != signInFragmentArgs.values.containsKey("email")) {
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
                // The last three booleans must match in both presence and value for the result to
                // be true.
                if (this.values.containsKey("should_remember_me") == signInFragmentArgs.values.containsKey("should_remember_me") && shouldRememberMe() == signInFragmentArgs.shouldRememberMe() && this.values.containsKey("should_use_biometrics") == signInFragmentArgs.values.containsKey("should_use_biometrics") && shouldUseBiometrics() == signInFragmentArgs.shouldUseBiometrics() && this.values.containsKey("is_sign_in_automatically") == signInFragmentArgs.values.containsKey("is_sign_in_automatically") && isSignInAutomatically() == signInFragmentArgs.isSignInAutomatically()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the eight fields in declaration order with multiplier 31, booleans as 1 or 0 and
        // strings as their hashCode or 0. For example, forTriangleNotification true gives (1 + 31)
        // * 31 = 992 as the first partial value. Later steps may overflow int and wrap.
        int i = ((isForTriangleNotification() ? 1 : 0) + 31) * 31;
        int i2 = ((isForPartiallyAuthorized() ? 1 : 0) + i) * 31;
        int i3 = ((((isFirstScreen() ? 1 : 0) + i2) * 31 + (getEmail() != null ? getEmail().hashCode() : 0)) * 31
                + (getPassword() != null ? getPassword().hashCode() : 0)) * 31;
        int i4 = ((shouldRememberMe() ? 1 : 0) + i3) * 31;
        int i5 = ((shouldUseBiometrics() ? 1 : 0) + i4) * 31;
        return (isSignInAutomatically() ? 1 : 0) + i5;
    }

    @Override
    public final String toString() {
        // Reads every getter, so a missing boolean key makes toString throw as well.
        StringBuilder k = new StringBuilder("CoreSignInFragmentArgs{forTriangleNotification=");
        k.append(isForTriangleNotification());
        k.append(", forPartiallyAuthorized=");
        k.append(isForPartiallyAuthorized());
        k.append(", isFirstScreen=");
        k.append(isFirstScreen());
        k.append(", email=");
        k.append(getEmail());
        k.append(", password=");
        k.append(getPassword());
        k.append(", shouldRememberMe=");
        k.append(shouldRememberMe());
        k.append(", shouldUseBiometrics=");
        k.append(shouldUseBiometrics());
        k.append(", isSignInAutomatically=");
        k.append(isSignInAutomatically());
        k.append("}");
        return k.toString();
    }

    /**
     * Copies the entries of the given map, so later puts into that map do not reach this instance.
     * No defaults are filled in here.
     */
    public SignInFragmentArgs(HashMap map) {
        values.putAll(map);
    }
}
