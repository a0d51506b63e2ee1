/*
 * Parses and holds the scan-card screen's navigation arguments: fromBundle validates cardNumber,
 * ctmAmount and rewardsCardFragment in that order and stores them in a map that the getters read.
 * equals and hashCode work over the same three entries, comparing key presence as well as values.
 */
package app.scancard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import app.cardactivation.NavArgsHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class ScanCardFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle; a directly constructed instance has no entries, so every getter
     * returns null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ScanCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ScanCardFragmentArgs scanCardFragmentArgs = new ScanCardFragmentArgs();
        // cardNumber is optional and defaults to an empty string, but if supplied it must be
        // non-null; an explicit null throws before ctmAmount is looked at.
        if (NavArgsHelper.hasArgument(bundle, ScanCardFragmentArgs.class, "cardNumber")) {
            if (bundle.getString("cardNumber") != null) {
                scanCardFragmentArgs.arguments.put("cardNumber", bundle.getString("cardNumber"));
            } else {
                throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
            }
        } else {
            scanCardFragmentArgs.arguments.put("cardNumber", "");
        }
        // ctmAmount is required and must be non-null; a bundle without it fails even when
        // cardNumber was valid.
        if (!bundle.containsKey("ctmAmount")) {
            throw new IllegalArgumentException("Required argument \"ctmAmount\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("ctmAmount") != null) {
            scanCardFragmentArgs.arguments.put("ctmAmount", bundle.getString("ctmAmount"));
            // rewardsCardFragment is optional and nullable; when absent it is stored as an
            // explicit null, so after fromBundle all three keys are present.
            if (bundle.containsKey("rewardsCardFragment")) {
                scanCardFragmentArgs.arguments.put("rewardsCardFragment", bundle.getString("rewardsCardFragment"));
            } else {
                scanCardFragmentArgs.arguments.put("rewardsCardFragment", null);
            }
            return scanCardFragmentArgs;
        } else {
            throw new IllegalArgumentException("Argument \"ctmAmount\" is marked as non-null but was passed a null value.");
        }
    }

    @NonNull
    public final String getCardNumber() {
        return (String) this.arguments.get("cardNumber");
    }

    @NonNull
    public final String getCtmAmount() {
        return (String) this.arguments.get("ctmAmount");
    }

    @Nullable
    public final String getRewardsCardFragment() {
        return (String) this.arguments.get("rewardsCardFragment");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ScanCardFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ScanCardFragmentArgs scanCardFragmentArgs = (ScanCardFragmentArgs) obj;
        if (this.arguments.containsKey("cardNumber") != scanCardFragmentArgs.arguments.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() != null ? !getCardNumber().equals(scanCardFragmentArgs.getCardNumber()) : scanCardFragmentArgs.getCardNumber() != null) {
            return false;
        }
        if (this.arguments.containsKey("ctmAmount") != scanCardFragmentArgs.arguments.containsKey("ctmAmount")) {
            return false;
        }
        if (getCtmAmount() != null ? !getCtmAmount().equals(scanCardFragmentArgs.getCtmAmount()) : scanCardFragmentArgs.getCtmAmount() != null) {
            return false;
        }
        // An explicit null entry and a missing key are unequal here even though the getter returns
        // null for both.
        if (this.arguments.containsKey("rewardsCardFragment") != scanCardFragmentArgs.arguments.containsKey("rewardsCardFragment")) {
            return false;
        }
        if (getRewardsCardFragment() != null) {
            return getRewardsCardFragment().equals(scanCardFragmentArgs.getRewardsCardFragment());
        }
        return scanCardFragmentArgs.getRewardsCardFragment() == null;
    }

    @Override
    public final int hashCode() {
        // Folds the three values with multiplier 31; when all three hash to 0, as empty strings or
        // nulls do, the result is 31 * 31 * 31 = 29791, so the default empty cardNumber and a null
        // one hash alike.
        return (((((getCardNumber() != null ? getCardNumber().hashCode() : 0) + 31) * 31) + (getCtmAmount() != null ? getCtmAmount().hashCode() : 0)) * 31) + (getRewardsCardFragment() != null ? getRewardsCardFragment().hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ScanCardFragmentArgs{cardNumber=");
        builder.append(getCardNumber());
        builder.append(", ctmAmount=");
        builder.append(getCtmAmount());
        builder.append(", rewardsCardFragment=");
        builder.append(getRewardsCardFragment());
        builder.append("}");
        return builder.toString();
    }
}
