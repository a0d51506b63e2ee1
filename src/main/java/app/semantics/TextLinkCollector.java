/*
 * Appends to the given list a copy of the node's current layout result with a recoloured input
 * style, and returns whether a copy was added.
 */
package app.semantics;

import androidx.compose.foundation.text.modifiers.b_2;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.k0_2;

import functions.OneArgFunction;
import text.LayoutInput;
import text.LayoutResult;
import text.PaymentAmountOptions;

import java.util.List;

public final class TextLinkCollector implements OneArgFunction {
    public final b_2 node;

    public TextLinkCollector(b_2 node) {
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        b_2 this$0 = node;
        LayoutResult result = this$0.B1().n;
        LayoutResult copy;
        // With no layout result yet, the list stays unchanged and false is returned.
        if (result != null) {
            // Every input field except the style is reused. If l is null, the colour falls back to
            // Color.j.
            LayoutInput linkInteractionListener = result.input;
            k0_2 color;
            // Same layout input, with the style recoloured to the node's current color
            LayoutInput linkInteractionListener2 = new LayoutInput(linkInteractionListener.text,
                    PaymentAmountOptions.copy(this$0.b, (color = this$0.l) != null ? color.a() : Color.j, 0L, null, null, null, 0L, 0, 0L, 16777214),
                    linkInteractionListener.placeholders, linkInteractionListener.maxLines, linkInteractionListener.softWrap,
                    linkInteractionListener.overflow, linkInteractionListener.density, linkInteractionListener.layoutDirection,
                    linkInteractionListener.fontFamilyResolver, linkInteractionListener.constraints);
            // Paragraphs and size are taken from the old result unchanged, so no new layout is
            // computed here.
            copy = new LayoutResult(linkInteractionListener2, result.paragraphs, result.size);
            // The cast fails unless the argument is a List, and add needs the list to be mutable.
            it.add(copy);
        } else {
            copy = null;
        }
        return copy != null;
    }
}
