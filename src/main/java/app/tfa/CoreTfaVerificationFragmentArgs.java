/*
 * Parses and holds the navigation arguments of a two-factor verification screen. fromBundle
 * validates a Bundle and copies each value into the arguments map under the same key, the getters
 * read that map back with casts, and equals, hashCode and toString are built on those getters.
 * Three string arguments are required and must be non-null, while three boolean flags fall back to
 * defaults when absent.
 */
package app.tfa;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.bank.dashboard.home.BundleBooleanCopier;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

import androidx.navigation.NavArgs;

@Instrumented
public final class CoreTfaVerificationFragmentArgs implements NavArgs {
    /**
     * Keyed by the exact Bundle keys, including the capitalized "IsBiometrics". A getter for a key
     * that is not in the map returns null, and the boolean getters then throw NullPointerException
     * when unboxing.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CoreTfaVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Checks run in the order regToken, email, password. A Bundle missing several of them
        // reports only the first one, for example email when both email and password are absent.
        CoreTfaVerificationFragmentArgs coreTfaVerificationFragmentArgs = new CoreTfaVerificationFragmentArgs();
        // Presence of regToken is tested through NavArgsHelper.hasArgument, while the other keys
        // use Bundle.containsKey. A key that is present but holds a null string gets its own
        // exception, separate from the missing-key one.
        if (NavArgsHelper.hasArgument(bundle, CoreTfaVerificationFragmentArgs.class, "regToken")) {
            String regToken = bundle.getString("regToken");
            if (regToken != null) {
                coreTfaVerificationFragmentArgs.arguments.put("regToken", regToken);
            } else {
                throw new IllegalArgumentException("Argument \"regToken\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"regToken\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("email")) {
            String email = bundle.getString("email");
            if (email != null) {
                coreTfaVerificationFragmentArgs.arguments.put("email", email);
            } else {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("password")) {
            String password = bundle.getString("password");
            if (password != null) {
                coreTfaVerificationFragmentArgs.arguments.put("password", password);
            } else {
                throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
        }
        // Absent flags get defaults: isRememberMe and IsBiometrics become true and
        // for_partially_authorized becomes false. A Bundle holding only the three strings
        // therefore yields true, true, false.
        if (bundle.containsKey("isRememberMe")) {
            BundleBooleanCopier.copyBoolean(bundle, "isRememberMe", coreTfaVerificationFragmentArgs.arguments, "isRememberMe");
        } else {
            coreTfaVerificationFragmentArgs.arguments.put("isRememberMe", Boolean.TRUE);
        }
        if (bundle.containsKey("IsBiometrics")) {
            BundleBooleanCopier.copyBoolean(bundle, "IsBiometrics", coreTfaVerificationFragmentArgs.arguments, "IsBiometrics");
        } else {
            coreTfaVerificationFragmentArgs.arguments.put("IsBiometrics", Boolean.TRUE);
        }
        if (bundle.containsKey("for_partially_authorized")) {
            BundleBooleanCopier.copyBoolean(bundle, "for_partially_authorized", coreTfaVerificationFragmentArgs.arguments, "for_partially_authorized");
        } else {
            coreTfaVerificationFragmentArgs.arguments.put("for_partially_authorized", Boolean.FALSE);
        }
        return coreTfaVerificationFragmentArgs;
    }

    /**
     * The string getters cast without checks. After fromBundle returns, each of the three keys
     * holds a non-null String.
     */
    @NonNull
    public final String getEmail() {
        return (String) this.arguments.get("email");
    }

    public final boolean getForPartiallyAuthorized() {
        return ((Boolean) this.arguments.get("for_partially_authorized")).booleanValue();
    }

    public final boolean getIsBiometrics() {
        return ((Boolean) this.arguments.get("IsBiometrics")).booleanValue();
    }

    public final boolean getIsRememberMe() {
        return ((Boolean) this.arguments.get("isRememberMe")).booleanValue();
    }

    @NonNull
    public final String getPassword() {
        return (String) this.arguments.get("password");
    }

    @NonNull
    public final String getRegToken() {
        return (String) this.arguments.get("regToken");
    }

