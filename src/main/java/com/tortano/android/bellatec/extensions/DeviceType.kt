package com.tortano.android.bellatec.extensions

/**
 * Enum class representing the different device types.
 *
 * @property value The string representing the device type.
 */
enum class DeviceType(val value: String) {
    /**
     * Each value differs from its constant name; for example, PHONE is sent as "mobile".
     */
    PHONE("mobile"),
    TABLET("tablet"),
    DESKTOP("desktop")
}
