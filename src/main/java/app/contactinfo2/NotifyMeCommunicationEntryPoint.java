/*
 * Carries the four navigation arguments for one NavController action in a single HashMap. The
 * constructor fills all four keys, two from the caller and two fixed, and getArguments copies them
 * into a Bundle under the same keys, while the getters read the map directly. equals and hashCode
 * compare the argument values, so two instances built from the same strings are equal.
 */
package app.contactinfo2;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

/** Arguments for moving to the NotifyMe Communication Edit page. */
@Instrumented
public final class NotifyMeCommunicationEntryPoint implements NavDirections {
  /**
   * Keys are reused verbatim as Bundle keys in getArguments, and equals, hashCode and the getters
   * look them up by the same strings.
   */
  public final HashMap arguments = new HashMap();

  public NotifyMeCommunicationEntryPoint(String transientReferenceId, String notifyMeEnrolmentState) {
    this.arguments.put("transientReferenceId", transientReferenceId);
    this.arguments.put("notifyMeEnrolmentState", notifyMeEnrolmentState);
    // The last two values never vary, so instances differ only in the two caller strings.
    this.arguments.put("NotifyMePageType", "EditCommunicationPage");
    // Stored boxed as Boolean; the getter and getArguments unbox it.
    this.arguments.put("ContactInfoEditMobileScreen", true);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // Each containsKey guard is always true for maps built by the constructor, and a null string
    // is still copied as a null Bundle entry.
    Bundle __result = new Bundle();
    if (arguments.containsKey("transientReferenceId")) {
      String transientReferenceId = (String) arguments.get("transientReferenceId");
      __result.putString("transientReferenceId", transientReferenceId);
    }
    if (arguments.containsKey("notifyMeEnrolmentState")) {
      String notifyMeEnrolmentState = (String) arguments.get("notifyMeEnrolmentState");
      __result.putString("notifyMeEnrolmentState", notifyMeEnrolmentState);
    }
    if (arguments.containsKey("NotifyMePageType")) {
      String notifyMePageType = (String) arguments.get("NotifyMePageType");
      __result.putString("NotifyMePageType", notifyMePageType);
    }
    if (arguments.containsKey("ContactInfoEditMobileScreen")) {
      // Casting Object to primitive boolean unboxes the stored Boolean.
      boolean contactInfoEditMobileScreen = (boolean) arguments.get("ContactInfoEditMobileScreen");
      __result.putBoolean("ContactInfoEditMobileScreen", contactInfoEditMobileScreen);
    }
    return __result;
  }

  /** Navigation action id. */
  @Override
  public int getActionId() {
    return 2131362506;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTransientReferenceId() {
    return (String) arguments.get("transientReferenceId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNotifyMeEnrolmentState() {
    return (String) arguments.get("notifyMeEnrolmentState");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNotifyMePageType() {
    return (String) arguments.get("NotifyMePageType");
  }

  @SuppressWarnings("unchecked")
  public boolean getContactInfoEditMobileScreen() {
    return (boolean) arguments.get("ContactInfoEditMobileScreen");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NotifyMeCommunicationEntryPoint that = (NotifyMeCommunicationEntryPoint) object;
    // Each key is checked for presence and then for value, with a null value equal only to another
    // null.
    if (arguments.containsKey("transientReferenceId") != that.arguments.containsKey("transientReferenceId")) {
      return false;
    }
    if (getTransientReferenceId() != null ? !getTransientReferenceId().equals(that.getTransientReferenceId()) : that.getTransientReferenceId() != null) {
      return false;
    }
    if (arguments.containsKey("notifyMeEnrolmentState") != that.arguments.containsKey("notifyMeEnrolmentState")) {
      return false;
    }
    if (getNotifyMeEnrolmentState() != null ? !getNotifyMeEnrolmentState().equals(that.getNotifyMeEnrolmentState()) : that.getNotifyMeEnrolmentState() != null) {
      return false;
    }
    if (arguments.containsKey("NotifyMePageType") != that.arguments.containsKey("NotifyMePageType")) {
      return false;
    }
    if (getNotifyMePageType() != null ? !getNotifyMePageType().equals(that.getNotifyMePageType()) : that.getNotifyMePageType() != null) {
      return false;
    }
    if (arguments.containsKey("ContactInfoEditMobileScreen") != that.arguments.containsKey("ContactInfoEditMobileScreen")) {
      return false;
    }
    // Primitive comparison; both sides unbox their stored Boolean.
    if (getContactInfoEditMobileScreen() != that.getContactInfoEditMobileScreen()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With all three strings null the first four steps give 31, 961, 29791 and then 923522 for a
    // true flag; adding the action id can overflow int and wrap, which hashing tolerates.
    result = 31 * result + (getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0);
    result = 31 * result + (getNotifyMeEnrolmentState() != null ? getNotifyMeEnrolmentState().hashCode() : 0);
    result = 31 * result + (getNotifyMePageType() != null ? getNotifyMePageType().hashCode() : 0);
    result = 31 * result + (getContactInfoEditMobileScreen() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Prints the action id and all four arguments; a null string prints as null.
    return "CtbBankNotifyMeCommunicationPageEntryPoint(actionId=" + getActionId() + "){"
        + "transientReferenceId=" + getTransientReferenceId()
        + ", notifyMeEnrolmentState=" + getNotifyMeEnrolmentState()
        + ", NotifyMePageType=" + getNotifyMePageType()
        + ", ContactInfoEditMobileScreen=" + getContactInfoEditMobileScreen()
        + "}";
  }
}
