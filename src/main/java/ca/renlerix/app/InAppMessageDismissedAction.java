/*
 * When invoked, writes the ON_IN_APP_MESSAGE_DISMISSED entry into the SavedStateHandle of the
 * activity's current back stack entry, where observers of that key can read it; it then returns
 * null.
 */
package ca.renlerix.app;

import androidx.navigation.NavBackStackEntry;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class InAppMessageDismissedAction implements Function0 {
    public final TriangleMainActivity activity;

    public InAppMessageDismissedAction(TriangleMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        NavBackStackEntry backStackEntry = activity.navController.getCurrentBackStackEntry();
        // Throws NullPointerException when the back stack has no current entry.
        Objects.requireNonNull(backStackEntry);
        backStackEntry.getSavedStateHandle().set("ON_IN_APP_MESSAGE_DISMISSED", "IS_IN_APP_MESSAGE");
        return null;
    }
}
