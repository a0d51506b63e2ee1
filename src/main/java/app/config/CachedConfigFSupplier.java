/*
 * Captures a key and a value at construction and passes them to CachedConfigurationProvider.f each
 * time invoke runs.
 */
package app.config;

import com.braze.configuration.CachedConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class CachedConfigFSupplier implements Function0
{
	public final String key;
	public final Object value;
	
	public CachedConfigFSupplier(String key, Object value)
	{
		this.key = key;
		this.value = value;
	}
	
	@Override
	public Object invoke()
	{
		String key = this.key;
		// Argument order is value first, then key, the reverse of the constructor's order.
		return CachedConfigurationProvider.f(value, key);
	}
}
