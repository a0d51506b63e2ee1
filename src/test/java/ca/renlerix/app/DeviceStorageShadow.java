package ca.renlerix.app;

import android.os.storage.StorageManager;

import java.io.File;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageManager;

/**
 * Robolectric's device has no storage volumes, so StorageManager can't place the app's cache
 * directory; this gives it the internal volume and a cache quota, as a phone has (the HTTP cache
 * of the app's network stack is sized from them).
 */
@Implements(StorageManager.class)
public class DeviceStorageShadow extends ShadowStorageManager {

    @Implementation
    protected UUID getUuidForPath(File path) {
        return StorageManager.UUID_DEFAULT;
    }

    @Implementation
    protected long getCacheQuotaBytes(UUID storageUuid) {
        return 20L * 1024 * 1024;
    }
}
