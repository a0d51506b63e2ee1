/*
 * Handles the result of the fused availability check. When it succeeds and reports location
 * available, it asks the fused client for its last location; otherwise it falls back to the
 * platform providers. Either way it then clears the service's pending task, so the next request
 * starts a fresh check.
 */
package ca.renlerix.retail.ecom.data.location

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class LocationAvailabilityListener(
    private val callback: ResumingLocationCallback,
    private val locationService: LocationService
) : OnCompleteListener<LocationAvailability> {
    override fun onComplete(task: Task<LocationAvailability>) {
        if (task.isSuccessful && task.result.isLocationAvailable) {
            locationService.fusedLocationClient.lastLocation
                .addOnCompleteListener(LocationTaskListener(callback, locationService))
        } else {
            locationService.requestLastKnownLocation(callback)
        }
        locationService.pendingAvailabilityTask = null
    }
}
