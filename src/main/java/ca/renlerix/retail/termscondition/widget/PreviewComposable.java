package ca.renlerix.retail.termscondition.widget;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PreviewComposable implements Function2 {
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A null or non-Integer changedArg fails here. The test below is false only when the low
        // two bits are 10, e.g. 2 or 6.
        int intValue = (Integer) changedArg;
        // Draws the default drag handle unless this group can be skipped
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            androidx.compose.material3.o_2.a.a(null, 0.0F, 0.0F, null, 0L, composer, 196608);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
