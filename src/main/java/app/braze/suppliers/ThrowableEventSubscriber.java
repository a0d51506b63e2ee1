/*
 * An event subscriber that casts each triggered object to Throwable and passes it to a_2.a along
 * with the stored a_2 and a null.
 */
package app.braze.suppliers;

import com.braze.events.IEventSubscriber;
import com.braze.events.a_2;

public final class ThrowableEventSubscriber implements IEventSubscriber {
    public final a_2 eventManager;

    public ThrowableEventSubscriber(a_2 eventManager) {
        this.eventManager = eventManager;
    }

    @Override
    public final void trigger(Object obj) {
        // A non-Throwable event throws ClassCastException before a_2.a runs, while a null event
        // passes the cast unchanged.
        a_2.a(this.eventManager, null, (Throwable) obj);
    }
}
