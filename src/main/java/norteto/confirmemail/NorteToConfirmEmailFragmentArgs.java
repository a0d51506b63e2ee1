/*
 * Holds the two arguments the confirm-email screen receives, rebuilt from an Android Bundle by
 * fromBundle and kept in a map keyed by argument name. fromBundle requires both keys and throws if
 * either is absent, so an instance it returns has both entries, possibly null. The getters only
 * read the map, and equals, hashCode and toString all go through them, so instances holding equal
 * data are equal and hash alike.
 */
package norteto.confirmemail;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class NorteToConfirmEmailFragmentArgs implements NavArgs {
  /**
   * In the code shown, only fromBundle fills this map; the implicit constructor leaves it empty,
   * and both getters then return null.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static NorteToConfirmEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NorteToConfirmEmailFragmentArgs __result = new NorteToConfirmEmailFragmentArgs();
    // Presence of the first argument is checked through NavArgsHelper and of the second directly
    // with containsKey; both are required.
    if (NavArgsHelper.hasArgument(bundle,NorteToConfirmEmailFragmentArgs.class,"norteToBundleInfo")) {
      // Depends only on whether the declared class implements either interface, not on the stored
      // value.
      if (Parcelable.class.isAssignableFrom(NorteToBundleData.class) || Serializable.class.isAssignableFrom(NorteToBundleData.class)) {
        // A stored null is kept as null with the key present; a value of another type makes the
        // cast throw ClassCastException.
        __result.arguments.put("norteToBundleInfo", (NorteToBundleData)bundle.get("norteToBundleInfo"));
      } else {
        throw new UnsupportedOperationException(NorteToBundleData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default, so an absent first argument stops the method here before the second
      // key is checked.
      throw new IllegalArgumentException("Required argument \"norteToBundleInfo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("norteToCreateLoginBundleInfo")) {
      if (Parcelable.class.isAssignableFrom(NorteToCreateLoginBundleData.class) || Serializable.class.isAssignableFrom(NorteToCreateLoginBundleData.class)) {
        __result.arguments.put("norteToCreateLoginBundleInfo", (NorteToCreateLoginBundleData)bundle.get("norteToCreateLoginBundleInfo"));
      } else {
        throw new UnsupportedOperationException(NorteToCreateLoginBundleData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The second argument is likewise required; an absent key stops the method with this
      // exception.
      throw new IllegalArgumentException("Required argument \"norteToCreateLoginBundleInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final NorteToBundleData getNorteToBundleInfo() {
    return (NorteToBundleData) arguments.get("norteToBundleInfo");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final NorteToCreateLoginBundleData getNorteToCreateLoginBundleInfo() {
    return (NorteToCreateLoginBundleData) arguments.get("norteToCreateLoginBundleInfo");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
        NorteToConfirmEmailFragmentArgs that = (NorteToConfirmEmailFragmentArgs) object;
        // A missing key and a stored null both read back as null, so key presence is compared
        // before values.
        if (arguments.containsKey("norteToBundleInfo") != that.arguments.containsKey("norteToBundleInfo")) {
          return false;
        }
        // Null matches only null; otherwise the stored object's equals decides.
        if (getNorteToBundleInfo() != null ? !getNorteToBundleInfo().equals(that.getNorteToBundleInfo()) : that.getNorteToBundleInfo() != null) {
          return false;
        }
        if (arguments.containsKey("norteToCreateLoginBundleInfo") != that.arguments.containsKey("norteToCreateLoginBundleInfo")) {
          return false;
        }
        if (getNorteToCreateLoginBundleInfo() != null ? !getNorteToCreateLoginBundleInfo().equals(that.getNorteToCreateLoginBundleInfo()) : that.getNorteToCreateLoginBundleInfo() != null) {
          return false;
        }
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: with both arguments null, result goes from 1 to 31 * 1 + 0 = 31, then to 31 * 31 +
    // 0 = 961.
    result = 31 * result + (getNorteToBundleInfo() != null ? getNorteToBundleInfo().hashCode() : 0);
    result = 31 * result + (getNorteToCreateLoginBundleInfo() != null ? getNorteToCreateLoginBundleInfo().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "NorteToConfirmEmailFragmentArgs{"
        + "norteToBundleInfo=" + getNorteToBundleInfo()
        + ", norteToCreateLoginBundleInfo=" + getNorteToCreateLoginBundleInfo()
        + "}";
  }
}
