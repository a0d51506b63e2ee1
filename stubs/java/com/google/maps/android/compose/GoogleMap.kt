/*
 * Stand-in for com.google.maps.android:maps-compose (not served here; a map renderer is not rebuilt). GoogleMap draws
 * a plain surface and composes its content (the markers' own views) on it; the camera state keeps its position and
 * reports moves the way the library does (isMoving, cameraMoveStartedReason), so the screens' logic runs.
 * On a phone the map's view sets up the served play-services-maps' CameraUpdateFactory with the camera-update maker
 * of Google Play services' maps module (MapsInitializer), which Robolectric has not; GoogleMap hands the factory a
 * small maker in its place (CameraUpdates), whose updates the camera state applies to its position. A marker's
 * content takes taps and reports them to its onClick, as the map does.
 */
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.LatLngBounds
import java.lang.reflect.Proxy
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

enum class CameraMoveStartedReason { UNKNOWN, NO_MOVEMENT_YET, GESTURE, API_ANIMATION, DEVELOPER_ANIMATION }

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)
    var isMoving: Boolean by mutableStateOf(false)
        private set
    var cameraMoveStartedReason: CameraMoveStartedReason by mutableStateOf(CameraMoveStartedReason.NO_MOVEMENT_YET)
        private set

    /** An API move, finished at once: the camera takes the update's position (an update it can't place leaves it). */
    @Suppress("UNUSED_PARAMETER")
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        cameraMoveStartedReason = CameraMoveStartedReason.API_ANIMATION
        isMoving = true
        (ObjectWrapper.unwrap<Any?>(update.zza()) as? (CameraPosition) -> CameraPosition)?.let { position = it(position) }
        isMoving = false
    }
}

/** The camera updates that the maps module makes, each a move from the current position; zoom and scroll keep it. */
internal object CameraUpdates {
    private fun move(to: (CameraPosition) -> CameraPosition): IObjectWrapper = ObjectWrapper.wrap(to)

    fun install() {
        CameraUpdateFactory.zza(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, method, args ->
            when (method.name) {
                "newCameraPosition" -> move { args[0] as CameraPosition }
                "newLatLng" -> move { CameraPosition(args[0] as LatLng, it.zoom, it.tilt, it.bearing) }
                "newLatLngZoom" -> move { CameraPosition.fromLatLngZoom(args[0] as LatLng, args[1] as Float) }
                "newLatLngBounds", "newLatLngBoundsWithSize" -> move { CameraPosition((args[0] as LatLngBounds).center, it.zoom, it.tilt, it.bearing) }
                else -> if (method.returnType == IObjectWrapper::class.java) move { it } else null
            }
        } as ICameraUpdateFactoryDelegate)
    }
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

data class MapProperties(val isMyLocationEnabled: Boolean = false)

data class MapUiSettings(val myLocationButtonEnabled: Boolean = true, val zoomControlsEnabled: Boolean = true)

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: ((LatLng) -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    remember { CameraUpdates.install() }
    Box(modifier = modifier.background(Color(0xFFE5E3DF)).clickable { onMapClick?.invoke(cameraPositionState.position.target) }) {
        Column { content() }
    }
}

/** Shows the marker's content, which a tap on it reports as the map does, with the marker at the state's position. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MarkerComposable(
    vararg keys: Any,
    state: MarkerState = remember { MarkerState() },
    onClick: (Marker) -> Boolean = { false },
    content: @Composable () -> Unit,
) {
    Box(Modifier.clickable { onClick(marker(state)) }) { content() }
}

/** The map's marker for the state: the maps module's marker object answers its position (zzj, getPosition). */
private fun marker(state: MarkerState): Marker =
    Marker(Proxy.newProxyInstance(zzah::class.java.classLoader, arrayOf(zzah::class.java)) { _, method, _ ->
        if (method.name == "zzj") state.position else null
    } as zzah)
