/*
 * Defers one of two no-argument calls: selector 0 returns BrazeUser.e(), and any other selector
 * value returns BrazeNotificationUtils.G().
 */
package app.braze.bridge;

import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallU2 implements Function0<Object> {
	public final int selector;

	public DeferredBrazeCallU2(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return BrazeUser.e();
			default: return BrazeNotificationUtils.G();
		}
	}
}
