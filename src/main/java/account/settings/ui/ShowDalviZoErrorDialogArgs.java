/*
 * Navigation directions for the merge-status error dialog. The constructor fills a map with the
 * error source fixed to "ACCOUNT", the given merge status and remember-me set to false. The
 * getters read values back from that map, and getArguments copies them into a Bundle under the
 * same keys. equals, hashCode and toString are derived from the three values, so two instances
 * built from the same status compare equal.
 */
package account.settings.ui;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class ShowDalviZoErrorDialogArgs implements NavDirections {
    public final HashMap values;

    public ShowDalviZoErrorDialogArgs(@NonNull String str) {
        HashMap hashMap = new HashMap();
        this.values = hashMap;
        hashMap.put("merge_status_error_source", "ACCOUNT");
        // A null status throws IllegalArgumentException. The error source is already in the map by
        // then, but the object is not returned, so it is never seen half-filled.
        if (str != null) {
            hashMap.put("merge_status", str);
            hashMap.put("merge_status_is_remember_me", Boolean.FALSE);
            return;
        }
        throw new IllegalArgumentException("Argument \"merge_status\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return R.id.dalviZoErrorDialogNavigation;
    }

    @NonNull
    public final String getMergeStatus() {
        return (String) this.values.get("merge_status");
    }

    @NonNull
    public final String getMergeStatusErrorSource() {
        return (String) this.values.get("merge_status_error_source");
    }

    public final boolean getMergeStatusIsRememberMe() {
        // The stored Boolean is unboxed here; the constructor always stores the key, so the value
        // is present.
        return (Boolean) this.values.get("merge_status_is_remember_me");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShowDalviZoErrorDialogArgs showDalviZoErrorDialogArgs = (ShowDalviZoErrorDialogArgs) obj;
        HashMap hashMap = this.values;
        boolean containsKey = hashMap.containsKey("merge_status_error_source");
        HashMap hashMap2 = showDalviZoErrorDialogArgs.values;
        // For each key, presence is compared before value. The action id is fixed for the class,
        // so equals does not compare it.
        if (containsKey != hashMap2.containsKey("merge_status_error_source")) {
            return false;
        }
        if (getMergeStatusErrorSource() == null ? showDalviZoErrorDialogArgs.getMergeStatusErrorSource() != null : !getMergeStatusErrorSource().equals(showDalviZoErrorDialogArgs.getMergeStatusErrorSource())) {
            return false;
        }
        if (hashMap.containsKey("merge_status") != hashMap2.containsKey("merge_status")) {
            return false;
        }
        if (getMergeStatus() == null ? showDalviZoErrorDialogArgs.getMergeStatus() != null : !getMergeStatus().equals(showDalviZoErrorDialogArgs.getMergeStatus())) {
            return false;
        }
        if (hashMap.containsKey("merge_status_is_remember_me") != hashMap2.containsKey("merge_status_is_remember_me")) {
            return false;
        }
        return getMergeStatusIsRememberMe() == showDalviZoErrorDialogArgs.getMergeStatusIsRememberMe();
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.values;
        // The constructor puts all three keys, so the bundle normally gets all three entries.
        if (hashMap.containsKey("merge_status_error_source")) {
            bundle.putString("merge_status_error_source", (String) hashMap.get("merge_status_error_source"));
        }
        if (hashMap.containsKey("merge_status")) {
            bundle.putString("merge_status", (String) hashMap.get("merge_status"));
        }
        if (hashMap.containsKey("merge_status_is_remember_me")) {
            bundle.putBoolean("merge_status_is_remember_me", (Boolean) hashMap.get("merge_status_is_remember_me"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The fold is ((s + 31) * 31 + m) * 31 + r, then * 31 + actionId, with int overflow
        // wrapping. For example, remember-me false contributes r = 0.
        return (((((((getMergeStatusErrorSource() != null ? getMergeStatusErrorSource().hashCode() : 0) + 31) * 31) + (getMergeStatus() != null ? getMergeStatus().hashCode() : 0)) * 31) + (getMergeStatusIsRememberMe() ? 1 : 0)) * 31) + R.id.dalviZoErrorDialogNavigation;
    }

    @Override
    public final String toString() {
        return "ShowDalviZoErrorDialog(actionId=" + R.id.dalviZoErrorDialogNavigation + "){mergeStatusErrorSource=" + getMergeStatusErrorSource() + ", mergeStatus=" + getMergeStatus() + ", mergeStatusIsRememberMe=" + getMergeStatusIsRememberMe() + "}";
    }
}
