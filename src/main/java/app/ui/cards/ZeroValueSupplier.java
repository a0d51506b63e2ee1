package app.ui.cards;

import androidx.compose.runtime.H1_2;

import kotlin.jvm.functions.Function0;

public final class ZeroValueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // String.valueOf(0.0f) gives "0.0", the starting text for these calls.
        return H1_2.f(kotlin.text.z_2.b0(kotlin.text.w_2.s(String.valueOf(0.0f), ".", ""), '0'));
    }
}
