/*
 * Carries the one required navigation argument, a BankTransactionsHistory stored under the key
 * dorsaToData. fromBundle is the way to build a filled instance. It throws if the key is missing,
 * if the type is neither Parcelable nor Serializable, or if the value is null, and only then
 * stores the value. getDorsaToData reads the value back from the map, and equals, hashCode and
 * toString are all built on that getter.
 */
package app.dorsato;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionsHistory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
@Instrumented
public final class DorsaToFragmentArgs  implements NavArgs {
  /**
   * Holds the single key "dorsaToData". fromBundle guarantees that key is present and
   * non-null.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static DorsaToFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DorsaToFragmentArgs __result = new DorsaToFragmentArgs();
    if (!NavArgsHelper.hasArgument(bundle, DorsaToFragmentArgs.class, "dorsaToData")) {
       throw new IllegalArgumentException("Required argument \"dorsaToData\" is missing and does not have an android:defaultValue");
    }

    BankTransactionsHistory dorsaToData;
    // This tests the class, not the stored value, so it passes or fails the same way on every
    // call.
    if (!Parcelable.class.isAssignableFrom(BankTransactionsHistory.class) && !Serializable.class.isAssignableFrom(BankTransactionsHistory.class)) {
       throw new UnsupportedOperationException(BankTransactionsHistory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    // A value of another type stored under the key throws ClassCastException here.
    dorsaToData = ((BankTransactionsHistory) bundle.get("dorsaToData"));
    if (dorsaToData == null) {
       throw new IllegalArgumentException("Argument \"dorsaToData\" is marked as non-null but was passed a null value.");
    }

    __result.arguments.put("dorsaToData", dorsaToData);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final BankTransactionsHistory getDorsaToData() {
    return (BankTransactionsHistory) this.arguments.get("dorsaToData");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
       return true;
    }
    if (object == null || DorsaToFragmentArgs.class != object.getClass()) {
       return false;
    }
    DorsaToFragmentArgs that = (DorsaToFragmentArgs) object;
    // Two instances where only one holds the key are unequal, even though the getter returns null
    // for both.
    if (this.arguments.containsKey("dorsaToData") != that.arguments.containsKey("dorsaToData")) {
       return false;
    }
    if (getDorsaToData() != null) {
       if (!getDorsaToData().equals(that.getDorsaToData())) {
          return false;
       }
    } else if (that.getDorsaToData() != null) {
       return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;

    // Hashes the data's transactions rather than the data object itself. With no data this gives
    // 31 * 1 + 0 = 31.
    return (31 * result) + (getDorsaToData() != null ? getDorsaToData().getTransactions().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "DorsaToFragmentArgs{dorsaToData=" + getDorsaToData() + "}";
  }
}
