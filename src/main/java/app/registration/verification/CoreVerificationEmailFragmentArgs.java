/*
 * Navigation arguments for the verification email screen, read from a Bundle into a map under the
 * keys regToken and email. fromBundle requires both keys, and the getters, equals, hashCode and
 * toString all read that map. A value can still be null when the bundle stores null under a
 * present key.
 */
package app.registration.verification;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.util.HashMap;

@Instrumented
public final class CoreVerificationEmailFragmentArgs implements NavArgs {
  public final HashMap values = new HashMap();

  @NonNull
  public static CoreVerificationEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CoreVerificationEmailFragmentArgs __result = new CoreVerificationEmailFragmentArgs();
    // regToken presence is tested through NavArgsHelper, while email is checked with containsKey
    // directly. A missing key of either kind throws IllegalArgumentException.
    if (NavArgsHelper.hasArgument(bundle, CoreVerificationEmailFragmentArgs.class, "regToken")) {
      String regToken;
      regToken = bundle.getString("regToken");
      __result.values.put("regToken", regToken);
    } else {
      throw new IllegalArgumentException("Required argument \"regToken\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      __result.values.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getEmail() {
    return (String) values.get("email");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getRegToken() {
    return (String) values.get("regToken");
  }

  @Override
  @SuppressWarnings("CatchAndPrintStackTrace")
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CoreVerificationEmailFragmentArgs that = (CoreVerificationEmailFragmentArgs) object;
    // Key presence is compared before the values. An instance lacking regToken therefore differs
    // from one holding a null regToken, even though both getters return null.
    if (this.values.containsKey("regToken") != that.values.containsKey("regToken")) {
      return false;
    }
    if (getRegToken() != null ? !getRegToken().equals(that.getRegToken()) : that.getRegToken() != null) {
      return false;
    }
    if (this.values.containsKey("email") != that.values.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("CatchAndPrintStackTrace")
  public final int hashCode() {
    // Combines both values with the usual 31 multiplier. For example, with both values null the
    // result is 31 * (31 * 1 + 0) + 0 = 961. Key presence is ignored here, which still gives equal
    // objects equal hashes.
    int result = 1;
    result = 31 * result + (getRegToken() != null ? getRegToken().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CoreVerificationEmailFragmentArgs{"
        + "regToken=" + getRegToken()
        + ", email=" + getEmail()
        + "}";
  }
}
