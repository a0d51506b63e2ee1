/*
 * Maps a Float t to t to the fifth power, so 0.5 gives 0.03125, while 0 and 1 map to themselves.
 */
package ca.renlerix.retail.compose.components.draggablelist;

public final class EaseInQuintic implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object o) {
        float floatValue = (Float) o;
        return floatValue * floatValue * floatValue * floatValue * floatValue;
    }
}
