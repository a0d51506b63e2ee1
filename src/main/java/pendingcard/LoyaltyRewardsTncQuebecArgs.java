/*
 * Navigation directions for the second terms screen, with the same LinkCardDto and fixed
 * "pendingCard" screen name as LoyaltyRewardsTncArgs but a different action id. The arguments map
 * is the single store; getArguments turns it into a Bundle, and equals, hashCode and toString read
 * it through the getters. PendingCardValidateObserver builds this one after a VALID response when
 * the onboarding_quebec_select preference is true.
 */
package pendingcard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import hashing.HashCombiner;

@Instrumented
public final class LoyaltyRewardsTncQuebecArgs implements NavDirections {
    /**
     * Both keys are put in by the constructor, so for instances built here every containsKey check
     * below is true.
     */
    public final HashMap arguments;

    public LoyaltyRewardsTncQuebecArgs(LinkCardDto linkCardDto) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("linkCardData", linkCardDto);
        hashMap.put("screenname", "pendingCard");
    }

    @Override
    public final int getActionId() {
        // This id is also passed to hashCode and appears in toString, so it is the only value that
        // separates these directions from LoyaltyRewardsTncArgs.
        return 2131364669;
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
        if (obj == null || LoyaltyRewardsTncQuebecArgs.class != obj.getClass()) {
            return false;
        }
        LoyaltyRewardsTncQuebecArgs loyaltyRewardsTncQuebecArgs = (LoyaltyRewardsTncQuebecArgs) obj;
        // A missing key and a key mapped to null count as different, so presence is checked before
        // the values.
        if (this.arguments.containsKey("linkCardData") != loyaltyRewardsTncQuebecArgs.arguments.containsKey("linkCardData")) {
            return false;
        }
        if (getLinkCardData() != null ? !getLinkCardData().equals(loyaltyRewardsTncQuebecArgs.getLinkCardData()) : loyaltyRewardsTncQuebecArgs.getLinkCardData() != null) {
            return false;
        }
        if (this.arguments.containsKey("screenname") != loyaltyRewardsTncQuebecArgs.arguments.containsKey("screenname")) {
            return false;
        }
        if (getScreenname() != null) {
            return getScreenname().equals(loyaltyRewardsTncQuebecArgs.getScreenname());
        }
        if (loyaltyRewardsTncQuebecArgs.getScreenname() == null) {
            return true;
        }
        return false;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("linkCardData")) {
            LinkCardDto linkCardDto = (LinkCardDto) hashMap.get("linkCardData");
            // The Parcelable test looks at the declared class, so a null card always takes
            // putParcelable; a non-null card takes the Parcelable branch, then Serializable, or
            // else the exception below.
            if (Parcelable.class.isAssignableFrom(LinkCardDto.class) || linkCardDto == null) {
                bundle.putParcelable("linkCardData", Parcelable.class.cast(linkCardDto));
            } else if (Serializable.class.isAssignableFrom(LinkCardDto.class)) {
                bundle.putSerializable("linkCardData", Serializable.class.cast(linkCardDto));
            } else {
                throw new UnsupportedOperationException(LinkCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (hashMap.containsKey("screenname")) {
            bundle.putString("screenname", (String) hashMap.get("screenname"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        int linkCardDataHash = 0;
        if (getLinkCardData() != null) {
            linkCardDataHash = getLinkCardData().hashCode();
        }
        // A null card gives (0 + 31) * 31 = 961 as the first argument, followed by the screen
        // name's hash, 31 and this action id.
        return HashCombiner.combine((linkCardDataHash + 31) * 31, getScreenname() != null ? getScreenname().hashCode() : 0, 31, 2131364669);
    }

    @Override
    public final String toString() {
        // Printed under the action's name rather than this class's name.
        return "OpenCttLoyaltyRewardsTncQuebec(actionId=2131364669){linkCardData=" + getLinkCardData() + ", screenname=" + getScreenname() + "}";
    }
}