    @Override
    public final int hashCode() {
        // Mixes the six values in a fixed order with multiplier 31, starting from 1. A null string
        // counts as 0 and booleans count as 1 or 0. Int overflow wraps silently.
        int regTokenHash;
        int emailHash;
        if (getRegToken() != null) {
            regTokenHash = getRegToken().hashCode();
        } else {
            regTokenHash = 0;
        }
        int partialHash = (31 + regTokenHash) * 31;
        if (getEmail() != null) {
            emailHash = getEmail().hashCode();
        } else {
            emailHash = 0;
        }
        int hashCode = (partialHash + emailHash) * 31;
        int passwordHash = 0;
        if (getPassword() != null) {
            passwordHash = getPassword().hashCode();
        }
        // If the string steps leave H here and the flags hold their defaults of true, true and
        // false, the result is ((H*31+1)*31+1)*31+0, which equals H*29791+992.
        return ((((((hashCode + passwordHash) * 31) + (getIsRememberMe() ? 1 : 0)) * 31) + (getIsBiometrics() ? 1 : 0)) * 31) + (getForPartiallyAuthorized() ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Reads every value through the getters, so the text always mirrors the current contents
        // of the arguments map.
        return "CoreTfaVerificationFragmentArgs{regToken=" + getRegToken() + ", email=" + getEmail() + ", password=" + getPassword() + ", isRememberMe=" + getIsRememberMe() + ", IsBiometrics=" + getIsBiometrics() + ", forPartiallyAuthorized=" + getForPartiallyAuthorized() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly. The class is final, so only another instance of it can
        // compare equal.
        if (obj != null && CoreTfaVerificationFragmentArgs.class == obj.getClass()) {
            CoreTfaVerificationFragmentArgs coreTfaVerificationFragmentArgs = (CoreTfaVerificationFragmentArgs) obj;
            // For each argument, both maps must agree on whether the key is present before the
            // values are compared. Instances returned by fromBundle hold all six keys, so for them
            // the values decide.
            if (this.arguments.containsKey("regToken") == coreTfaVerificationFragmentArgs.arguments.containsKey("regToken")) {
                // Strings are compared with a null-aware equals, so two nulls count as equal and a
                // null against a non-null value returns false.
                if ((getRegToken() == null) ? coreTfaVerificationFragmentArgs.getRegToken() != null : !getRegToken().equals(coreTfaVerificationFragmentArgs.getRegToken())) {
                    return false;
                }
                if (this.arguments.containsKey("email") != coreTfaVerificationFragmentArgs.arguments.containsKey("email")) {
                    return false;
                }
                if ((getEmail() == null) ? coreTfaVerificationFragmentArgs.getEmail() != null : !getEmail().equals(coreTfaVerificationFragmentArgs.getEmail())) {
                    return false;
                }
                if (this.arguments.containsKey("password") != coreTfaVerificationFragmentArgs.arguments.containsKey("password")) {
                    return false;
                }
                if ((getPassword() == null) ? coreTfaVerificationFragmentArgs.getPassword() != null : !getPassword().equals(coreTfaVerificationFragmentArgs.getPassword())) {
                    return false;
                }
                if (this.arguments.containsKey("isRememberMe") != coreTfaVerificationFragmentArgs.arguments.containsKey("isRememberMe")) {
                    return false;
                }
                // Flags are compared by their unboxed values.
                if (getIsRememberMe() != coreTfaVerificationFragmentArgs.getIsRememberMe()) {
                    return false;
                }
                if (this.arguments.containsKey("IsBiometrics") != coreTfaVerificationFragmentArgs.arguments.containsKey("IsBiometrics")) {
                    return false;
                }
                if (getIsBiometrics() != coreTfaVerificationFragmentArgs.getIsBiometrics()) {
                    return false;
                }
                if (this.arguments.containsKey("for_partially_authorized") != coreTfaVerificationFragmentArgs.arguments.containsKey("for_partially_authorized")) {
                    return false;
                }
                if (getForPartiallyAuthorized() != coreTfaVerificationFragmentArgs.getForPartiallyAuthorized()) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }
}
