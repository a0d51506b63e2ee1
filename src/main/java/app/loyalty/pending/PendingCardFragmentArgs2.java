/*
 * Navigation directions for the openCttLoyaltyRewardsTnc action, carrying a LinkCardDto under
 * "linkCardData" and the fixed screen name "pendingCard" under "screenname". getArguments converts
 * the map to a Bundle, storing the DTO as Parcelable or Serializable according to its class. The
 * same two map entries, plus the action id in hashCode and toString, drive equals, hashCode and
 * toString.
 */
package app.loyalty.pending;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.loyaltycards.R;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class PendingCardFragmentArgs2 implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The DTO is stored as given, null included, and "screenname" is always "pendingCard", so both
     * keys are present on every instance.
     */
    public PendingCardFragmentArgs2(LinkCardDto linkCardDto) {
        this.arguments.put("linkCardData", linkCardDto);
        this.arguments.put("screenname", "pendingCard");
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.openCttLoyaltyRewardsTnc;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("linkCardData")) {
            Class cls = LinkCardDto.class;
            LinkCardDto linkCardDto = (LinkCardDto) this.arguments.get("linkCardData");
            // A null DTO takes the Parcelable branch even when the class is not Parcelable, so
            // null is put as a Parcelable and the Serializable check is skipped.
            if ((Parcelable.class.isAssignableFrom(cls) || linkCardDto == null)) {
                bundle.putParcelable("linkCardData", Parcelable.class.cast(linkCardDto));
            } else {
                // Reached only for a non-null DTO whose class is not Parcelable; throws if it is
                // not Serializable either.
                if (!Serializable.class.isAssignableFrom(cls)) {
                    throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("linkCardData", Serializable.class.cast(linkCardDto));
            }
        }
        if (this.arguments.containsKey("screenname")) {
            bundle.putString("screenname", (String) this.arguments.get("screenname"));
        }
        return bundle;
    }

    @NonNull
    public final LinkCardDto getLinkCardData() {
        return (LinkCardDto) this.arguments.get("linkCardData");
    }

    @NonNull
    public final String getScreenName() {
        return (String) this.arguments.get("screenname");
    }

    public final int hashCode() {
        // The first argument is (DTO hash + 31) * 31, so a null DTO starts from 31 * 31 = 961
        // before being combined with the screen-name hash, 31 and the action id.
        return HashCombiner.combine(((getLinkCardData() != null ? getLinkCardData().hashCode() : 0) + 31) * 31, getScreenName() != null ? getScreenName().hashCode() : 0, 31, R.id.openCttLoyaltyRewardsTnc);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PendingCardFragmentArgs2 pendingCardFragmentArgs2 = (PendingCardFragmentArgs2) obj;
        if (this.arguments.containsKey("linkCardData") != pendingCardFragmentArgs2.arguments.containsKey("linkCardData")) {
            return false;
        }
        // Null-safe value check: two nulls match; a null and a non-null do not.
        if (getLinkCardData() != null ? !getLinkCardData().equals(pendingCardFragmentArgs2.getLinkCardData()) : pendingCardFragmentArgs2.getLinkCardData() != null) {
            return false;
        }
        if (this.arguments.containsKey("screenname") != pendingCardFragmentArgs2.arguments.containsKey("screenname")) {
            return false;
        }
        return getScreenName() != null ? getScreenName().equals(pendingCardFragmentArgs2.getScreenName()) : pendingCardFragmentArgs2.getScreenName() == null;
    }

    public final String toString() {
        return "OpenCttLoyaltyRewardsTnc(actionId=" + R.id.openCttLoyaltyRewardsTnc + "){linkCardData=" + getLinkCardData() + ", screenname=" + getScreenName() + "}";
    }
}
