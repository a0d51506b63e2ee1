/*
 * Defers one of two no-argument calls: selector 0 returns Braze.Companion.u(), and any other
 * selector value returns BrazeNotificationUtils.Y().
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallZ1 implements Function0<Object> {
	public final int selector;

	public DeferredBrazeCallZ1(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return Braze.Companion.u();
			default: return BrazeNotificationUtils.Y();
		}
	}
}
