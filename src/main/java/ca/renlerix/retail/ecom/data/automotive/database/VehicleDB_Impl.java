/*
 * Implements the Room database for a single `vehicle` table. It builds the SQLite open helper
 * around a RoomOpenHelper that checks the schema identity hashes, observes invalidation of that
 * one table, and empties it on request. The open callback is given this instance. No
 * auto-migrations or migration specs are declared, and the DAO needs no type converters.
 */
package ca.renlerix.retail.ecom.data.automotive.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import vehicledb.VehicleDao;
import app.vehicle.db.VehicleDbOpenCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class VehicleDB_Impl extends VehicleDB {
    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are registered and only the `vehicle`
        // table is observed.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "vehicle");
    }

    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The identity hash must equal the one VehicleDbOpenCallback stores in room_master_table.
        RoomOpenHelper callback = new RoomOpenHelper(config, new VehicleDbOpenCallback(this),
                "93a923dc16b19ff25c404f88fb5a37f2", "75e0bf78db97da10787fb9c1a99c50aa");
        // The factory from the configuration builds the real helper with the configured context
        // and file name, so the identity check runs whenever that helper opens the database.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    /** Starts tracking table changes on the opened database (the open callback calls it). */
    public final void initInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    @Override
    public final void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `vehicle`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint runs even when the delete failed and was rolled back. SQLite rejects
            // VACUUM inside a transaction, so it is skipped while one is still open on this
            // connection, and a caller's outer transaction leaves the file unshrunk.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) db.execSQL("VACUUM");
        }
    }

    @Override
    @NonNull
    public final List getAutoMigrations(@NonNull Map linkedHashMap) {
        return new ArrayList();
    }

    @Override
    @NonNull
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(VehicleDao.class, Collections.EMPTY_LIST);
        return hashMap;
    }
}
