/*
 * Defers the no-argument static call Braze.A() until invoke runs.
 */
package app.braze.bridge;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallX0 implements Function0<Object> {
	@Override
	public final Object invoke() {
		return Braze.A();
	}
}
