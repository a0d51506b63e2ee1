/*
 * Makes sure location permission is held and reports the outcome through two callbacks. On every
 * composition it checks the fine and coarse grants, and if either is held an effect calls the
 * granted callback. If neither is held, a one-time effect asks the system for both. A denial calls
 * the denial callback, while a grant flips a remembered flag that recomposes, rechecks the grants
 * and restarts the first effect.
 */
package ca.renlerix.retail.flyers.store_locator

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import logging.AppLogger

@Composable
internal fun LocationPermissionHandler(
    onLocationPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit,
) {
    val context = LocalContext.current
    val isPermissionGranted = remember { mutableStateOf(false) }

    val requestPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val isGranted = permissions.any { it.value }
        // Either grant is enough, so a result of fine false and coarse true still counts as
        // granted.
        if (isGranted) {
            AppLogger.tag(TAG)
            AppLogger.d("Location permission granted")
            // Does not call the granted callback here; the recomposition this causes rekeys the
            // effect below, which does.
            isPermissionGranted.value = true
        } else {
            AppLogger.tag(TAG)
            AppLogger.d("Location permission denied")
            onPermissionDenied()
        }
    }

    val isFineLocationPermissionGranted = ContextCompat.checkSelfPermission(
        context, Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val isCoarseLocationPermissionGranted = ContextCompat.checkSelfPermission(
        context, Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val hasLocationPermission = isFineLocationPermissionGranted || isCoarseLocationPermissionGranted

    // Restarts whenever either key changes, so it also runs again once a fresh grant updates both
    // values.
    LaunchedEffect(hasLocationPermission, isPermissionGranted.value) {
        if (hasLocationPermission) {
            AppLogger.tag(TAG)
            AppLogger.d("Location permission available...")
            onLocationPermissionGranted()
        }
    }

    // Keyed on Unit, so the request is launched at most once each time this composable enters
    // composition.
    LaunchedEffect(Unit) {
        if (!hasLocationPermission) {
            AppLogger.tag(TAG)
            AppLogger.d("Location permission missing, requesting...")
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }
}

private const val TAG = "LocationPermissionHandler"
