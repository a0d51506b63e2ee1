/*
 * Stores one publication's attributes, an action callback and a flags int. Each invocation draws
 * that publication's card through FlyerCard2.drawCard.
 */
package app.flyers.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.tortano.android.bellatec.Publication;

public final class PublicationComposable implements kotlin.jvm.functions.Function2 {
    public final Publication.Attributes attributes;
    public final kotlin.jvm.functions.Function1 onAction;
    /**
     * Read only when invoking, and only after its bit 0 is forced on. Values that are already odd,
     * such as 5, pass through unchanged.
     */
    public final int padding;

    public PublicationComposable(Publication.Attributes attributes, kotlin.jvm.functions.Function1 oneArgFunction, int padding) {
        this.attributes = attributes;
        this.onAction = oneArgFunction;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer makes this cast throw before anything is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored int is always forced on, so 4 becomes 5 before updateChangedFlags. The int
        // passed to invoke is ignored.
        FlyerCard2.INSTANCE.drawCard(this.attributes, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.padding | 1));
        return kotlin.Unit.INSTANCE;
    }
}
