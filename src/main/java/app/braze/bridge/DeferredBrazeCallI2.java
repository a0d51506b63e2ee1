/*
 * Defers one of two no-argument calls: selector 0 returns BrazeUser.M(), and every other selector
 * value returns a_2.c().
 */
package app.braze.bridge;

import com.braze.BrazeUser;
import com.braze.models.outgoing.event.a_2;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallI2 implements Function0<Object> {
	public final int selector;

	public DeferredBrazeCallI2(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return BrazeUser.M();
			default: return a_2.c();
		}
	}
}
