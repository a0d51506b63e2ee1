/*
 * Stores an untyped argument and a selector, and on invoke casts the argument to the type that one
 * of three static calls needs.
 */
package app.braze.bridge;

import com.braze.BrazeUser;
import com.braze.models.o_2;
import com.braze.models.outgoing.event.a_2;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallF2 implements Function0<Object> {
	public final int selector;
	public final Object argument;

	public DeferredBrazeCallF2(Object argument, int selector) {
		this.selector = selector;
		this.argument = argument;
	}

	@Override
	public final Object invoke() {
		// Selectors 0 and 1 expect a String and any other value expects o_2; the cast runs only
		// here, so a mismatched argument throws ClassCastException at invoke, not at construction.
		switch (selector) {
			case 0: return BrazeUser.T((String) argument);
			case 1: return BrazeNotificationUtils.e0((String) argument);
			default: return a_2.b((o_2) argument);
		}
	}
}
