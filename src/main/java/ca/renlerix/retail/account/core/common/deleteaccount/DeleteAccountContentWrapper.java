/*
 * A recomposition callback that runs the fragment's renderContent again with the stored
 * NavController and a changed value derived from 1.
 */
package ca.renlerix.retail.account.core.common.deleteaccount;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import androidx.navigation.NavController;

import kotlin.Unit;

public final class DeleteAccountContentWrapper implements TwoArgFunction {

    public final CoreDeleteAccountFragment viewModel;

    public final NavController params;

    public DeleteAccountContentWrapper(CoreDeleteAccountFragment fragment, NavController navigator, int changed) {
        this.viewModel = fragment;
        this.params = navigator;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // updateChangedFlags adjusts the flag value 1 before it is passed to renderContent as its
        // changed argument.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        this.viewModel.renderContent(this.params, composer, i);
        return Unit.INSTANCE;
    }
}
