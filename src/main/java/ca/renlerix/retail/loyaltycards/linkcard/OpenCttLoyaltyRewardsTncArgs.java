/*
 * Navigation directions that carry a LinkCardDto and a screen name to the terms destination. The
 * constructor stores both in the arguments map and rejects only a null screenname. getArguments
 * turns that map into a Bundle, and equals, hashCode and toString read the same map, with hashCode
 * and toString also including the action id.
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

/**
 * Action arguments for the terms screen: linkCardData and screenname, plus the destination id from
 * getActionId().
 */
@Instrumented
public final class OpenCttLoyaltyRewardsTncArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public OpenCttLoyaltyRewardsTncArgs(LinkCardDto linkCardData, String screenname) {
        // linkCardData is not null-checked, so a null DTO is stored and later written to the
        // Bundle as a null Parcelable.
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
            // The test is on the class, not the value: if LinkCardDto implements Parcelable it is
            // put as a Parcelable, and a null value also takes this branch because
            // Class.cast(null) returns null. Otherwise Serializable is tried, and a type that is
            // neither throws when the Bundle is built, not at construction.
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
        return R.id.openCttLoyaltyRewardsTnc;
    }

    @Override
    public final boolean equals(Object object) {
        // The action id is not compared, but the exact class check already ties both sides to the
        // same action.
        if (this == object) {
            return true;
        } else {
            if (object != null && OpenCttLoyaltyRewardsTncArgs.class == object.getClass()) {
                OpenCttLoyaltyRewardsTncArgs that = (OpenCttLoyaltyRewardsTncArgs) object;
                if (arguments.containsKey("linkCardData")
                        != that.arguments.containsKey("linkCardData")) {
                    return false;
                } else if (getLinkCardData() != null ?
                        !getLinkCardData().equals(that.getLinkCardData())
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
        // Example: with a null DTO, the first value passed to combine is (0 + 31) * 31 = 961,
        // followed by the screenname hash, 31 and the action id.
        return HashCombiner.combine(
                ((getLinkCardData() != null ? getLinkCardData().hashCode() : 0) + 31) * 31,
                getScreenname() != null ? getScreenname().hashCode() : 0, 31, getActionId()
        );
    }

    @Override
    public final String toString() {
        return "OpenCttLoyaltyRewardsTnc(actionId=" + getActionId() +
                "){" + "linkCardData=" + getLinkCardData() +
                ", screenname=" + getScreenname() + "}";
    }
}
