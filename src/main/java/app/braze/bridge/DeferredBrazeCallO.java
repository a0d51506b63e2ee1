/*
 * Defers the no-argument static call Braze.y0() until invoke runs.
 */
package app.braze.bridge;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallO implements Function0<Object> {
	@Override
	public final Object invoke() {
		return Braze.y0();
	}
}
