package app.flyers.compose;

import androidx.compose.runtime.Composer;

import com.tortano.android.bellatec.Publication;

public final class PublicationDetailComposable implements kotlin.jvm.functions.Function2 {
    public final Publication.Attributes attributes;
    public final kotlin.jvm.functions.Function1 onAction;

    public PublicationDetailComposable(Publication.Attributes attributes, kotlin.jvm.functions.Function1 oneArgFunction) {
        this.attributes = attributes;
        this.onAction = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // This is the same branch test as the other lambdas: false only when (intValue & 3) == 2.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            kotlin.jvm.functions.Function1 onAction = this.onAction;
            boolean changed = composer.changedInstance(onAction);
            Publication.Attributes attributes = this.attributes;
            // Uses | instead of ||, so composer.changed(attributes) runs even when changed is already
            // true.
            boolean invalid = changed | composer.changed(attributes);
            // Reuse the remembered click handler unless its inputs changed
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // Whatever is stored here is later cast to kotlin.jvm.functions.Function1 for drawCard, so it must
                // implement that type.
                remembered = new PublicationSelectAction(attributes, onAction);
                composer.updateRememberedValue(remembered);
            }
            FlyerCard2.INSTANCE.drawCard(attributes, (kotlin.jvm.functions.Function1) remembered, composer, Publication.Attributes.$stable);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
