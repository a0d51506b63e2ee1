/*
 * A no-argument click action that, each time it runs, sends one publication's attributes to the
 * stored callback and returns Unit.
 */
package app.flyers.compose;

import com.tortano.android.bellatec.Publication;

import kotlin.jvm.functions.Function0;

// kotlin.jvm.functions.Function0
public final class PublicationClickAction implements Function0 {
    public final Publication.Attributes attributes;
    public final kotlin.jvm.functions.Function1 onAction;

    public PublicationClickAction(Publication.Attributes attributes, kotlin.jvm.functions.Function1 oneArgFunction) {
        // The attributes object is sent as is, so the callback receives the same instance on every
        // click.
        this.onAction = oneArgFunction;
        this.attributes = attributes;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onAction.invoke(this.attributes);
        return kotlin.Unit.INSTANCE;
    }
}
