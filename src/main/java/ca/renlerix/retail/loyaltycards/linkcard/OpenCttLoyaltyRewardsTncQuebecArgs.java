/*
 * Navigation directions for the Quebec terms destination, with the same two arguments, null rules
 * and Bundle conversion as the non-Quebec directions class. The only difference is the action id,
 * R.id.openCttLoyaltyRewardsTncQuebec, which feeds into hashCode and toString. Arguments live in
 * the arguments map, which every accessor and comparison reads.
 */
package ca.renlerix.retail.loyaltycards.linkcard;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class OpenCttLoyaltyRewardsTncQuebecArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public OpenCttLoyaltyRewardsTncQuebecArgs(LinkCardDto linkCardData, String screenname) {
        // No null check on linkCardData, so a null DTO is stored and written to the Bundle as a
        // null Parcelable.
        arguments.put("linkCardData", linkCardData);

        if (screenname == null) {
            throw new IllegalArgumentException(
                    "Argument \"screenname\" is marked as non-null but was passed a null value."
            );
        }

        arguments.put("screenname", screenname);
    }

    @NonNull
    public final LinkCardDto getLinkCardData() {
        return (LinkCardDto) arguments.get("linkCardData");
    }

    @NonNull
    public final String getScreenname() {
        return (String) arguments.get("screenname");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle __outBundle = new Bundle();

        if (arguments.containsKey("linkCardData")) {
            LinkCardDto linkCardData = (LinkCardDto) arguments.get("linkCardData");
            // Decided by LinkCardDto's class, not the instance; null also passes here because
            // Class.cast(null) returns null. A type that is neither Parcelable nor Serializable
            // throws UnsupportedOperationException only when getArguments is called.
            if (Parcelable.class.isAssignableFrom(LinkCardDto.class) || linkCardData == null) {
                __outBundle.putParcelable("linkCardData", Parcelable.class.cast(linkCardData));
            } else if (Serializable.class.isAssignableFrom(LinkCardDto.class)) {
                __outBundle.putSerializable(
                        "linkCardData",
                        Serializable.class.cast(linkCardData)
                );
            } else {
                throw new UnsupportedOperationException(
                        LinkCardDto.class.getName().concat(
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                );
            }
        }

        if (arguments.containsKey("screenname")) {
            __outBundle.putString("screenname", (String) arguments.get("screenname"));
        }

        return __outBundle;
    }

    @Override
    public final int getActionId() {
        return R.id.openCttLoyaltyRewardsTncQuebec;
    }

    @Override
    public final boolean equals(Object object) {
        // The action id is not compared, but requiring the exact same class already implies the
        // same action.
        if (this == object) {
            return true;
        } else {
            if (object != null && OpenCttLoyaltyRewardsTncQuebecArgs.class == object.getClass()) {
                OpenCttLoyaltyRewardsTncQuebecArgs that = (OpenCttLoyaltyRewardsTncQuebecArgs) object;
                if (arguments.containsKey("linkCardData") != that.arguments.containsKey(
                        "linkCardData"
                )) {
                    return false;
                } else if (getLinkCardData() != null ? !getLinkCardData().equals(
                        that.getLinkCardData()
                )
                        : that.getLinkCardData() != null) {
                    return false;
                } else if (arguments.containsKey("screenname")
                        != that.arguments.containsKey("screenname")) {
                    return false;
                } else {
                    return getScreenname() == null ? that.getScreenname() == null :
                            getScreenname().equals(that.getScreenname());
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: with a null DTO, the first value is (0 + 31) * 31 = 961, combined with the
        // screenname hash, 31 and the Quebec action id.
        return HashCombiner.combine(
                ((getLinkCardData() != null ? getLinkCardData().hashCode() : 0) + 31) * 31,
                getScreenname() != null ? getScreenname().hashCode() : 0, 31, getActionId()
        );
    }

    @Override
    public final String toString() {
        return "OpenCttLoyaltyRewardsTncQuebec(actionId=" + getActionId() +
                "){" + "linkCardData=" + getLinkCardData() +
                ", screenname=" + getScreenname() + "}";
    }
}
