/*
 * Builds the navigation request from the bank dashboard to the ptp make-payment destination,
 * holding a reference id, a bank card and a fixed entry string. The constructor puts the values
 * into one map. getArguments copies them into a Bundle for the navigation library, while the
 * getters, equals, hashCode and toString read back the same keys.
 */
package ca.renlerix.bank.dashboard.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class ActionToPtpMakePayment implements NavDirections {
  public final HashMap values = new HashMap();

  public ActionToPtpMakePayment(String transientReferenceId, BankCardInfo bankCard) {
    this.values.put("transientReferenceId", transientReferenceId);
    this.values.put("bankCard", bankCard);
    // ptpEntry is always set to the constant "dashboard", so only the other two values can differ
    // between instances.
    this.values.put("ptpEntry", "dashboard");
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is always present after construction, so a null reference id is passed on as a
    // present key with a null value.
    if (values.containsKey("transientReferenceId")) {
      __result.putString("transientReferenceId", (String) values.get("transientReferenceId"));
    }
    if (values.containsKey("bankCard")) {
      BankCardInfo bankCard = (BankCardInfo) values.get("bankCard");
      // The BankCardInfo type picks the Bundle method: Parcelable first, then Serializable,
      // otherwise an UnsupportedOperationException. A null card passes this first test and is
      // stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(BankCardInfo.class) || bankCard == null) {
        __result.putParcelable("bankCard", Parcelable.class.cast(bankCard));
      } else if (Serializable.class.isAssignableFrom(BankCardInfo.class)) {
        __result.putSerializable("bankCard", Serializable.class.cast(bankCard));
      } else {
        throw new UnsupportedOperationException(BankCardInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("ptpEntry")) {
      __result.putString("ptpEntry", (String) values.get("ptpEntry"));
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_bank_dashboard_to_ptp_make_payment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTransientReferenceId() {
    return (String) values.get("transientReferenceId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public BankCardInfo getBankCard() {
    return (BankCardInfo) values.get("bankCard");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPtpEntry() {
    // Marked non-null because the constructor always stores the constant entry string.
    return (String) values.get("ptpEntry");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionToPtpMakePayment that = (ActionToPtpMakePayment) object;
    // Each key is compared twice: first for presence, then for value, with null equal only to
    // null. The keys are checked in the same order the constructor fills them.
    if (values.containsKey("transientReferenceId") != that.values.containsKey("transientReferenceId")) {
      return false;
    }
    if (getTransientReferenceId() != null ? !getTransientReferenceId().equals(that.getTransientReferenceId()) : that.getTransientReferenceId() != null) {
      return false;
    }
    if (values.containsKey("bankCard") != that.values.containsKey("bankCard")) {
      return false;
    }
    if (getBankCard() != null ? !getBankCard().equals(that.getBankCard()) : that.getBankCard() != null) {
      return false;
    }
    if (values.containsKey("ptpEntry") != that.values.containsKey("ptpEntry")) {
      return false;
    }
    if (getPtpEntry() != null ? !getPtpEntry().equals(that.getPtpEntry()) : that.getPtpEntry() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null value adds 0 at its step. After the three argument hashes, the action id is added
    // last, each step multiplying by 31.
    result = 31 * result + (getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0);
    result = 31 * result + (getBankCard() != null ? getBankCard().hashCode() : 0);
    result = 31 * result + (getPtpEntry() != null ? getPtpEntry().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionBankDashboardToPtpMakePayment(actionId=" + getActionId() + "){" +
        "transientReferenceId=" + getTransientReferenceId() +
        ", bankCard=" + getBankCard() +
        ", ptpEntry=" + getPtpEntry() +
        "}";
  }
}
