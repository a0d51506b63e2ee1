/*
 * Defers one of two no-argument calls until invoke: selector 0 returns Braze.D(), and any other
 * value returns BrazeNotificationStyleFactory.Companion.b().
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallN1 implements Function0<Object> {
	public final int selector;

	public DeferredBrazeCallN1(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return Braze.D();
			default: return BrazeNotificationStyleFactory.Companion.b();
		}
	}
}
