/*
 * Defers one of two no-argument calls until invoke: selector 0 returns Braze.e1(), and any other
 * value returns BrazeNotificationStyleFactory.Companion.d().
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallF1 implements Function0<Object> {
	public final int selector;

	public DeferredBrazeCallF1(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return Braze.e1();
			default: return BrazeNotificationStyleFactory.Companion.d();
		}
	}
}
