/*
 * Defers a static call into the Braze configuration package until Function0.invoke runs.
 */
package app.config;

import kotlin.jvm.functions.Function0;

public final class BrazeConfigEntrySupplier implements Function0
{
	@Override
	public Object invoke()
	{
		return com.braze.configuration.e_2.b();
	}
}
