/*
 * Navigation action carrying five string arguments: origin from the caller, plus cardNumber,
 * postalCode, birthYear and email, which the constructor sets to the empty string. All values live
 * in the arguments map. getArguments copies each present key into a Bundle, and the getters,
 * equals, hashCode and toString read back through that map. Equality and hashing cover all five
 * values, so two instances differ as soon as any one value or key presence differs.
 * JoinProgramClickListener builds it with origin "CreateOnlineAccount" or "JoinTriangleProgram".
 */
package registration.joinlink;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.retail.simplifiedregistration.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class ActionRegisterCreateProfile implements NavDirections {
  /**
   * The map is public and mutable, so the four empty defaults can only be replaced from outside
   * before navigating, since the class has no setters.
   */
  public final HashMap arguments = new HashMap();

  public ActionRegisterCreateProfile(String origin) {
    this.arguments.put("origin", origin);
    // These are empty strings rather than missing keys. After construction the bundle has all four
    // entries, and the getters return "" instead of null until the map is changed.
    this.arguments.put("cardNumber", "");
    this.arguments.put("postalCode", "");
    this.arguments.put("birthYear", "");
    this.arguments.put("email", "");
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    // Keys are copied in the same order the constructor sets them. With fresh defaults and origin
    // "JoinTriangleProgram", the bundle holds that origin plus four empty strings.
    Bundle bundle = new Bundle();
    if (this.arguments.containsKey("origin")) {
      bundle.putString("origin", (String) this.arguments.get("origin"));
    }
    if (this.arguments.containsKey("cardNumber")) {
      bundle.putString("cardNumber", (String) this.arguments.get("cardNumber"));
    }
    if (this.arguments.containsKey("postalCode")) {
      bundle.putString("postalCode", (String) this.arguments.get("postalCode"));
    }
    if (this.arguments.containsKey("birthYear")) {
      bundle.putString("birthYear", (String) this.arguments.get("birthYear"));
    }
    if (this.arguments.containsKey("email")) {
      bundle.putString("email", (String) this.arguments.get("email"));
    }
    return bundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_registerCreateProfile;
  }

  @NonNull
  public String getOrigin() {
    return (String)this.arguments.get("origin");
  }

  @Override
  public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass())
          return false;
      ActionRegisterCreateProfile that = (ActionRegisterCreateProfile)o;
      // Each argument is checked the same way, in the order origin, cardNumber, postalCode,
      // birthYear, email. Key presence must match, then the values must be equal or both null. The
      // first mismatch returns false.
      if (this.arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
          return false;
      } else {
          if (this.getOrigin() != null) {
              if (!this.getOrigin().equals(that.getOrigin())) {
                  return false;
              }
          } else if (that.getOrigin() != null) {
              return false;
          }

          // This sits in the else branch, so it runs only after origin matched. For example, the
          // same origin but cardNumber "123" against "" returns false here.
          if (this.arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
              return false;
          } else {
              if (this.getCardNumber() != null) {
                  if (!this.getCardNumber().equals(that.getCardNumber())) {
                      return false;
                  }
              } else if (that.getCardNumber() != null) {
                  return false;
              }

              if (this.arguments.containsKey("postalCode") != that.arguments.containsKey("postalCode")) {
                  return false;
              } else {
                  if (this.getPostalCode() != null) {
                      if (!this.getPostalCode().equals(that.getPostalCode())) {
                          return false;
                      }
                  } else if (that.getPostalCode() != null) {
                      return false;
                  }

                  if (this.arguments.containsKey("birthYear") != that.arguments.containsKey("birthYear")) {
                      return false;
                  } else {
                      if (this.getBirthYear() != null) {
                          if (!this.getBirthYear().equals(that.getBirthYear())) {
                              return false;
                          }
                      } else if (that.getBirthYear() != null) {
                          return false;
                      }

                      if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
                          return false;
                      } else {
                          if (this.getEmail() != null) {
                              if (!this.getEmail().equals(that.getEmail())) {
                                  return false;
                              }
                          } else if (that.getEmail() != null) {
                              return false;
                          }

                          // Reached only when all five keys agree in presence and value, which are
                          // the same five values hashCode folds in.
                          return true;
                      }
                  }
              }
          }
      }
  }

  @Override
  public String toString() {
    // Values are printed through the getters, so an absent key and a null value both show as null.
    return "ActionRegisterCreateProfile(actionId=" + getActionId() + "){origin=" + getOrigin() + ", cardNumber=" + getCardNumber() + ", postalCode=" + getPostalCode() + ", birthYear=" + getBirthYear() + ", email=" + getEmail() + "}";
  }

  @Override
  public int hashCode() {
    // Fields fold in a fixed order with multiplier 31, so reordering lines changes the hash. With
    // origin null and four empty strings each term adds 0, leaving 31^6 + getActionId() = 887503681 + getActionId().
    // Int overflow simply wraps.
    int result = 1;
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
    result = 31 * result + (getPostalCode() != null ? getPostalCode().hashCode() : 0);
    result = 31 * result + (getBirthYear() != null ? getBirthYear().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Nullable
  public String getCardNumber() {
    return (String)this.arguments.get("cardNumber");
  }

  @Nullable
  public String getPostalCode() {
    return (String)this.arguments.get("postalCode");
  }

  @Nullable
  public String getBirthYear() {
    return (String)this.arguments.get("birthYear");
  }

  @NonNull
  public String getEmail() {
    return (String)this.arguments.get("email");
  }
}
