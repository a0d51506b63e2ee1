/*
 * Wraps the static BrazeConfigurationProvider.g() call in Function0, so it runs only when invoked.
 */
package app.config;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class BrazeConfigGSupplier implements Function0
{
	@Override
	public Object invoke()
	{
		return BrazeConfigurationProvider.g();
	}
}
