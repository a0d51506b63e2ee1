/*
 * Captures a string and an int, and on invoke passes them to BrazeUser.G with the number first and
 * the text second.
 */
package app.braze.bridge;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallG2 implements Function0<Object> {
	public final String text;
	public final int number;

	public DeferredBrazeCallG2(String text, int number) {
		this.text = text;
		this.number = number;
	}

	@Override
	public final Object invoke() {
		return BrazeUser.G(number, text);
	}
}
