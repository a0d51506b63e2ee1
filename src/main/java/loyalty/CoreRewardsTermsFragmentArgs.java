/*
 * Holds the navigation arguments for the terms screen. fromBundle reads two required, non-null
 * arguments into a HashMap: a LinkCardDto under linkCardData and a String under screenname. The
 * getters cast them back out. Equality, hashing and toString all go through those getters, so two
 * instances are equal when both keys are present in each and both values are equal.
 */
package loyalty;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.cardactivation.NavArgsHelper;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class CoreRewardsTermsFragmentArgs
  implements NavArgs
{
  /**
   * Keyed by argument name; fromBundle either fills both keys or throws, so any instance it
   * returns holds both values.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  public static CoreRewardsTermsFragmentArgs fromBundle(@NonNull final Bundle bundle) {
    CoreRewardsTermsFragmentArgs __result = new CoreRewardsTermsFragmentArgs();
    // A missing linkCardData throws IllegalArgumentException before screenname is looked at, so
    // the first missing argument decides the error.
    if (NavArgsHelper.hasArgument(bundle,CoreRewardsTermsFragmentArgs.class, "linkCardData")) {
      // Checks whether the LinkCardDto type can be stored in a bundle at all; this is a check on
      // the class, not on the value.
      if (Parcelable.class.isAssignableFrom(LinkCardDto.class) || 
          Serializable.class.isAssignableFrom(LinkCardDto.class)) {
        // A key that is present but holds null still fails, since the argument is declared
        // non-null.
        LinkCardDto linkCardData = (LinkCardDto) bundle.get("linkCardData");
        if (linkCardData == null) {
          throw new IllegalArgumentException("Argument \"linkCardData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("linkCardData", linkCardData);
      } else {
        throw new UnsupportedOperationException(LinkCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"linkCardData\" is missing and does not have an android:defaultValue");
    }
    // Unlike linkCardData, the presence of screenname is checked with containsKey directly on the
    // bundle.
    if (bundle.containsKey("screenname")) {
      // getString returns null both for a stored null and for a value that is not a String, and
      // either case throws below.
      String screenname = bundle.getString("screenname");
      if (screenname == null) {
        throw new IllegalArgumentException("Argument \"screenname\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screenname", screenname);
    } else {
      throw new IllegalArgumentException("Required argument \"screenname\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public LinkCardDto getLinkCardData() {
    return (LinkCardDto) arguments.get("linkCardData");
  }

  @NonNull
  public String getScreenname() {
    return (String) arguments.get("screenname");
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
    CoreRewardsTermsFragmentArgs that = (CoreRewardsTermsFragmentArgs) object;
    // Key presence is compared before the values, so a missing key and a key mapped to null count
    // as different.
    if (arguments.containsKey("linkCardData") != that.arguments.containsKey("linkCardData")) {
      return false;
    }
    if (getLinkCardData() != null ? !getLinkCardData().equals(that.getLinkCardData()) : that.getLinkCardData() != null) {
      return false;
    }
    if (arguments.containsKey("screenname") != that.arguments.containsKey("screenname")) {
      return false;
    }
    if (getScreenname() != null ? !getScreenname().equals(that.getScreenname()) : that.getScreenname() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Each value is folded in with a multiplier of 31; with both values null the result is 31 *
    // (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getLinkCardData() != null ? getLinkCardData().hashCode() : 0);
    result = 31 * result + (getScreenname() != null ? getScreenname().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CoreRewardsNewTermsAndConditionsFragmentArgs{"
        + "linkCardData=" + getLinkCardData()
        + ", screenname=" + getScreenname()
        + "}";
  }
}
