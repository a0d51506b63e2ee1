/*
 * Reads the terms screen's navigation arguments, linkCardData and screenname, from a Bundle into a
 * map and exposes them through getters. fromBundle returns only after both are found non-null and
 * otherwise throws, choosing the exception by the first failed check; equals, hashCode and
 * toString read the map through the getters.
 */
package app.rewards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class TermsAndConditionsArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    @NonNull
    public static TermsAndConditionsArgs fromBundle(@NonNull Bundle bundle) {
        TermsAndConditionsArgs coreRewardsTermsAndConditionsFragmentArgs = new TermsAndConditionsArgs();
        // Checks in order: linkCardData present, LinkCardDto a Parcelable or Serializable type,
        // its value non-null, screenname present, its value non-null. Example: a Bundle with a
        // valid linkCardData but no screenname key throws the missing screenname exception after
        // linkCardData has already been put in the map of the discarded object.
        if (NavArgsHelper.hasArgument(bundle, TermsAndConditionsArgs.class, "linkCardData")) {
            if (Parcelable.class.isAssignableFrom(LinkCardDto.class)
                    || Serializable.class.isAssignableFrom(LinkCardDto.class)) {
                // bundle.get returns whatever is stored under the key, so a value of another type
                // fails here with ClassCastException rather than IllegalArgumentException.
                LinkCardDto linkCardDto = (LinkCardDto) bundle.get("linkCardData");
                if (linkCardDto != null) {
                    coreRewardsTermsAndConditionsFragmentArgs.arguments.put("linkCardData", linkCardDto);
                    if (bundle.containsKey("screenname")) {
                        String screenname = bundle.getString("screenname");
                        if (screenname != null) {
                            coreRewardsTermsAndConditionsFragmentArgs.arguments.put("screenname", screenname);
                            // The only normal return: both values were present and non-null.
                            return coreRewardsTermsAndConditionsFragmentArgs;
                        }
                        throw new IllegalArgumentException("Argument \"screenname\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Required argument \"screenname\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"linkCardData\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(LinkCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"linkCardData\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public LinkCardDto getLinkCardData() {
        return (LinkCardDto) arguments.get("linkCardData");
    }

    @NonNull
    public String getScreenName() {
        return (String)arguments.get("screenname");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TermsAndConditionsArgs that = (TermsAndConditionsArgs) object;

        if (arguments.containsKey("linkCardData") != that.arguments.containsKey("linkCardData")) {
            return false;
        }
        if (getLinkCardData() != null ? !getLinkCardData().equals(that.getLinkCardData())
                : that.getLinkCardData() != null) {
            return false;
        }
        if (arguments.containsKey("screenname") != that.arguments.containsKey("screenname")) {
            return false;
        }
        return getScreenName() != null ? getScreenName().equals(that.getScreenName())
                : that.getScreenName() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the two hashes with factor 31, using 0 for null. Example: an
        // empty map gives 31 * 31 = 961; with only linkCardData null it is 961 plus the screen
        // name hash.
        result = 31 * result + (getLinkCardData() != null ? getLinkCardData().hashCode() : 0);
        result = 31 * result + (getScreenName() != null ? getScreenName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labelled with the fragment args name rather than this class name.
        return "CoreRewardsTermsAndConditionsFragmentArgs{"
                + "linkCardData=" + getLinkCardData()
                + ", screenname=" + getScreenName()
                + "}";
    }
}
