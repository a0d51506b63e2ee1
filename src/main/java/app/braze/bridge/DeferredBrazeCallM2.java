/*
 * Stores an untyped argument and a selector, and picks the call and the cast on invoke.
 */
package app.braze.bridge;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;
import com.braze.models.outgoing.event.a_2;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallM2 implements Function0<Object> {
	public final int selector;
	public final Object argument;

	public DeferredBrazeCallM2(Object argument, int selector) {
		this.selector = selector;
		this.argument = argument;
	}

	@Override
	public final Object invoke() {
		// Selector 0 casts the argument to NotificationSubscriptionType for BrazeUser.C; any other
		// value casts it to String for a_2.j, so each selector must be paired with its argument
		// type.
		switch (selector) {
			case 0: return BrazeUser.C((NotificationSubscriptionType) argument);
			default: return a_2.j((String) argument);
		}
	}
}
