/*
 * Navigation arguments for the confirmation dialog, holding one string, "amount", in the
 * amountArgs map. fromBundle reads it from a Bundle, the map constructor copies a prepared map,
 * and equals, hashCode and toString all go through getAmount.
 */
package selnomex.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class PaymentConfirmationDialogArgs implements NavArgs {
  public final HashMap amountArgs = new HashMap();

  public PaymentConfirmationDialogArgs() {
  }

  @NonNull
  public static PaymentConfirmationDialogArgs fromBundle(@NonNull Bundle bundle) {
    PaymentConfirmationDialogArgs __result = new PaymentConfirmationDialogArgs();
    // An absent argument defaults to the string "true"; a present one must be non-null or an
    // IllegalArgumentException is thrown.
    if (NavArgsHelper.hasArgument(bundle, PaymentConfirmationDialogArgs.class, "amount")) {
      String amount = bundle.getString("amount");
      if (amount == null) {
        throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
      }
      __result.amountArgs.put("amount", amount);
    } else {
      __result.amountArgs.put("amount", "true");
    }
    return __result;
  }

  @NonNull
  public String getAmount() {
    // An instance made with the empty constructor has no entry, so this returns null.
    return (String) amountArgs.get("amount");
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
    PaymentConfirmationDialogArgs that = (PaymentConfirmationDialogArgs) object;
    // Presence of the key is compared first, so an empty instance never equals one holding an
    // amount.
    if (amountArgs.containsKey("amount") != that.amountArgs.containsKey("amount")) {
      return false;
    }
    if (getAmount() != null ? !getAmount().equals(that.getAmount()) : that.getAmount() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getAmount() != null ? getAmount().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentConfirmationDialogArgs{"
        + "amount=" + getAmount()
        + "}";
  }

  public PaymentConfirmationDialogArgs(@NonNull HashMap argumentsMap) {
    // putAll copies the entries, so later changes to argumentsMap do not reach this object.
    this.amountArgs.putAll(argumentsMap);
  }
}
