/*
 * Describes navigation along action R.id.open_otp with a single OtpData argument, kept under the
 * key "otpData" in the public arguments map. getArguments copies that value into a Bundle. equals,
 * hashCode and toString are derived from the value and the action id.
 */
package ca.renlerix.app;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.data.networking.model.OtpData;

import androidx.navigation.NavDirections;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class OpenOtpArgs implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public OpenOtpArgs(@NonNull final OtpData otpData) {
    // @NonNull is not enforced at run time, hence this explicit check.
    if (otpData == null) {
      throw new IllegalArgumentException("Argument \"otpData\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("otpData", otpData);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OtpData getOtpData() {
    return (OtpData) arguments.get("otpData");
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    final Bundle __result = new Bundle();
    if (arguments.containsKey("otpData")) {
      final OtpData otpData = (OtpData) arguments.get("otpData");
      // The branch depends on OtpData's declared type: a type implementing Parcelable, or a null
      // value, uses putParcelable; another Serializable type uses putSerializable; any other type
      // throws.
      if (Parcelable.class.isAssignableFrom(OtpData.class)
          || otpData == null) {
        __result.putParcelable("otpData", Parcelable.class.cast(otpData));
      } else if (Serializable.class.isAssignableFrom(OtpData.class)) {
        __result.putSerializable("otpData", Serializable.class.cast(otpData));
      } else {
        throw new UnsupportedOperationException(OtpData.class.getName()
            + " must implement Parcelable or Serializable or must be an Enum."
        );
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.open_otp;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public boolean equals(final Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    final OpenOtpArgs that = (OpenOtpArgs) object;
    // Two instances are equal when both have or both lack the key and their values are equal or
    // both null; the action id is a constant, so it is not compared.
    return (arguments.containsKey("otpData") != that.arguments.containsKey("otpData") ? false : (getOtpData() != null ? getOtpData().equals(that.getOtpData()) : that.getOtpData() != null ? false : true));
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Example: an otpData hash of 2 gives 31*1+2 = 33, then the next line gives 31*33 = 1023 plus
    // the action id.
    result = 31 * result + (getOtpData() != null ? getOtpData().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "OpenOtp(actionId=" + getActionId() + "){"
        + "otpData=" + getOtpData()
        + "}";
  }
}
