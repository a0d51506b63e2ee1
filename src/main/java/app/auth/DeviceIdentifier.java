/*
 * Supplies the fixed keystore alias that DeviceIdentifierBase turns into a device identifier;
 * constructing one creates the key if it is missing.
 */
package app.auth;

import com.newrelic.agent.android.instrumentation.Instrumented;

import keystore.KeyStoreAccessException;

import java.security.NoSuchAlgorithmException;

@Instrumented
public final class DeviceIdentifier extends DeviceIdentifierBase {
    @Override
    public final String keyAlias() {
        return "com.ca.mas.foundation.msso.DEVICE_IDENTIFIER";
    }

    public DeviceIdentifier() throws KeyStoreAccessException, NoSuchAlgorithmException {
    }
}
