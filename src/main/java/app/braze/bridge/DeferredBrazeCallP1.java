/*
 * Defers one of two no-argument calls until invoke: selector 0 returns Braze.P0(), and any other
 * value returns BrazeNotificationStyleFactory.Companion.p().
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallP1 implements Function0<Object> {
	public final int selector;

	public DeferredBrazeCallP1(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return Braze.P0();
			default: return BrazeNotificationStyleFactory.Companion.p();
		}
	}
}
