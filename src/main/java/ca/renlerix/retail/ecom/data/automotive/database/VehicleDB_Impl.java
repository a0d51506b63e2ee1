package ca.renlerix.retail.ecom.data.automotive.database;

import androidx.annotation.NonNull;
import androidx.room.E_2;
import androidx.room.k_2;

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

/**
 * Database for the single "vehicle" table. It declares no migrations and no auto-migration specs,
 * and registers VehicleDao as its only DAO.
 */
@Instrumented
public final class VehicleDB_Impl extends VehicleDB {
    @Override
    @NonNull
    public final k_2 d() {
        // Both maps start empty. "vehicle" is the only table name passed.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new k_2(this, hashMap, hashMap2, "vehicle");
    }

    @Override
    @NonNull
    public final E_2 e() {
        return new VehicleDbOpenCallback(this);
    }

    @Override
    @NonNull
    public final List h(@NonNull LinkedHashMap linkedHashMap) {
        // The map argument is ignored, and an empty list is always returned.
        return new ArrayList();
    }

    @Override
    @NonNull
    public final Set<Class<Object>> j() {
        return new HashSet();
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> k() {
        HashMap hashMap = new HashMap();
        // VehicleDao is the only key, and it maps to an empty list.
        hashMap.put(VehicleDao.class, Collections.EMPTY_LIST);
        return hashMap;
    }
}
