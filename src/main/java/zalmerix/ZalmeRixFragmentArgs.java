/*
 * Reads navigation arguments on the destination side. fromBundle takes origin, cardNumber and
 * email as strings from a Bundle, requiring each to be present and non-null. It stores them in a
 * map that the typed getters, equals, hashCode and toString all read.
 */
package zalmerix;

import androidx.navigation.NavArgs;

import app.cardactivation.NavArgsHelper;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@SuppressWarnings("unused")
@Instrumented
public final class ZalmeRixFragmentArgs implements NavArgs {
  /**
   * fromBundle fills this map. An instance made with the implicit default constructor starts
   * empty, so each getter returns null until its key is put.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static ZalmeRixFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ZalmeRixFragmentArgs __result = new ZalmeRixFragmentArgs();
    // Presence of origin is decided by NavArgsHelper.hasArgument, and presence of the other two by
    // Bundle.containsKey. A key that is present but holds a null value still fails at the null
    // check that follows.
    if (NavArgsHelper.hasArgument(bundle, ZalmeRixFragmentArgs.class, "origin")) {
      String origin;
      origin = bundle.getString("origin");
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("origin", origin);
    } else {
      // Checks run origin, cardNumber, then email, and the first missing or null argument throws.
      // For example, a bundle lacking both origin and email reports only origin.
      throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cardNumber")) {
      String cardNumber;
      cardNumber = bundle.getString("cardNumber");
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardNumber", cardNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getCardNumber() {
    return (String) arguments.get("cardNumber");
  }

  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @NonNull
  public String getOrigin() {
    return (String) arguments.get("origin");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ZalmeRixFragmentArgs that = (ZalmeRixFragmentArgs) object;
    // Each key's presence is compared before its value, so an instance missing a key never equals
    // one that holds it.
    if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
      return false;
    }
    if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
      return false;
    }
    if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
      return false;
    }
    if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber()) : that.getCardNumber() != null) {
      return false;
    }
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For hashes a, b and c of origin, cardNumber and email, the result is ((31+a)*31+b)*31+c =
    // 29791+961a+31b+c, with int overflow wrapping.
    int result = 1;
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists all three arguments through their getters, so an empty instance prints null for each.
    return "ZalmeRixFragmentArgs{"
        + "origin=" + getOrigin()
        + ", cardNumber=" + getCardNumber()
        + ", email=" + getEmail()
        + "}";
  }
}
