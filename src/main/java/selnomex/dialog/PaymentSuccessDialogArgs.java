/*
 * Navigation arguments holding one String, amount, in a map. fromBundle is the usual way to build
 * them: it reads amount from a Bundle, rejects a present null and falls back to a default when the
 * key is absent. equals, hashCode and toString all read that same map.
 */
package selnomex.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

import app.cardactivation.NavArgsHelper;
import androidx.navigation.NavArgs;

@Instrumented
public final class PaymentSuccessDialogArgs implements NavArgs {
    public final HashMap arguments;

    /**
     * Leaves the map empty, so getAmount returns null until something fills it.
     */
    public PaymentSuccessDialogArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static PaymentSuccessDialogArgs fromBundle(@NonNull Bundle bundle) {
        PaymentSuccessDialogArgs paymentSuccessDialogArgs = new PaymentSuccessDialogArgs();
        boolean containsKey = NavArgsHelper.hasArgument(bundle, PaymentSuccessDialogArgs.class, "amount");
        HashMap hashMap = paymentSuccessDialogArgs.arguments;
        if (containsKey) {
            String amount = bundle.getString("amount");
            // A key that is present with a null value is an error, which is different from an
            // absent key.
            if (amount == null) {
                throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("amount", amount);
        } else {
            // When the key is absent, getAmount returns the literal string "true" rather than an
            // amount.
            hashMap.put("amount", "true");
        }
        return paymentSuccessDialogArgs;
    }

    @NonNull
    public final String getAmount() {
        return (String) this.arguments.get("amount");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PaymentSuccessDialogArgs.class != obj.getClass()) {
            return false;
        }
        PaymentSuccessDialogArgs paymentSuccessDialogArgs = (PaymentSuccessDialogArgs) obj;
        // Presence is compared before value, so an empty map and a map holding null for amount are
        // not equal.
        if (this.arguments.containsKey("amount") != paymentSuccessDialogArgs.arguments.containsKey("amount")) {
            return false;
        }
        if (getAmount() != null ? !getAmount().equals(paymentSuccessDialogArgs.getAmount()) : paymentSuccessDialogArgs.getAmount() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // An empty map gives 31 + 0 = 31.
        return 31 + (getAmount() != null ? getAmount().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PaymentSuccessDialogArgs{amount=" + getAmount() + "}";
    }

    /**
     * Copies the entries, so later changes to the caller's map do not reach these arguments.
     */
    public PaymentSuccessDialogArgs(HashMap hashMap) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(hashMap);
    }
}
