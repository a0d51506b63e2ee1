/*
 * Resolves the device location from the fused provider when Play services are available, and
 * otherwise from the platform LocationManager's cached fixes. getLocationFromAllSources suspends
 * until a ResumingLocationCallback is resumed, either through the listener chain or by
 * requestLastKnownLocation. It then maps a null location to an error result. Concurrent requests
 * share one availability check through pendingAvailabilityTask, and the listeners clear that field
 * once they finish.
 */
package ca.renlerix.retail.ecom.data.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import androidx.core.content.ContextCompat
import app.cds.CdsException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.common.result.Result
import java.net.HttpURLConnection

@SuppressLint("MissingPermission")
class LocationService(private val context: Context) {
    val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    private val locationData = MutableLiveData<Location>()

    // Availability check in flight; a new one is only started while this is null
    var pendingAvailabilityTask: Task<LocationAvailability>? = null
    suspend fun getLocationFromAllSources(): Result<Location> {
        val location = suspendCancellableCoroutine<Location?> { continuation ->
            val callback = ResumingLocationCallback(continuation)
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
            when (status) {
                ConnectionResult.SUCCESS -> {
                    val pending = pendingAvailabilityTask
                    if (pending == null) {
                        // The first request starts the availability check and stores its task.
                        // Requests that arrive before a listener clears it attach their own
                        // listener to that same task instead of starting another.
                        pendingAvailabilityTask = fusedLocationClient.locationAvailability
                            .addOnCompleteListener(
                                LocationAvailabilityListener(callback, this@LocationService)
                            )
                    } else {
                        pending.addOnCompleteListener(
                            LocationAvailabilityListener(callback, this@LocationService)
                        )
                    }
                }

                else -> {
                    // Any status other than SUCCESS, such as Play services missing or disabled,
                    // skips the fused client and reads the platform providers directly.
                    requestLastKnownLocation(callback)
                }
            }
        }
        // A null fix from every source becomes an Error carrying a bad-gateway status, not a
        // thrown exception.
        return if (location != null) {
            Result.Success(location)
        } else {
            Result.Error(
                CdsException(
                    httpResponseStatusCode = HttpURLConnection.HTTP_BAD_GATEWAY,
                    message = "Location is not available"
                )
            )
        }
    }

    /**
     * Tries the providers in the order GPS, network, passive and stops at the first cached fix. It
     * resumes the callback exactly once, with null if no provider has a fix.
     */
    fun requestLastKnownLocation(callback: ResumingLocationCallback) {
        val locationManager = context.getSystemService(LocationManager::class.java)
        val providers = mutableListOf<String>()
        // GPS is tried only when fine permission is granted, so with coarse permission alone the
        // order is network, then passive.
        if (ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) providers.add(LocationManager.GPS_PROVIDER)
        providers.add(LocationManager.NETWORK_PROVIDER)
        providers.add(LocationManager.PASSIVE_PROVIDER)
        // The first provider with a cached location wins
        var lastKnownLocation: Location? = null
        for (provider in providers) {
            lastKnownLocation = locationManager.getLastKnownLocation(provider)
            if (lastKnownLocation != null) break
        }
        callback.onSuccess(lastKnownLocation)
    }
}
