/*
 * Keeps a String argument and a selector; on invoke, selector 0 passes the string to BrazeUser.n,
 * and any other value passes it to BrazeNotificationUtils.Z.
 */
package app.braze.bridge;

import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallT2 implements Function0<Object> {
	public final int selector;
	public final String argument;

	public DeferredBrazeCallT2(String argument, int selector) {
		this.selector = selector;
		this.argument = argument;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return BrazeUser.n(argument);
			default: return BrazeNotificationUtils.Z(argument);
		}
	}
}
