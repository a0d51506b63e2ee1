/*
 * Treats its Integer argument as a character offset into the captured AnnotatedString, and runs
 * the captured no-argument callback on a hit. No tag filter is applied, so an annotation with any
 * tag counts.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

public final class SwapSelectionListener implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 $onFound$inlined;
    public final androidx.compose.ui.text.AnnotatedString $selectionState$inlined;

    public SwapSelectionListener(androidx.compose.ui.text.AnnotatedString selectionState, kotlin.jvm.functions.Function0 onFound) {
        this.$selectionState$inlined = selectionState;
        this.$onFound$inlined = onFound;
    }

    @Override
    public final Object invoke(Object offset) {
        int intValue = ((Integer) offset).intValue();
        // runs the callback when an annotation covers the given offset
        if (kotlin.collections.CollectionsKt.firstOrNull(this.$selectionState$inlined.getStringAnnotations(intValue, intValue)) != null) {
            // Only the first match is looked at, so the callback runs at most once per call. With
            // an annotation over 5 to 10, offset 7 triggers it, while offset 20 finds an empty
            // list and does nothing.
            this.$onFound$inlined.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
