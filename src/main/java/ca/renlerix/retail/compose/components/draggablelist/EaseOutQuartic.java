/*
 * Maps a Float t to an easing value that rises fast then slows. For example, 0.5 gives 1 - 0.0625
 * = 0.9375, while 0 and 1 map to themselves.
 */
package ca.renlerix.retail.compose.components.draggablelist;

public final class EaseOutQuartic implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object o) {
        float floatValue = (Float) o;
        float one = 1;
        // 1 - (1 - t)^4
        float inverse = one - floatValue;
        return one - inverse * inverse * inverse * inverse;
    }
}
