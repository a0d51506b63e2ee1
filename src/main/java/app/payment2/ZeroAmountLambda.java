/*
 * Factory that returns a new mutable text state for an amount.
 */
package app.payment2;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ZeroAmountLambda implements Function0 {
    @Override
    public final Object invoke() {
        // Traced: "0.0" loses its dot to give "00", and trimming the trailing zeros leaves an
        // empty string.
        return SnapshotStateKt.mutableStateOf(StringsKt.trimEnd(StringsKt.replace(String.valueOf(0.0F), ".", "", false), '0'), SnapshotStateKt.structuralEqualityPolicy());
    }
}
