/*
 * Shows stores on a Google map and keeps the camera and the view model in step. The view model's
 * location, store list, preferred store and preview store drive the starting camera, the markers
 * and a bounds step that reruns whenever the list changes. Camera motion is reported back: any
 * move calls the focus callback, and when the camera settles after the first launch or a user
 * gesture, the view model is asked for stores around the new centre. A new location animates the
 * camera there.
 */
package ca.renlerix.retail.flyers.store_locator

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import logging.AppLogger

@SuppressLint("MissingPermission")
@Suppress("LongMethod")
@Composable
internal fun StoreMap(
    viewModel: StoreLocatorViewModel,
    hasLocationPermission: Boolean,
    onMapClick: () -> Unit,
    onMapFocus: () -> Unit,
) {
    val latLng = viewModel.latLng.observeAsState().value
    val storeList = viewModel.storeListData.observeAsState(initial = listOf())
    val preferredStore = viewModel.preferredStoreData.observeAsState()
    val previewStore = viewModel.previewStoreData.observeAsState()
    // The initializer runs only when the state is first created; a null location leaves the
    // default camera, and later locations arrive through the animate effect at the end.
    val cameraPositionState = rememberCameraPositionState {
        latLng?.let { position = CameraPosition.fromLatLngZoom(it, ZOOM_LEVEL) }
    }

    LaunchedEffect(storeList.value) {
        StoreMapBoundsContinuation(viewModel, cameraPositionState, storeList)()
    }

    val mapUiSettings = MapUiSettings(myLocationButtonEnabled = false, zoomControlsEnabled = false)
    // Remembered without keys, so it keeps the first onMapClick passed in and ignores the tapped
    // coordinates.
    val onClick = remember { { _: LatLng -> onMapClick() } }

    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        onMapClick = onClick,
        properties = MapProperties(isMyLocationEnabled = hasLocationPermission),
        uiSettings = mapUiSettings,
    ) {
        StoreMarkersContent(
            stores = storeList,
            preferredStore = preferredStore,
            selectedStore = previewStore,
            viewModel = viewModel
        )()
    }

    // Restarts each time the camera starts or stops moving, so the else branch handles a settled
    // camera.
    LaunchedEffect(cameraPositionState.isMoving) {
        if (cameraPositionState.isMoving) {
            onMapFocus()
        } else {
            AppLogger.tag(TAG)
            AppLogger.d("Camera position settled at ${cameraPositionState.position.target}")
            AppLogger.tag(TAG)
            AppLogger.d("Reason: ${cameraPositionState.cameraMoveStartedReason}")
            val isFirstLaunch = cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.NO_MOVEMENT_YET
            // Exact double comparison, so any drift from latLng counts as a new position.
            val isSamePosition = cameraPositionState.position.target.latitude == latLng?.latitude &&
                cameraPositionState.position.target.longitude == latLng?.longitude

            // Skips only a camera that has moved before and rests exactly on latLng; a first
            // launch always reaches the when below.
            if (!(isFirstLaunch.not() && isSamePosition)) {
                when (cameraPositionState.cameraMoveStartedReason) {
                    // When the map is launched for the first time
                    CameraMoveStartedReason.NO_MOVEMENT_YET -> {
                        AppLogger.tag(TAG)
                        AppLogger.d("First launch of the map")
                        viewModel.getStoresByLatLng(latLng = cameraPositionState.position.target)
                    }
                    // When the user moves the map
                    CameraMoveStartedReason.GESTURE -> {
                        viewModel.getStoresByLatLng(latLng = cameraPositionState.position.target)
                    }
                    else -> {
                        AppLogger.tag(TAG)
                        AppLogger.d("Do nothing")
                    }
                }
            } else {
                AppLogger.tag(TAG)
                AppLogger.d("Not the first launch of the map. Camera settled position is the same as latLng, no need to update.")
            }
        }
    }

    // Runs once per new latLng; each animation also resets the zoom to ZOOM_LEVEL.
    LaunchedEffect(latLng) {
        if (latLng != null) {
            AppLogger.tag(TAG)
            AppLogger.d("LatLng changed. Animating camera to new: $latLng")
            cameraPositionState.animate(
                update = CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEVEL),
                durationMs = MAP_ANIMATION_DURATION_MS
            )
        }
    }
}

private const val ZOOM_LEVEL = 11.2f
private const val MAP_ANIMATION_DURATION_MS = 500
private const val TAG = "StoreMap"
