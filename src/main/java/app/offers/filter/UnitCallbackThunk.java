/*
 * Adapts a one-argument callback to a no-argument function by calling it with Unit.INSTANCE and
 * returning that same Unit.
 */
package app.offers.filter;

import kotlin.Unit;
import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

public final class UnitCallbackThunk implements Function0 {
	public final OneArgFunction callback;

	public UnitCallbackThunk(OneArgFunction callback) {
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		Unit result = Unit.INSTANCE;
		this.callback.invoke(result);
		return result;
	}
}
