/*
 * Defers one of two no-argument calls until invoke: selector 0 returns Braze.Companion.e(), and
 * any other value returns BrazeNotificationStyleFactory.Companion.f().
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallR1 implements Function0<Object> {
	public final int selector;

	public DeferredBrazeCallR1(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return Braze.Companion.e();
			default: return BrazeNotificationStyleFactory.Companion.f();
		}
	}
}
