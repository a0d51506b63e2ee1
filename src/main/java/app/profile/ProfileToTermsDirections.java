/*
 * Describes a navigation action that carries origin, linkCardData and email to the next screen.
 * The constructor stores the three values in a map; getArguments turns that map into a Bundle for
 * the navigation framework, and equals, hashCode and toString read it through the getters.
 */
package app.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import hashing.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class ProfileToTermsDirections implements NavDirections {

    public final HashMap arguments = new HashMap();

    public ProfileToTermsDirections(String origin, LinkCardDto linkCardData, String email) {
        // Each value is checked just before it is stored and the first null argument throws, so a
        // successfully constructed instance starts with all three keys holding non-null values.
        if (origin == null) {
            throw new IllegalArgumentException(
                    "Argument \"origin\" is marked as non-null but was passed a null value.");
        }
        arguments.put("origin", origin);
        if (linkCardData == null) {
            throw new IllegalArgumentException(
                    "Argument \"linkCardData\" is marked as non-null but was passed a null value.");
        }
        arguments.put("linkCardData", linkCardData);
        if (email == null) {
            throw new IllegalArgumentException(
                    "Argument \"email\" is marked as non-null but was passed a null value.");
        }
        arguments.put("email", email);
    }

    @NonNull
    public String getEmail() {
        return (String) arguments.get("email");
    }

    @NonNull
    public LinkCardDto getLinkCardData() {
        return (LinkCardDto) arguments.get("linkCardData");
    }

    @NonNull
    public String getOrigin() {
        return (String) arguments.get("origin");
    }

    @Override
    public int getActionId() {
        // Returned to the navigation framework to pick the action; the same constant is passed to
        // HashCombiner.combine in hashCode.
        return 2131361893;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProfileToTermsDirections that = (ProfileToTermsDirections) object;
        // Compares presence, then value, for each key in constructor order; the action id is not
        // compared because every instance returns the same constant.
        if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
            return false;
        }
        if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
            return false;
        }
        if (arguments.containsKey("linkCardData") != that.arguments.containsKey("linkCardData")) {
            return false;
        }
        if (getLinkCardData() != null ? !getLinkCardData().equals(that.getLinkCardData())
                : that.getLinkCardData() != null) {
            return false;
        }
        if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        return getEmail() != null ? getEmail().equals(that.getEmail())
                : that.getEmail() == null;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        // A key is written only if the map contains it, so the Bundle mirrors the map.
        Bundle __result = new Bundle();
        if (arguments.containsKey("origin")) {
            String origin = (String) arguments.get("origin");
            __result.putString("origin", origin);
        }
        if (arguments.containsKey("linkCardData")) {
            LinkCardDto linkCardData = (LinkCardDto) arguments.get("linkCardData");
            // The storage call is chosen from LinkCardDto's declared type, not from the value: a
            // Parcelable type goes through putParcelable, otherwise a Serializable type goes
            // through putSerializable, and a type that is neither throws. A null value also takes
            // the putParcelable branch.
            if (Parcelable.class.isAssignableFrom(LinkCardDto.class) || linkCardData == null) {
                __result.putParcelable("linkCardData", Parcelable.class.cast(linkCardData));
            } else if (Serializable.class.isAssignableFrom(LinkCardDto.class)) {
                __result.putSerializable("linkCardData", Serializable.class.cast(linkCardData));
            } else {
                throw new UnsupportedOperationException(LinkCardDto.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("email")) {
            String email = (String) arguments.get("email");
            __result.putString("email", email);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        // Folds origin and linkCardData with factor 31 from a start of 1, then hands that result
        // times 31, the email hash, 31 and the action id to HashCombiner.combine; a null value
        // contributes 0.
        int result = 1;
        result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
        result = 31 * result + (getLinkCardData() != null ? getLinkCardData().hashCode() : 0);
        return HashCombiner.combine(result * 31, getEmail() != null ? getEmail().hashCode() : 0,
                31, 2131361893);
    }

    @Override
    public String toString() {
        // Uses getActionId, so the printed id matches the one the navigation framework receives.
        return "ActionProfileToTermsAndCondition(actionId=" + getActionId() + "){"
                + "origin=" + getOrigin()
                + ", linkCardData=" + getLinkCardData()
                + ", email=" + getEmail()
                + "}";
    }

}
