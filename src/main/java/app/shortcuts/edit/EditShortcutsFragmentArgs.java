/*
 * Holds the three boolean navigation arguments of the edit-shortcuts screen in a map, which
 * fromBundle fills and typed getters read. fromBundle puts an entry for each key and defaults it
 * to false when the bundle lacks it. The getters, equals, hashCode and toString all rely on that
 * map being complete.
 */
package app.shortcuts.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ca.renlerix.bank.dashboard.home.BundleBooleanCopier;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.util.HashMap;

@Instrumented
public final class EditShortcutsFragmentArgs implements androidx.navigation.NavArgs {

    /**
     * Keys are the argument names. An instance made with the constructor instead of fromBundle
     * starts empty, and a getter on a missing key throws NullPointerException when unboxing.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static EditShortcutsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        Bundle bundle2 = bundle;
        EditShortcutsFragmentArgs editShortcutsFragmentArgs = new EditShortcutsFragmentArgs();
        // This key's presence is checked through NavArgsHelper.hasArgument, while the other two
        // keys use Bundle.containsKey directly.
        if (NavArgsHelper.hasArgument(bundle2, EditShortcutsFragmentArgs.class, "isSupplementalUser")) {
      BundleBooleanCopier.copyBoolean(bundle2, "isSupplementalUser", editShortcutsFragmentArgs.values, "isSupplementalUser");
        } else {
            editShortcutsFragmentArgs.values.put("isSupplementalUser", Boolean.FALSE);
        }
        if (bundle2.containsKey("isSelectActive")) {
      BundleBooleanCopier.copyBoolean(bundle2, "isSelectActive", editShortcutsFragmentArgs.values, "isSelectActive");
        } else {
            editShortcutsFragmentArgs.values.put("isSelectActive", Boolean.FALSE);
        }
        if (bundle2.containsKey("isFlyerEnabled")) {
      BundleBooleanCopier.copyBoolean(bundle2, "isFlyerEnabled", editShortcutsFragmentArgs.values, "isFlyerEnabled");
        } else {
            editShortcutsFragmentArgs.values.put("isFlyerEnabled", Boolean.FALSE);
        }
        return editShortcutsFragmentArgs;
    }

    public boolean isSupplementalUser() {
        return ((Boolean) this.values.get("isSupplementalUser")).booleanValue();
    }

    public boolean isSelectActive() {
        return ((Boolean) this.values.get("isSelectActive")).booleanValue();
    }

    public boolean isFlyerEnabled() {
        return ((Boolean) this.values.get("isFlyerEnabled")).booleanValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || EditShortcutsFragmentArgs.class != object.getClass()) {
            return false;
        }
        EditShortcutsFragmentArgs that = (EditShortcutsFragmentArgs) object;
        // Each key must be present in both maps or in neither, and the values must match; any one
        // difference makes the instances unequal.
        if (this.values.containsKey("isSupplementalUser") != that.values.containsKey("isSupplementalUser") || isSupplementalUser() != that.isSupplementalUser() || this.values.containsKey("isSelectActive") != that.values.containsKey("isSelectActive") || isSelectActive() != that.isSelectActive() || this.values.containsKey("isFlyerEnabled") != that.values.containsKey("isFlyerEnabled") || isFlyerEnabled() != that.isFlyerEnabled()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int _result = 31;
        // Folds the three flags with factor 31, starting from 31: all true gives
        // ((31+1)*31+1)*31+1 = 30784, and all false gives 31*31*31 = 29791.
        return ((((_result + (isSupplementalUser() ? 1 : 0)) * 31) + (isSelectActive() ? 1 : 0)) * 31) + (isFlyerEnabled() ? 1 : 0);
    }

    public String toString() {
        return "EditShortcutsFragmentArgs{isSupplementalUser=" + isSupplementalUser() + ", isSelectActive=" + isSelectActive() + ", isFlyerEnabled=" + isFlyerEnabled() + "}";
    }
}
