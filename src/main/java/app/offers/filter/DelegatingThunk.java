package app.offers.filter;

import com.braze.managers.k0_2;

import kotlin.Unit;
import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

public final class DelegatingThunk implements Function0 {
	public final int kind;
	public final Object payload;

	public DelegatingThunk(Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final Object invoke() {
		// kind 0 calls the payload callback with Unit; any other kind hands the payload string to Braze
		switch (kind) {
			case 0:
				// The payload must match kind: a OneArgFunction for 0 and a String otherwise. A
				// mismatch throws ClassCastException.
				OneArgFunction callback = (OneArgFunction) this.payload;
				Unit result = Unit.INSTANCE;
				callback.invoke(result);
				return result;
			default:
				return k0_2.b(((String) this.payload));
		}
	}
}
