package vehicledb

/**
 * Access to the stored vehicles of VehicleDB; it declares no queries yet.
 */
interface VehicleDao
