package ca.renlerix.retail.termscondition.quebec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.OneArgFunction;
import functions.TwoArgFunction;

public final class QuebecTermsStateLambda implements TwoArgFunction {
    public final OneArgFunction state;

    public QuebecTermsStateLambda(OneArgFunction state, int i) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        QuebecTermsHost.Host(this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
