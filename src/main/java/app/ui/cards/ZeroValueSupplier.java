/*
 * Creates a mutable Compose state whose initial text is derived from 0.0f, with structural
 * equality so writing an equal string triggers no recomposition.
 */
package app.ui.cards;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class ZeroValueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // String.valueOf gives "0.0", removing the dot gives "00", and trimming trailing zeros
        // removes both characters.
        return SnapshotStateKt.mutableStateOf(kotlin.text.StringsKt.trimEnd(kotlin.text.StringsKt.replace(String.valueOf(0.0f), ".", "", false), '0'), SnapshotStateKt.structuralEqualityPolicy());
    }
}
