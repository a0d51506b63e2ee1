/*
 * Holds one object and a kind. On invoke() it passes that object to either a Braze manager method
 * or a storage method and returns whatever that call returns.
 */
package app.inappmessage.callbacks;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class MessageArgProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;
    public final Object captured;

    /**
     * Nothing is checked here. The captured object's type only matters later, when invoke() casts
     * it.
     */
    public MessageArgProvider(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 needs an IInAppMessage and every other kind needs an m_2. A mismatch throws
            // ClassCastException at invoke(), not at construction, while a null captured value
            // passes either cast.
            case 0:
                return BrazeInAppMessageManager.m((IInAppMessage) this.captured);
            default:
                return com.braze.storage.e0_2.b((com.braze.models.response.m_2) this.captured);
        }
    }
}
