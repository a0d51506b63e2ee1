/*
 * Holds the three string arguments of one Navigation action and exposes them as typed getters and
 * as a Bundle. The constructor stores every value, null included, in a shared HashMap, so all
 * three keys are present and equality comes down to comparing the values null-safely. hashCode
 * mixes the three value hashes with the action id. The keys match those
 * ConfirmCommunicationClickListener writes into the Bundle it navigates with, including the
 * capitalised NotifyMePageType.
 */
package app.notifyme2;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

import hashing.HashCombiner;

@Instrumented
public final class CommunicationFromPageArgs implements NavDirections {
    public final HashMap arguments;

    /**
     * Accepts null for any argument; each is stored as given, and getArguments then writes a null
     * string under that key.
     */
    public CommunicationFromPageArgs(String transientReferenceId, String notifyMeEnrolmentState, String notifyMePageType) {
        this.arguments = new HashMap();
        HashMap hashMap = this.arguments;
        hashMap.put("transientReferenceId", transientReferenceId);
        hashMap.put("notifyMeEnrolmentState", notifyMeEnrolmentState);
        // This key is spelled NotifyMePageType with a capital N, unlike the other two; the getter,
        // equals and getArguments all use this exact spelling.
        hashMap.put("NotifyMePageType", notifyMePageType);
    }

    @Override
    public int getActionId() {
        return 2131362499;
    }

    @NonNull
    public String getTransientReferenceId() {
        return (String) this.arguments.get("transientReferenceId");
    }

    @NonNull
    public String getNotifyMeEnrolmentState() {
        return (String) this.arguments.get("notifyMeEnrolmentState");
    }

    @NonNull
    public String getNotifyMePageType() {
        return (String) this.arguments.get("NotifyMePageType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CommunicationFromPageArgs.class != obj.getClass()) {
            return false;
        }
        CommunicationFromPageArgs ctbBankNotifyMeAlertsFromCommunicationPageArgs = (CommunicationFromPageArgs) obj;
        // Key presence is compared before the values, so a missing key and a key mapped to null
        // are not treated as equal.
        if (this.arguments.containsKey("transientReferenceId") != ctbBankNotifyMeAlertsFromCommunicationPageArgs.arguments.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() != null) {
            if (!getTransientReferenceId().equals(ctbBankNotifyMeAlertsFromCommunicationPageArgs.getTransientReferenceId())) {
                return false;
            }
        } else if (ctbBankNotifyMeAlertsFromCommunicationPageArgs.getTransientReferenceId() != null) {
            return false;
        }
        if (this.arguments.containsKey("notifyMeEnrolmentState") != ctbBankNotifyMeAlertsFromCommunicationPageArgs.arguments.containsKey("notifyMeEnrolmentState")) {
            return false;
        }
        if (getNotifyMeEnrolmentState() != null) {
            if (!getNotifyMeEnrolmentState().equals(ctbBankNotifyMeAlertsFromCommunicationPageArgs.getNotifyMeEnrolmentState())) {
                return false;
            }
        } else if (ctbBankNotifyMeAlertsFromCommunicationPageArgs.getNotifyMeEnrolmentState() != null) {
            return false;
        }
        if (this.arguments.containsKey("NotifyMePageType") != ctbBankNotifyMeAlertsFromCommunicationPageArgs.arguments.containsKey("NotifyMePageType")) {
            return false;
        }
        if (getNotifyMePageType() != null) {
            if (!getNotifyMePageType().equals(ctbBankNotifyMeAlertsFromCommunicationPageArgs.getNotifyMePageType())) {
                return false;
            }
        } else if (ctbBankNotifyMeAlertsFromCommunicationPageArgs.getNotifyMePageType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The first argument is ((transientHash + 31) * 31 + enrolmentHash) * 31, with null
        // counting as 0; with both values null it is (31 * 31 + 0) * 31 = 29791, and the page type
        // hash, 31 and the action id follow it into HashCombiner.combine.
        return HashCombiner.combine((((getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0) + 31) * 31 + (getNotifyMeEnrolmentState() != null ? getNotifyMeEnrolmentState().hashCode() : 0)) * 31, getNotifyMePageType() != null ? getNotifyMePageType().hashCode() : 0, 31, 2131362499);
    }

    @Override
    public String toString() {
        return "CtbBankNotifyMeAlertsFromCommunicationPage(actionId=2131362499){transientReferenceId=" + getTransientReferenceId() + ", notifyMeEnrolmentState=" + getNotifyMeEnrolmentState() + ", NotifyMePageType=" + getNotifyMePageType() + "}";
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only if present; with this constructor all three always are, so the
        // Bundle holds three entries.
        if (this.arguments.containsKey("transientReferenceId")) {
            bundle.putString("transientReferenceId", (String) this.arguments.get("transientReferenceId"));
        }
        if (this.arguments.containsKey("notifyMeEnrolmentState")) {
            bundle.putString("notifyMeEnrolmentState", (String) this.arguments.get("notifyMeEnrolmentState"));
        }
        if (this.arguments.containsKey("NotifyMePageType")) {
            bundle.putString("NotifyMePageType", (String) this.arguments.get("NotifyMePageType"));
        }
        return bundle;
    }
}
