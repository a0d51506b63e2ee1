/*
 * Navigation arguments for the payment screen, holding one required PaymentInfo under
 * "paymentResponse". fromBundle is the only method here that fills the map, and it throws instead
 * of building a partial object; equals, hashCode and toString go through getPaymentResponse.
 */
package selnomex.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.bank.selnomex.networking.model.PaymentInfo;

import java.io.Serializable;
import java.util.HashMap;

import app.cardactivation.NavArgsHelper;

import androidx.navigation.NavArgs;

public final class SelnoMexFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public SelnoMexFragmentArgs() {
  }

  @NonNull
  public static SelnoMexFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelnoMexFragmentArgs __result = new SelnoMexFragmentArgs();
    // A missing key throws IllegalArgumentException, since the argument has no default value.
    if (NavArgsHelper.hasArgument(bundle, SelnoMexFragmentArgs.class, "paymentResponse")) {
      // This tests the PaymentInfo class itself, so the result is the same on every call; a type
      // that is neither Parcelable nor Serializable throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(PaymentInfo.class) || Serializable.class.isAssignableFrom(PaymentInfo.class)) {
        // Bundle.get returns an untyped value, so a value of another type under this key fails the
        // cast with ClassCastException.
        PaymentInfo paymentResponse = (PaymentInfo) bundle.get("paymentResponse");
        // A key that is present but holds null is rejected too.
        if (paymentResponse == null) {
          throw new IllegalArgumentException("Argument \"paymentResponse\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("paymentResponse", paymentResponse);
      } else {
        throw new UnsupportedOperationException(PaymentInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"paymentResponse\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public PaymentInfo getPaymentResponse() {
    // An instance built with the empty constructor has no entry, so this returns null.
    return (PaymentInfo) arguments.get("paymentResponse");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SelnoMexFragmentArgs that = (SelnoMexFragmentArgs) object;
    if (arguments.containsKey("paymentResponse") != that.arguments.containsKey("paymentResponse")) {
      return false;
    }
    if (getPaymentResponse() != null ? !getPaymentResponse().equals(that.getPaymentResponse()) : that.getPaymentResponse() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPaymentResponse() != null ? getPaymentResponse().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelnoMexFragmentArgs{"
        + "paymentResponse=" + getPaymentResponse()
        + "}";
  }
}
