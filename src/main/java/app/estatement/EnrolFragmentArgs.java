/*
 * Holds two required navigation arguments, an EStatementEnrolInfo and a transient reference id
 * string, read from a Bundle by fromBundle. Each is stored in a raw HashMap under its bundle key,
 * and the getters cast the map values back to their types. equals, hashCode and toString all work
 * through those getters, and equals compares key presence before values. A missing or null
 * argument makes fromBundle throw instead of returning a partial instance.
 */
package app.estatement;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;
import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class EnrolFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public EnrolFragmentArgs() {}

  @NonNull
  public static EnrolFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EnrolFragmentArgs enrolFragmentArgs = new EnrolFragmentArgs();
    // The first key's presence is checked through NavArgsHelper, the second through
    // bundle.containsKey.
    if (NavArgsHelper.hasArgument(bundle, EnrolFragmentArgs.class,
        "eStatementEnrolInfoResponse")) {
      // The check runs on the class itself, not on the value: if EStatementEnrolInfo is neither
      // Parcelable nor Serializable, UnsupportedOperationException is thrown even when the key is
      // present.
      if (Parcelable.class.isAssignableFrom(EStatementEnrolInfo.class)
          || Serializable.class.isAssignableFrom(EStatementEnrolInfo.class)) {
        // Bundle.get returns an untyped value, so a stored value of another type fails here with
        // ClassCastException.
        EStatementEnrolInfo eStatementEnrolInfoResponse = (EStatementEnrolInfo) bundle.get("eStatementEnrolInfoResponse");
        if (eStatementEnrolInfoResponse == null) {
          throw new IllegalArgumentException(
              "Argument \"eStatementEnrolInfoResponse\" is marked as non-null but was passed a null value.");
        }
        enrolFragmentArgs.arguments.put("eStatementEnrolInfoResponse", eStatementEnrolInfoResponse);
      } else {
        throw new UnsupportedOperationException(
            EStatementEnrolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException(
          "Required argument \"eStatementEnrolInfoResponse\" is missing and does not have an android:defaultValue");
    }
    // This runs only after the first argument has passed, so when both are missing the error names
    // eStatementEnrolInfoResponse.
    if (bundle.containsKey("transientReferenceId")) {
      String transientReferenceId = bundle.getString("transientReferenceId");
      if (transientReferenceId == null) {
        throw new IllegalArgumentException(
            "Argument \"transientReferenceId\" is marked as non-null but was passed a null value.");
      }
      enrolFragmentArgs.arguments.put("transientReferenceId", transientReferenceId);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"transientReferenceId\" is missing and does not have an android:defaultValue");
    }
    return enrolFragmentArgs;
  }

  @NonNull
  public EStatementEnrolInfo getEStatementEnrolInfo() {
    return (EStatementEnrolInfo) arguments.get("eStatementEnrolInfoResponse");
  }

  @NonNull
  public String getTransientReferenceId() {
    return (String) arguments.get("transientReferenceId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    EnrolFragmentArgs that = (EnrolFragmentArgs) object;
    if (arguments.containsKey("eStatementEnrolInfoResponse")
        != that.arguments.containsKey("eStatementEnrolInfoResponse")) {
      return false;
    }
    // The comparison handles null: two absent values count as equal, and otherwise
    // EStatementEnrolInfo.equals decides.
    if (getEStatementEnrolInfo() != null ? !getEStatementEnrolInfo().equals(that
        .getEStatementEnrolInfo()) : that.getEStatementEnrolInfo() != null) {
      return false;
    }
    if (arguments.containsKey("transientReferenceId")
        != that.arguments.containsKey("transientReferenceId")) {
      return false;
    }
    return getTransientReferenceId() == null
        ? that.getTransientReferenceId() == null
        : getTransientReferenceId().equals(that.getTransientReferenceId());
  }

  @Override
  public int hashCode() {
    // Combines both values with the 31-multiplier pattern, where a null value adds 0, so two empty
    // instances hash to 31 × 31 = 961.
    int result = 1;
    result = 31 * result + (getEStatementEnrolInfo() != null ? getEStatementEnrolInfo().hashCode()
        : 0);
    result = 31 * result + (getTransientReferenceId() != null ? getTransientReferenceId()
        .hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EnrolFragmentArgs{"
        + "eStatementEnrolInfoResponse="
        + getEStatementEnrolInfo()
        + ", "
        + "transientReferenceId="
        + getTransientReferenceId()
        + "}";
  }
}
