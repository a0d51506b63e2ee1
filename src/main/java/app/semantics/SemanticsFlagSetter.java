/*
 * Writes its Boolean argument into the view model's pending state flag, invalidates semantics and
 * measurements, and returns whether a pending state existed.
 */
package app.semantics;

import androidx.compose.ui.node.k_2;
import androidx.compose.ui.node.t_2;

import functions.OneArgFunction;

public final class SemanticsFlagSetter implements OneArgFunction {
    public final ProfileViewModel viewModel;

    public SemanticsFlagSetter(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The unboxing throws if the argument is null or is not a Boolean.
        boolean booleanValue = (Boolean) obj;
        ProfileViewModel this$0 = viewModel;
        ProfileViewModel.State state = this$0.pending;
        // With no pending state, nothing changes and no invalidation happens.
        if (state == null) {
            return Boolean.FALSE;
        }
        state.flag = booleanValue;
        k_2.f(this$0).invalidateSemantics$ui_release();
        k_2.f(this$0).invalidateMeasurements$ui_release();
        t_2.a(this$0);
        return Boolean.TRUE;
    }
}
