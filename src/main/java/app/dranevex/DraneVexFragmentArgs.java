/*
 * Holds the regToken navigation argument for a fragment, read from a Bundle by fromBundle, which
 * throws when the key is absent or its value is null. The value sits in a raw HashMap under the
 * key regToken, and getRegToken, equals, hashCode and toString all read it back from there.
 */
package app.dranevex;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class DraneVexFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public DraneVexFragmentArgs() {}

  @NonNull
  public static DraneVexFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DraneVexFragmentArgs coreDraneVexPasswordFragmentArgs =
        new DraneVexFragmentArgs();
    // Both a missing key and a null string throw IllegalArgumentException, so an instance returned
    // by fromBundle always holds a non-null token.
    if (NavArgsHelper.hasArgument(bundle, DraneVexFragmentArgs.class, "regToken")) {
      String regKey = bundle.getString("regToken");
      if (regKey == null) {
        throw new IllegalArgumentException(
            "Argument \"regToken\" is marked as non-null but was passed a null value.");
      }
      coreDraneVexPasswordFragmentArgs.arguments.put("regToken", regKey);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"regToken\" is missing and does not have an android:defaultValue");
    }
    return coreDraneVexPasswordFragmentArgs;
  }

  @NonNull
  public String getRegToken() {
    return (String) arguments.get("regToken");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    DraneVexFragmentArgs that = (DraneVexFragmentArgs) object;
    // Key presence is compared first, so an instance built by the no-argument constructor never
    // equals one that holds a token.
    if (arguments.containsKey("regToken") != that.arguments.containsKey("regToken")) {
      return false;
    }
    return getRegToken() == null
        ? that.getRegToken() == null
        : getRegToken().equals(that.getRegToken());
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the 31-multiplier pattern starting at 1; with no token the hash is 31.
    result = 31 * result + (getRegToken() != null ? getRegToken().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CoreDraneVexPasswordFragmentArgs{"
        + "regToken="
        + getRegToken()
        + "}";
  }
}
