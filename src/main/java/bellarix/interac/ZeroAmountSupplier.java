package bellarix.interac;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/** Supplies the initial state built from the string form of 0.0F. */
public final class ZeroAmountSupplier implements Function0 {
    /**
     * String.valueOf(0.0F) is "0.0", which is the text the two kotlin.text calls receive.
     */
    @Override public Object invoke() { return SnapshotStateKt.mutableStateOf(kotlin.text.StringsKt.trimEnd(kotlin.text.StringsKt.replace(String.valueOf(0.0F), ".", "", false), '0'), SnapshotStateKt.structuralEqualityPolicy()); }
}
