/*
 * Room open-helper delegate for the single vehicle table at schema version 5. It creates and drops
 * the table, records the schema identity hash, sets up change tracking on open, clears FTS
 * triggers before migration, and checks the on-disk table against an expected description. The
 * CREATE statements and the validation map must describe the same columns, types, nullability and
 * indexes, or onValidateSchema reports a mismatch.
 */
package app.vehicle.db;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ca.renlerix.retail.ecom.data.automotive.database.VehicleDB_Impl;

import com.newrelic.agent.android.instrumentation.Instrumented;


import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@Instrumented
public final class VehicleDbOpenCallback extends RoomOpenHelper.Delegate {
    public final VehicleDB_Impl database;

    public VehicleDbOpenCallback(VehicleDB_Impl vehicleDB_Impl) {
        // Version 5 is the schema version Room compares with the stored database version to decide
        // whether migrations run.
        super(5);
        this.database = vehicleDB_Impl;
    }

    @Override
    public final void createAllTables(@NonNull SupportSQLiteDatabase sqliteConnection) {
        // Only id, base_id, selected, year and created_time are NOT NULL; these are the columns
        // marked notNull true in onValidateSchema.
        sqliteConnection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `base_id` INTEGER NOT NULL, `label` TEXT, `selected` INTEGER NOT NULL, `year` INTEGER NOT NULL, `model` TEXT, `make` TEXT, `body` TEXT, `option` TEXT, `subModel` TEXT, `engine` TEXT, `bodyStyleConfig` TEXT, `transmission` TEXT, `driveType` TEXT, `brakeConfig` TEXT, `steering` TEXT, `suspension` TEXT, `bed` TEXT, `front_tire_size` TEXT, `rear_tire_size` TEXT, `front_wheel_size` TEXT, `rear_wheel_size` TEXT, `image_url` TEXT, `created_time` INTEGER NOT NULL, `vehicle_type` TEXT)");
        // The index is unique on label: a second row with the same non-null label fails to insert,
        // while SQLite lets several rows have a null label.
        sqliteConnection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_vehicle_label` ON `vehicle` (`label`)");
        // Plain index on base_id, matched by the non-unique Index entry in validation.
        sqliteConnection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_base_id` ON `vehicle` (`base_id`)");
        // room_master_table holds one row keyed 42 whose identity_hash Room compares on open to
        // detect a schema built from different entities. INSERT OR REPLACE keeps it to that single
        // row.
        sqliteConnection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        sqliteConnection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93a923dc16b19ff25c404f88fb5a37f2')");
    }

    @Override
    public final void dropAllTables(@NonNull SupportSQLiteDatabase sqliteConnection) {
        // Only the vehicle table is dropped; room_master_table stays.
        sqliteConnection.execSQL("DROP TABLE IF EXISTS `vehicle`");
    }

    @Override
    public final void onCreate(@NonNull SupportSQLiteDatabase sqliteConnection) {
    }

    @Override
    public final void onOpen(@NonNull SupportSQLiteDatabase sqliteConnection) {
        // Sets up Room's invalidation tracking for this connection, so observers of vehicle
        // queries learn of writes.
        this.database.initInvalidationTracker(sqliteConnection);
    }

    @Override
    public final void onPostMigrate(@NonNull SupportSQLiteDatabase sqliteConnection) {
    }

    @Override
    public final void onPreMigrate(@NonNull SupportSQLiteDatabase sqliteConnection) {
        // Removes FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(sqliteConnection);
    }

    @Override
    @NonNull
    public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase sqliteConnection) {
        // Capacity 25 matches the 25 columns put below.
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(25);
        // Column arguments are name, type affinity, notNull, primary-key position and default
        // value. id is at position 1 and every other column at 0, all with no default.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("base_id", new TableInfo.Column("base_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("make", new TableInfo.Column("make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("option", new TableInfo.Column("option", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("subModel", new TableInfo.Column("subModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("engine", new TableInfo.Column("engine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("bodyStyleConfig", new TableInfo.Column("bodyStyleConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("transmission", new TableInfo.Column("transmission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("driveType", new TableInfo.Column("driveType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("brakeConfig", new TableInfo.Column("brakeConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("steering", new TableInfo.Column("steering", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("suspension", new TableInfo.Column("suspension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("bed", new TableInfo.Column("bed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("front_tire_size", new TableInfo.Column("front_tire_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("rear_tire_size", new TableInfo.Column("rear_tire_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("front_wheel_size", new TableInfo.Column("front_wheel_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("rear_wheel_size", new TableInfo.Column("rear_wheel_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("vehicle_type", new TableInfo.Column("vehicle_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so the found table must have none either.
        HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
        HashSet<TableInfo.Index> hashSet2 = new HashSet<>(2);
        // Index arguments are name, unique flag, column list and sort orders; the label index is
        // unique and the base_id index is not.
        hashSet2.add(new TableInfo.Index("index_vehicle_label", true, Arrays.asList("label"), Arrays.asList("ASC")));
        hashSet2.add(new TableInfo.Index("index_vehicle_base_id", false, Arrays.asList("base_id"), Arrays.asList("ASC")));
        TableInfo expected = new TableInfo("vehicle", hashMap, hashSet, hashSet2);
        // Reads the live columns, foreign keys and indexes of vehicle from the open database for
        // comparison.
        TableInfo found = TableInfo.read(sqliteConnection, "vehicle");
        // A match on table name, columns, foreign keys and indexes makes the result valid with no
        // message.
        if (expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // On a mismatch the message names the table and entity and prints both descriptions,
        // giving RoomOpenHelper what it needs to report the difference.
        return new RoomOpenHelper.ValidationResult(false, "vehicle(ca.renlerix.retail.ecom.data.automotive.database.VehicleEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
    }
}
