/*
 * Reads three required String navigation arguments, cardNumber, name and origin, from a Bundle
 * into a map, and exposes them through getters, equals, hashCode and toString. fromBundle checks
 * each key in turn and throws IllegalArgumentException at the first one that is absent or null. A
 * returned instance therefore always holds all three.
 */
package app.reward.args;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class RewardCardSuccessFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle; an instance made with the default constructor has an empty map,
     * and its getters return null.
     */
    public final HashMap arguments = new HashMap();

    /**
     * For example, a Bundle with cardNumber and name but no origin fails on the origin check. By
     * then the first two were already stored in an instance that is then discarded.
     */
    @NonNull
    public static RewardCardSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RewardCardSuccessFragmentArgs rewardCardSuccessFragmentArgs = new RewardCardSuccessFragmentArgs();
        // cardNumber presence is tested through NavArgsHelper.hasArgument, while the other two
        // keys use Bundle.containsKey.
        if (!NavArgsHelper.hasArgument(bundle, RewardCardSuccessFragmentArgs.class, "cardNumber")) {
            throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
        }
        String cardNumber = bundle.getString("cardNumber");
        // A key that is present but mapped to null is still rejected.
        if (cardNumber == null) {
            throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
        }
        rewardCardSuccessFragmentArgs.arguments.put("cardNumber", cardNumber);
        if (!bundle.containsKey("name")) {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        String name = bundle.getString("name");
        if (name == null) {
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }
        rewardCardSuccessFragmentArgs.arguments.put("name", name);
        if (!bundle.containsKey("origin")) {
            throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
        }
        String origin = bundle.getString("origin");
        if (origin == null) {
            throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
        }
        rewardCardSuccessFragmentArgs.arguments.put("origin", origin);
        return rewardCardSuccessFragmentArgs;
    }

    @NonNull
    public final String getCardNumber() {
        // The cast holds because fromBundle stores only Strings under this key.
        return (String) this.arguments.get("cardNumber");
    }

    @NonNull
    public final String getName() {
        return (String) this.arguments.get("name");
    }

    @NonNull
    public final String getOrigin() {
        return (String) this.arguments.get("origin");
    }

    /**
     * Requires the exact same class. Then, for each key in order, it compares presence and value,
     * treating two nulls as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && RewardCardSuccessFragmentArgs.class == obj.getClass()) {
            RewardCardSuccessFragmentArgs rewardCardSuccessFragmentArgs = (RewardCardSuccessFragmentArgs) obj;
            if (this.arguments.containsKey("cardNumber") != rewardCardSuccessFragmentArgs.arguments.containsKey("cardNumber")) {
                return false;
            }
            if (getCardNumber() != null ? !getCardNumber().equals(rewardCardSuccessFragmentArgs.getCardNumber()) : rewardCardSuccessFragmentArgs.getCardNumber() != null) {
                return false;
            }
            if (this.arguments.containsKey("name") != rewardCardSuccessFragmentArgs.arguments.containsKey("name")) {
                return false;
            }
            if (getName() != null ? !getName().equals(rewardCardSuccessFragmentArgs.getName()) : rewardCardSuccessFragmentArgs.getName() != null) {
                return false;
            }
            if (this.arguments.containsKey("origin") != rewardCardSuccessFragmentArgs.arguments.containsKey("origin")) {
                return false;
            }
            return getOrigin() == null ? rewardCardSuccessFragmentArgs.getOrigin() == null : getOrigin().equals(rewardCardSuccessFragmentArgs.getOrigin());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 plus the cardNumber hash, then multiplies by 31 and adds each next hash.
        // With all three values null the result is ((0+31)*31+0)*31+0 = 29791. Equal instances
        // produce equal hashes because both methods read the same getters.
        return (((((getCardNumber() != null ? getCardNumber().hashCode() : 0) + 31) * 31) + (getName() != null ? getName().hashCode() : 0)) * 31) + (getOrigin() != null ? getOrigin().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null values print as the text null.
        return "RewardCardSuccessFragmentArgs{cardNumber=" + getCardNumber() + ", name=" + getName() + ", origin=" + getOrigin() + "}";
    }
}
