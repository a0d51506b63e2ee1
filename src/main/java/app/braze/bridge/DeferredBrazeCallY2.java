/*
 * Defers one of two calls on a stored argument, chosen by selector at invoke time.
 */
package app.braze.bridge;

import android.os.Bundle;

import com.braze.BrazeUser;
import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallY2 implements Function0<Object> {
	public final int selector;
	public final Object argument;

	public DeferredBrazeCallY2(Object argument, int selector) {
		this.selector = selector;
		this.argument = argument;
	}

	@Override
	public final Object invoke() {
		// Selector 0 needs a String for BrazeUser.d; any other value needs a Bundle for
		// BrazePushReceiver.Companion.r, and a wrong type throws ClassCastException.
		switch (selector) {
			case 0: return BrazeUser.d((String) argument);
			default: return BrazePushReceiver.Companion.r((Bundle) argument);
		}
	}
}
