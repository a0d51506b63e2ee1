/*
 * Captures a key and a value at construction and passes them to CachedConfigurationProvider.d each
 * time invoke runs.
 */
package app.config;

import com.braze.configuration.CachedConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class CachedConfigDSupplier implements Function0
{
	public final String key;
	public final Object value;
	
	public CachedConfigDSupplier(String key, Object value)
	{
		this.key = key;
		this.value = value;
	}
	
	@Override
	public Object invoke()
	{
		String key = this.key;
		// Argument order is value first, then key, the reverse of the constructor's order.
		return CachedConfigurationProvider.d(value, key);
	}
}
