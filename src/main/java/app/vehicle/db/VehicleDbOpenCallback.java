package app.vehicle.db;

import androidx.annotation.NonNull;
import androidx.room.D_2;

import ca.renlerix.retail.ecom.data.automotive.database.VehicleDB_Impl;

import com.newrelic.agent.android.instrumentation.Instrumented;

import j3.b_2;
import j3.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@Instrumented
public final class VehicleDbOpenCallback extends D_2 {
    public final VehicleDB_Impl database;

    public VehicleDbOpenCallback(VehicleDB_Impl vehicleDB_Impl) {
        // The first string must equal the identity_hash inserted into room_master_table below;
        // change both together whenever the schema changes.
        super(5, "93a923dc16b19ff25c404f88fb5a37f2", "75e0bf78db97da10787fb9c1a99c50aa");
        this.database = vehicleDB_Impl;
    }

    @Override // androidx.room.D_2
    public final void a(@NonNull n3.b_2 sqliteConnection) {
        // Creates the schema from scratch. Every column here must match the expected map in g(),
        // or validation reports a mismatch.
        n3.a_2.a(sqliteConnection, "CREATE TABLE IF NOT EXISTS `vehicle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `base_id` INTEGER NOT NULL, `label` TEXT, `selected` INTEGER NOT NULL, `year` INTEGER NOT NULL, `model` TEXT, `make` TEXT, `body` TEXT, `option` TEXT, `subModel` TEXT, `engine` TEXT, `bodyStyleConfig` TEXT, `transmission` TEXT, `driveType` TEXT, `brakeConfig` TEXT, `steering` TEXT, `suspension` TEXT, `bed` TEXT, `front_tire_size` TEXT, `rear_tire_size` TEXT, `front_wheel_size` TEXT, `rear_wheel_size` TEXT, `image_url` TEXT, `created_time` INTEGER NOT NULL, `vehicle_type` TEXT)");
        // Unique on label, so two rows with the same non-null label cannot both be stored; SQLite
        // still allows several NULL labels.
        n3.a_2.a(sqliteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_vehicle_label` ON `vehicle` (`label`)");
        n3.a_2.a(sqliteConnection, "CREATE INDEX IF NOT EXISTS `index_vehicle_base_id` ON `vehicle` (`base_id`)");
        n3.a_2.a(sqliteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, and REPLACE keeps that single row current instead of
        // adding a second one.
        n3.a_2.a(sqliteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93a923dc16b19ff25c404f88fb5a37f2')");
    }

    @Override // androidx.room.D_2
    public final void b(@NonNull n3.b_2 sqliteConnection) {
        // Drops the whole vehicle table, so every stored row is lost.
        n3.a_2.a(sqliteConnection, "DROP TABLE IF EXISTS `vehicle`");
    }

    @Override // androidx.room.D_2
    public final void c(@NonNull n3.b_2 sqliteConnection) {
    }

    @Override // androidx.room.D_2
    public final void d(@NonNull n3.b_2 sqliteConnection) {
        this.database.n(sqliteConnection);
    }

    @Override // androidx.room.D_2
    public final void e(@NonNull n3.b_2 sqliteConnection) {
    }

    @Override // androidx.room.D_2
    public final void f(@NonNull n3.b_2 sqliteConnection) {
        b_2.a(sqliteConnection);
    }

    @Override // androidx.room.D_2
    @NonNull
    public final D_2.a_2 g(@NonNull n3.b_2 sqliteConnection) {
        // The capacity of 25 matches the 25 columns in the CREATE TABLE statement.
        HashMap<String, h_2.a_2> hashMap = new HashMap<>(25);
        // Only id carries 1 in the first argument. The last argument is true exactly for the
        // columns declared NOT NULL above.
        hashMap.put("id", new h_2.a_2(1, 1, "id", "INTEGER", null, true));
        hashMap.put("base_id", new h_2.a_2(0, 1, "base_id", "INTEGER", null, true));
        hashMap.put("label", new h_2.a_2(0, 1, "label", "TEXT", null, false));
        hashMap.put("selected", new h_2.a_2(0, 1, "selected", "INTEGER", null, true));
        hashMap.put("year", new h_2.a_2(0, 1, "year", "INTEGER", null, true));
        hashMap.put("model", new h_2.a_2(0, 1, "model", "TEXT", null, false));
        hashMap.put("make", new h_2.a_2(0, 1, "make", "TEXT", null, false));
        hashMap.put("body", new h_2.a_2(0, 1, "body", "TEXT", null, false));
        hashMap.put("option", new h_2.a_2(0, 1, "option", "TEXT", null, false));
        hashMap.put("subModel", new h_2.a_2(0, 1, "subModel", "TEXT", null, false));
        hashMap.put("engine", new h_2.a_2(0, 1, "engine", "TEXT", null, false));
        hashMap.put("bodyStyleConfig", new h_2.a_2(0, 1, "bodyStyleConfig", "TEXT", null, false));
        hashMap.put("transmission", new h_2.a_2(0, 1, "transmission", "TEXT", null, false));
        hashMap.put("driveType", new h_2.a_2(0, 1, "driveType", "TEXT", null, false));
        hashMap.put("brakeConfig", new h_2.a_2(0, 1, "brakeConfig", "TEXT", null, false));
        hashMap.put("steering", new h_2.a_2(0, 1, "steering", "TEXT", null, false));
        hashMap.put("suspension", new h_2.a_2(0, 1, "suspension", "TEXT", null, false));
        hashMap.put("bed", new h_2.a_2(0, 1, "bed", "TEXT", null, false));
        hashMap.put("front_tire_size", new h_2.a_2(0, 1, "front_tire_size", "TEXT", null, false));
        hashMap.put("rear_tire_size", new h_2.a_2(0, 1, "rear_tire_size", "TEXT", null, false));
        hashMap.put("front_wheel_size", new h_2.a_2(0, 1, "front_wheel_size", "TEXT", null, false));
        hashMap.put("rear_wheel_size", new h_2.a_2(0, 1, "rear_wheel_size", "TEXT", null, false));
        hashMap.put("image_url", new h_2.a_2(0, 1, "image_url", "TEXT", null, false));
        hashMap.put("created_time", new h_2.a_2(0, 1, "created_time", "INTEGER", null, true));
        hashMap.put("vehicle_type", new h_2.a_2(0, 1, "vehicle_type", "TEXT", null, false));
        HashSet<h_2.c_2> hashSet = new HashSet<>(0);
        // Two entries, matching the two CREATE INDEX statements; only the label index is flagged
        // unique.
        HashSet<h_2.d_2> hashSet2 = new HashSet<>(2);
        hashSet2.add(new h_2.d_2("index_vehicle_label", true, Arrays.asList("label"), Arrays.asList("ASC")));
        hashSet2.add(new h_2.d_2("index_vehicle_base_id", false, Arrays.asList("base_id"), Arrays.asList("ASC")));
        h_2 expected = new h_2("vehicle", hashMap, hashSet, hashSet2);
        h_2 found = h_2.b_2.a(sqliteConnection, "vehicle");
        // A false result carries both descriptions, so a mismatch shows which column or index
        // differs.
        if (expected.equals(found)) {
            return new D_2.a_2(null, true);
        }
        return new D_2.a_2("vehicle(ca.renlerix.retail.ecom.data.automotive.database.VehicleEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false);
    }
}
