/*
 * Wraps the static CachedConfigurationProvider.a() call in Function0, so it runs only when
 * invoked.
 */
package app.config;

import com.braze.configuration.CachedConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class CachedConfigASupplier implements Function0
{
	@Override
	public Object invoke()
	{
		return CachedConfigurationProvider.a();
	}
}
