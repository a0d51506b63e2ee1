/*
 * Holds an untyped argument and a selector, and on invoke routes the argument to one of three
 * static calls after casting it.
 */
package app.braze.bridge;

import com.braze.BrazeUser;
import com.braze.models.outgoing.event.a_2;
import com.braze.triggers.events.b_2;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallJ2 implements Function0<Object> {
	public final int selector;
	public final Object argument;

	public DeferredBrazeCallJ2(Object argument, int selector) {
		this.selector = selector;
		this.argument = argument;
	}

	@Override
	public final Object invoke() {
		// Selectors 0 and 1 expect a String and any other value expects b_2; the cast throws
		// ClassCastException if the stored argument has another type.
		switch (selector) {
			case 0: return BrazeUser.P((String) argument);
			case 1: return a_2.n((String) argument);
			default: return f_2.c((b_2) argument);
		}
	}
}
