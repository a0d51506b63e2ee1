/*
 * Describes one navigation step to the change-email destination, carrying two bundle-data objects
 * in a map under fixed string keys. The constructor stores both values, and the getters read them
 * back by key. getArguments turns the map into an Android Bundle, choosing putParcelable or
 * putSerializable from each argument's declared class. equals, hashCode and toString all read
 * through the same getters, so two actions built from equal data compare equal, and getActionId
 * supplies the resource id that navigation uses for this action.
 */
package norteto.confirmemail;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.bank.R;
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

import hashing.HashCombiner;

@Instrumented
public final class NorteToChangeEmailAction implements NavDirections {
  /**
   * Keys are the argument names and values may be null; because the map is public, its current
   * entries are what equals and getArguments act on.
   */
  public final HashMap arguments = new HashMap();

  public NorteToChangeEmailAction(NorteToBundleData norteToBundleInfo,
          NorteToCreateLoginBundleData norteToCreateLoginBundleInfo) {
    // Both keys are put even when a value is null, so containsKey is true for each afterwards
    // unless the public map is changed.
    arguments.put("norteToBundleInfo", norteToBundleInfo);
    arguments.put("norteToCreateLoginBundleInfo", norteToCreateLoginBundleInfo);
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final NorteToBundleData getNorteToBundleInfo() {
    // Returns null both for a stored null and for an absent key.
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
        NorteToChangeEmailAction that = (NorteToChangeEmailAction) object;
        // Key presence is compared first because a missing key and a stored null both read back as
        // null through the getters.
        if (arguments.containsKey("norteToBundleInfo") != that.arguments.containsKey("norteToBundleInfo")) {
          return false;
        }
        // Null-safe comparison: null matches only null; otherwise the stored object's equals
        // decides.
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

  // Action id
  @Override
  public final int getActionId() {
    return R.id.ctbNorteToChangeEmailFragmentAction;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("norteToBundleInfo")) {
      NorteToBundleData norteToBundleInfo = (NorteToBundleData) arguments.get("norteToBundleInfo");
      // The test is on the declared class, not the value; a null value still goes to putParcelable
      // because casting null succeeds for any type.
      if (Parcelable.class.isAssignableFrom(NorteToBundleData.class) || norteToBundleInfo == null) {
        __result.putParcelable("norteToBundleInfo", Parcelable.class.cast(norteToBundleInfo));
      } else if (Serializable.class.isAssignableFrom(NorteToBundleData.class)) {
        __result.putSerializable("norteToBundleInfo", Serializable.class.cast(norteToBundleInfo));
      } else {
        // Reached only when NorteToBundleData implements neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(NorteToBundleData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("norteToCreateLoginBundleInfo")) {
      NorteToCreateLoginBundleData norteToCreateLoginBundleInfo = (NorteToCreateLoginBundleData) arguments.get("norteToCreateLoginBundleInfo");
      if (Parcelable.class.isAssignableFrom(NorteToCreateLoginBundleData.class) || norteToCreateLoginBundleInfo == null) {
        __result.putParcelable("norteToCreateLoginBundleInfo", Parcelable.class.cast(norteToCreateLoginBundleInfo));
      } else if (Serializable.class.isAssignableFrom(NorteToCreateLoginBundleData.class)) {
        __result.putSerializable("norteToCreateLoginBundleInfo", Serializable.class.cast(norteToCreateLoginBundleInfo));
      } else {
        throw new UnsupportedOperationException(NorteToCreateLoginBundleData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: with a null first argument, result becomes 31 * 1 + 0 = 31, so 961 is passed to the
    // combine call below.
    result = 31 * result + (getNorteToBundleInfo() != null ? getNorteToBundleInfo().hashCode() : 0);
    // folds in the second argument's hash and the action id
    return HashCombiner.combine(31 * result, getNorteToCreateLoginBundleInfo() != null ? getNorteToCreateLoginBundleInfo().hashCode() : 0, 31, getActionId());
  }

  @Override
  public final String toString() {
    return "CtbNorteToChangeEmailFragmentAction(actionId=" + getActionId() + "){"
        + "norteToBundleInfo=" + getNorteToBundleInfo()
        + ", norteToCreateLoginBundleInfo=" + getNorteToCreateLoginBundleInfo()
        + "}";
  }
}
