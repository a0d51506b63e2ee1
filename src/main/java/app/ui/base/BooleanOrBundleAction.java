/*
 * Wraps one of two single-argument callbacks behind a shared function type, choosing the behavior
 * by an integer kind fixed at construction. Kind 0 forwards a Boolean to a BaseFragment's loading
 * handler. Any other kind treats the target as a Context and the argument as a saved Bundle, and
 * returns a restored navigation controller.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavHostController;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;

import functions.OneArgFunction;

import kotlin.Unit;

public final class BooleanOrBundleAction implements OneArgFunction {
    /**
     * Selects the branch in invoke: 0 needs a BaseFragment target, and every other value needs a
     * Context; a mismatched target throws ClassCastException on invoke.
     */
    public final int kind;
    public final Object target;

    public BooleanOrBundleAction(Object o, int kind) {
        this.kind = kind;
        this.target = o;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                ((BaseFragment) this.target).onLoadingChanged((Boolean) arg);
                return Unit.INSTANCE;
            default: {
                // Creates a navigation controller and restores it from the saved bundle.
                Context context = (Context) this.target;
                Bundle bundle = (Bundle) arg;
                NavHostController navController = new NavHostController(context);
                // Both navigators are registered before restoreState so the restored state has
                // compose and dialog navigators to attach to.
                navController.getNavigatorProvider().addNavigator(new ComposeNavigator());
                navController.getNavigatorProvider().addNavigator(new DialogNavigator());
                navController.restoreState(bundle);
                return navController;
            }
        }
    }
}
