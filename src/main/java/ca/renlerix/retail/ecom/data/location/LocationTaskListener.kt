/*
 * Completes the fused last-location lookup. A successful task resumes the waiting callback with
 * its result, which may be null, and a failed task passes its exception to the callback. In both
 * cases the shared pending availability task is cleared afterward.
 */
package ca.renlerix.retail.ecom.data.location

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class LocationTaskListener(
    private val callback: ResumingLocationCallback,
    private val locationService: LocationService
) : OnCompleteListener<Location> {
    override fun onComplete(task: Task<Location>) {
        if (task.isSuccessful) {
            callback.onSuccess(task.result)
        } else {
            callback.onFailure(task.exception!!)
        }
        locationService.pendingAvailabilityTask = null
    }
}
