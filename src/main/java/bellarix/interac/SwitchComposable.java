package bellarix.interac;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;


import app.security.MakePaymentBanner;

public final class SwitchComposable implements kotlin.jvm.functions.Function2 {
    public final int mode; // 0 = PaymentCompleteTopView, 1 = layout b0 call, otherwise makePaymentBanner

    /**
     * The no-argument form always selects mode 1.
     */
    public SwitchComposable() {
        this(0, 1);
    }

    public SwitchComposable(int unused, int mode) {
        this.mode = mode;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        // Mode 1 needs paramComposer to be an IntrinsicMeasurable and paramInt an Integer, and returns its minIntrinsicHeight
        // rather than Unit. Any mode other than 0 or 1 renders the banner.
        switch (mode) {
            case 0:
                PaymentCompleteComposables.INSTANCE.PaymentCompleteTopView((Composer) paramComposer, RecomposeScopeImplKt.updateChangedFlags(0x1));
                return Unit.INSTANCE;
            case 1:
                return ((androidx.compose.ui.layout.IntrinsicMeasurable) paramComposer).minIntrinsicHeight((Integer) paramInt);
            default:
                MakePaymentBanner.INSTANCE.makePaymentBanner((Composer) paramComposer, RecomposeScopeImplKt.updateChangedFlags(0x1));
                return Unit.INSTANCE;
        }
    }
}
