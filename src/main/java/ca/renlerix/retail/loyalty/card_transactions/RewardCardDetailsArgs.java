/*
 * Navigation arguments for a reward card details screen, holding one required Transaction under
 * the key transaction. fromBundle checks the Bundle and copies the value into the arguments map.
 * getTransaction, equals, hashCode and toString all read it back from that map.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.retail.loyalty.transactions.core.model.Transaction;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

@Instrumented
public final class RewardCardDetailsArgs implements NavArgs {
    /**
     * Keyed by argument name; fromBundle puts the transaction here, and getTransaction reads the
     * same key.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static RewardCardDetailsArgs fromBundle(@NonNull Bundle bundle) {
        RewardCardDetailsArgs rewardCardDetailsArgs = new RewardCardDetailsArgs();
        // The checks run in order: the key is present, the Transaction type can be stored in a
        // Bundle, then the value is non-null. Each failure throws its own exception.
        if (!NavArgsHelper.hasArgument(bundle, RewardCardDetailsArgs.class, "transaction")) {
            throw new IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(Transaction.class) && !Serializable.class.isAssignableFrom(Transaction.class)) {
            throw new UnsupportedOperationException(Transaction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // Bundle.get returns Object, so a value of another type makes this cast throw
            // ClassCastException.
            Transaction transaction = (Transaction) bundle.get("transaction");
            if (transaction != null) {
                rewardCardDetailsArgs.arguments.put("transaction", transaction);
                return rewardCardDetailsArgs;
            }
            throw new IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.");
        }
    }

    @NonNull
    public final Transaction getTransaction() {
        // On an instance built with the constructor alone the map is empty, and this returns null.
        return (Transaction) this.arguments.get("transaction");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RewardCardDetailsArgs.class != obj.getClass()) {
            return false;
        }
        RewardCardDetailsArgs rewardCardDetailsArgs = (RewardCardDetailsArgs) obj;
        // Two instances differ when only one holds the key. When both hold it, the transactions
        // are compared with equals, and two nulls count as equal.
        if (this.arguments.containsKey("transaction") != rewardCardDetailsArgs.arguments.containsKey("transaction")) {
            return false;
        }
        return getTransaction() == null ? rewardCardDetailsArgs.getTransaction() == null : getTransaction().equals(rewardCardDetailsArgs.getTransaction());
    }

    @Override
    public final int hashCode() {
        // Starts from 31 for the single field. A null transaction hashes to 31, and any other
        // hashes to 31 plus its own hash, which keeps this consistent with equals.
        return 31 + (getTransaction() != null ? getTransaction().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RewardCardDetailsFragmentArgs{transaction=" + getTransaction() + "}";
    }
}
