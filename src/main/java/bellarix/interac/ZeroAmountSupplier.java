package bellarix.interac;

import androidx.compose.runtime.H1_2;

import kotlin.jvm.functions.Function0;

/** Supplies the initial state built from the string form of 0.0F. */
public final class ZeroAmountSupplier implements Function0 {
    /**
     * String.valueOf(0.0F) is "0.0", which is the text the two kotlin.text calls receive.
     */
    @Override public Object invoke() { return H1_2.f(kotlin.text.z_2.b0(kotlin.text.w_2.s(String.valueOf(0.0F), ".", ""), '0')); }
}
