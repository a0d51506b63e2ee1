/*
 * Packs the arguments for one navigation action about a card: two transient references, a card
 * number and two flags. The constructor stores all five in a HashMap, and getArguments copies them
 * into a Bundle with putString or putBoolean by type. The getters, equals, hashCode and toString
 * read the same map. Unlike the other direction classes here, hashCode is computed inline, with
 * the action id as the last term rather than passed to HashCombiner.
 */
package app.bank.navigation;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class ReportLostStolenCardDirections implements NavDirections {
    /**
     * Public and mutable: entries can be removed or replaced from outside, and getArguments,
     * equals and the getters then reflect the change.
     */
    public final HashMap arguments;

    public ReportLostStolenCardDirections(String transientReferenceId, String primaryTransientReference, boolean isTemporaryBrilaTor, String cardNumber, boolean isPrimaryCardHolder) {
        arguments = new HashMap();
        arguments.put("transientReferenceId", transientReferenceId);
        arguments.put("primaryTransientReference", primaryTransientReference);
        // Stored autoboxed as Boolean. The boolean getters unbox it, so a null put here later from
        // outside would make them throw NullPointerException.
        arguments.put("isTemporaryBrilaTor", isTemporaryBrilaTor);
        arguments.put("cardNumber", cardNumber);
        arguments.put("isPrimaryCardHolder", isPrimaryCardHolder);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("transientReferenceId")) {
            String transientReferenceId = (String) arguments.get("transientReferenceId");
            __result.putString("transientReferenceId", transientReferenceId);
        }
        if (arguments.containsKey("primaryTransientReference")) {
            String primaryTransientReference = (String) arguments.get("primaryTransientReference");
            __result.putString("primaryTransientReference", primaryTransientReference);
        }
        // Flags go in with putBoolean, so the Bundle holds them as booleans, not Strings.
        if (arguments.containsKey("isTemporaryBrilaTor")) {
            boolean isTemporaryBrilaTor = (boolean) arguments.get("isTemporaryBrilaTor");
            __result.putBoolean("isTemporaryBrilaTor", isTemporaryBrilaTor);
        }
        if (arguments.containsKey("cardNumber")) {
            String cardNumber = (String) arguments.get("cardNumber");
            __result.putString("cardNumber", cardNumber);
        }
        if (arguments.containsKey("isPrimaryCardHolder")) {
            boolean isPrimaryCardHolder = (boolean) arguments.get("isPrimaryCardHolder");
            __result.putBoolean("isPrimaryCardHolder", isPrimaryCardHolder);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        // NavController.navigate reads this id together with getArguments; hashCode adds it as the
        // final term.
        return 2131362901;
    }

    @NonNull
    public final String getCardNumber() {
        return (String) arguments.get("cardNumber");
    }

    public final boolean isPrimaryCardHolder() {
        return (boolean) arguments.get("isPrimaryCardHolder");
    }

    public final boolean isTemporaryBrilaTor() {
        return (boolean) arguments.get("isTemporaryBrilaTor");
    }

    @NonNull
    public final String getPrimaryTransientReference() {
        return (String) arguments.get("primaryTransientReference");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReportLostStolenCardDirections that = (ReportLostStolenCardDirections) object;
        // Each field is checked twice, key presence first and then value, so a key removed from
        // one map makes the two unequal even if its getter returns null on both sides.
        if (arguments.containsKey("transientReferenceId") != that.arguments.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null ? !getTransientReferenceId().equals(that.getTransientReferenceId()) : that.getTransientReferenceId() != null) {
            return false;
        }
        if (arguments.containsKey("primaryTransientReference") != that.arguments.containsKey("primaryTransientReference")) {
            return false;
        }
        if (getPrimaryTransientReference() != null ? !getPrimaryTransientReference().equals(that.getPrimaryTransientReference()) : that.getPrimaryTransientReference() != null) {
            return false;
        }
        if (arguments.containsKey("isTemporaryBrilaTor") != that.arguments.containsKey("isTemporaryBrilaTor")) {
            return false;
        }
        // Booleans compare with != after unboxing, with no null guard.
        if (isTemporaryBrilaTor() != that.isTemporaryBrilaTor()) {
            return false;
        }
        if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
            return false;
        }
        // String fields compare null-safely: null equals only null.
        if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber()) : that.getCardNumber() != null) {
            return false;
        }
        if (arguments.containsKey("isPrimaryCardHolder") != that.arguments.containsKey("isPrimaryCardHolder")) {
            return false;
        }
        if (isPrimaryCardHolder() != that.isPrimaryCardHolder()) {
            return false;
        }
        return true;
    }

    /**
     * Unlike the other getters, this one sits below equals; its key string must match the one used
     * in the constructor and getArguments.
     */
    @NonNull
    public final String getTransientReferenceId() {
        return (String) arguments.get("transientReferenceId");
    }

    @Override
    public final int hashCode() {
        // Worked example with all strings null and both flags false: the steps give 1, 31, 961,
        // 29791, 923521, 28629151. The last step, 31*28629151 + 2131362901 = 3018866582, overflows
        // int and wraps to -1276100714.
        int result = 1;
        result = 31 * result + (getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0);
        result = 31 * result + (getPrimaryTransientReference() != null ? getPrimaryTransientReference().hashCode() : 0);
        result = 31 * result + (isTemporaryBrilaTor() ? 1 : 0);
        result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
        result = 31 * result + (isPrimaryCardHolder() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        // Prints all five values after a fixed label rather than the class name; null strings show
        // as "null".
        return "CtbReportLostStolenCardEntryPoint(actionId=" + getActionId() + "){"
                + "transientReferenceId=" + getTransientReferenceId()
                + ", primaryTransientReference=" + getPrimaryTransientReference()
                + ", isTemporaryBrilaTor=" + isTemporaryBrilaTor()
                + ", cardNumber=" + getCardNumber()
                + ", isPrimaryCardHolder=" + isPrimaryCardHolder()
                + "}";
    }
}
