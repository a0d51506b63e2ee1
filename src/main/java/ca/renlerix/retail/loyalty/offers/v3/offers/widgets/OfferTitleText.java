/*
 * Creates a MutableState that holds the captured text, or an empty string when the text is null.
 * Because of the structural equality policy, writing an equal string later does not count as a
 * change.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class OfferTitleText implements Function0 {
    public final String initialText;

    public OfferTitleText(String initialText) {
        this.initialText = initialText;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String text = this.initialText;
        if (text == null) {
            text = "";
        }
        return SnapshotStateKt.mutableStateOf(text, SnapshotStateKt.structuralEqualityPolicy());
    }
}
