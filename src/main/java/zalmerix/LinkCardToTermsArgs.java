/*
 * Navigation directions for one fixed action, carrying three required arguments: origin,
 * linkCardData and email. The constructor rejects nulls and stores the values in a map.
 * getArguments copies them into a new Bundle on each call, choosing Parcelable or Serializable
 * storage for the card data. equals, hashCode and toString all read the same map through the typed
 * getters.
 */
package zalmerix;

import androidx.navigation.NavDirections;

import hashing.HashCombiner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class LinkCardToTermsArgs implements NavDirections {
  /**
   * Keyed by argument name. The constructor fills all three keys, and equals and getArguments
   * still check each key's presence before reading it.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public LinkCardToTermsArgs(String origin, LinkCardDto linkCardData,
      String email) {
    // Checks run in argument order and stop at the first null, so a null origin is the one
    // reported even when the later arguments are null too.
    if (origin == null) {
      throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("origin", origin);
    if (linkCardData == null) {
      throw new IllegalArgumentException("Argument \"linkCardData\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("linkCardData", linkCardData);
    if (email == null) {
      throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("email", email);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("origin")) {
      String origin = (String) arguments.get("origin");
      __result.putString("origin", origin);
    }
    if (arguments.containsKey("linkCardData")) {
      LinkCardDto linkCardData = (LinkCardDto) arguments.get("linkCardData");
      // The type test is on the declared class, so every call takes the same branch. A null value
      // goes down the Parcelable branch, where Parcelable.class.cast(null) simply returns null.
      if (Parcelable.class.isAssignableFrom(LinkCardDto.class) || linkCardData == null) {

        __result.putParcelable("linkCardData", Parcelable.class.cast(linkCardData));
      } else if (Serializable.class.isAssignableFrom(LinkCardDto.class)) {
        __result.putSerializable("linkCardData", Serializable.class.cast(linkCardData));
      } else {
        // Reached only when LinkCardDto is neither Parcelable nor Serializable, and then on every
        // call where the card data key is present.
        throw new UnsupportedOperationException(LinkCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.putString("email", email);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.ActionLinkCardToTermsAndConditionFragment;
  }

  @NonNull
  public String getOrigin() {
    return (String) arguments.get("origin");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public LinkCardDto getLinkCardData() {
    return (LinkCardDto) arguments.get("linkCardData");
  }

  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // The class is final, so the getClass check admits only exact instances. The action id is not
    // compared because it is the same for every instance.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LinkCardToTermsArgs that = (LinkCardToTermsArgs) object;
    if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
      return false;
    }
    if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
      return false;
    }
    if (arguments.containsKey("linkCardData") != that.arguments.containsKey("linkCardData")) {
      return false;
    }
    if (getLinkCardData() != null ? !getLinkCardData().equals(that.getLinkCardData()) : that.getLinkCardData() != null) {
      return false;
    }
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Origin and card data fold as 31*result+hash. With hashes a and b that gives (31+a)*31+b =
    // 961+31a+b. That value times 31, the email hash, 31 and the action id are then passed to
    // HashCombiner.combine.
    int result = 1;
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    result = 31 * result + (getLinkCardData() != null ? getLinkCardData().hashCode() : 0);
    return HashCombiner.combine(31 * result, getEmail() != null ? getEmail().hashCode() : 0, 31, getActionId());
  }

  @Override
  public String toString() {
    // Labels itself with the action name and its id, then lists each argument through its getter.
    return "ActionLinkCardToTermsAndConditionFragment(actionId=" + getActionId() + "){"
        + "origin=" + getOrigin()
        + ", linkCardData=" + getLinkCardData()
        + ", email=" + getEmail()
        + "}";
  }
}
