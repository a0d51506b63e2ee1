/*
 * Declares an empty marker interface with no members to implement.
 */
package app.vehicle.db

interface Marker2
