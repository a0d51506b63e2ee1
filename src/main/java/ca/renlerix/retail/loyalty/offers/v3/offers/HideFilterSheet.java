/*
 * Zero-argument callback that only closes a sheet by setting the shared visibility state to false.
 * Unlike DismissFilterSheet, it sends no event to the view model.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class HideFilterSheet implements Function0 {
    public final MutableState $waitlistSheetVisible;

    public HideFilterSheet(MutableState waitlistSheetVisible) {
        this.$waitlistSheetVisible = waitlistSheetVisible;
    }

    @Override
    public final Object invoke() {
        this.$waitlistSheetVisible.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
