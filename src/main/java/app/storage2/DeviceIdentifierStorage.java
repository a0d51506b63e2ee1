/*
 * Overrides keyAlias of DeviceIdentifierBase to return one fixed string, adding nothing else; the
 * empty constructor still declares StorageException and NoSuchAlgorithmException, so callers must
 * handle both.
 */
package app.storage2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.auth.DeviceIdentifierBase;

import security.StorageException;

import java.security.NoSuchAlgorithmException;

@Instrumented
public final class DeviceIdentifierStorage extends DeviceIdentifierBase {
    @Override
    public final String keyAlias() {
        return "com.ca.mas.core.storage.sharedstorage.DEVICE_IDENTIFIER";
    }

    public DeviceIdentifierStorage() throws StorageException, NoSuchAlgorithmException {}
}
