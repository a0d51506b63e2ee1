/*
 * Abstract Room database subclass that declares no entities, DAOs or members of its own.
 */
package ca.renlerix.retail.ecom.data.automotive.database

import androidx.room.RoomDatabase

abstract class VehicleDB : RoomDatabase() {
}
