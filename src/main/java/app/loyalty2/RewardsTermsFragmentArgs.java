/*
 * Typed navigation arguments for the rewards terms screen, read from a Bundle: fromBundle requires
 * a non-null linkCardData and a non-null screenname and stores them in a map that the two getters
 * read back. equals, hashCode and toString work on those two values, so argument sets built from
 * the same bundle contents compare equal.
 */
package app.loyalty2;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class RewardsTermsFragmentArgs implements NavArgs {
    /**
     * fromBundle fills both keys or throws; an instance made with the implicit constructor starts
     * empty and its getters return null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static RewardsTermsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RewardsTermsFragmentArgs rewardsTermsFragmentArgs = new RewardsTermsFragmentArgs();
        // A bundle without linkCardData is rejected before anything is read from it.
        if (!NavArgsHelper.hasArgument(bundle, RewardsTermsFragmentArgs.class, "linkCardData")) {
            throw new IllegalArgumentException("Required argument \"linkCardData\" is missing and does not have an android:defaultValue");
        }
        // A runtime class check: LinkCardDto must be Parcelable or Serializable to travel in a
        // Bundle, otherwise UnsupportedOperationException is thrown.
        if (!Parcelable.class.isAssignableFrom(LinkCardDto.class) && !Serializable.class.isAssignableFrom(LinkCardDto.class)) {
            throw new UnsupportedOperationException(LinkCardDto.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // bundle.get returns the stored object untyped; a value of another type throws
        // ClassCastException here.
        LinkCardDto linkCardDto = (LinkCardDto) bundle.get("linkCardData");
        if (linkCardDto == null) {
            throw new IllegalArgumentException("Argument \"linkCardData\" is marked as non-null but was passed a null value.");
        }
        rewardsTermsFragmentArgs.arguments.put("linkCardData", linkCardDto);
        // screenname is required too: a missing key and a null string both throw
        // IllegalArgumentException, each with its own message.
        if (bundle.containsKey("screenname")) {
            String screenname = bundle.getString("screenname");
            if (screenname == null) {
                throw new IllegalArgumentException("Argument \"screenname\" is marked as non-null but was passed a null value.");
            }
            rewardsTermsFragmentArgs.arguments.put("screenname", screenname);
        } else {
            throw new IllegalArgumentException("Required argument \"screenname\" is missing and does not have an android:defaultValue");
        }
        return rewardsTermsFragmentArgs;
    }

    @NonNull
    public final LinkCardDto getLinkCardData() {
        return (LinkCardDto) this.arguments.get("linkCardData");
    }

    @NonNull
    public final String getScreenname() {
        return (String) this.arguments.get("screenname");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RewardsTermsFragmentArgs rewardsTermsFragmentArgs = (RewardsTermsFragmentArgs) obj;
        if (this.arguments.containsKey("linkCardData") != rewardsTermsFragmentArgs.arguments.containsKey("linkCardData")) {
            return false;
        }
        if (getLinkCardData() != null ? !getLinkCardData().equals(rewardsTermsFragmentArgs.getLinkCardData()) : rewardsTermsFragmentArgs.getLinkCardData() != null) {
            return false;
        }
        if (this.arguments.containsKey("screenname") != rewardsTermsFragmentArgs.arguments.containsKey("screenname")) {
            return false;
        }
        return getScreenname() == null ? rewardsTermsFragmentArgs.getScreenname() == null : getScreenname().equals(rewardsTermsFragmentArgs.getScreenname());
    }

    @Override
    public final int hashCode() {
        // With a card data hash of 1 and a screen name hash of 2 this gives ((1 + 31) * 31) + 2 =
        // 994; a null value counts as 0.
        return (((getLinkCardData() != null ? getLinkCardData().hashCode() : 0) + 31) * 31) + (getScreenname() != null ? getScreenname().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RewardsTermsAndConditionsFragmentArgs{linkCardData=" + getLinkCardData() + ", screenname=" + getScreenname() + "}";
    }
}
