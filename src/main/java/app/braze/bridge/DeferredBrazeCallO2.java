/*
 * Defers one of three no-argument calls chosen by selector: 0 gives BrazeUser.o(), 1 gives
 * BrazeNotificationUtils.s(), and any other value gives b_2.b().
 */
package app.braze.bridge;

import com.braze.BrazeUser;
import com.braze.models.outgoing.event.b_2;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallO2 implements Function0<Object> {
	public final int selector;

	public DeferredBrazeCallO2(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return BrazeUser.o();
			case 1: return BrazeNotificationUtils.s();
			default: return b_2.b();
		}
	}
}
