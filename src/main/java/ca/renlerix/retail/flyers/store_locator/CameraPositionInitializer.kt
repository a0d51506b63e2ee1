/*
 * Sets a CameraPositionState's position to the current camera target at zoom 10, or to 0,0 when
 * the target is null.
 */
package ca.renlerix.retail.flyers.store_locator

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class CameraPositionInitializer(
    cameraTarget: MutableState<LatLng?>
) : (CameraPositionState) -> Unit {
    /**
     * Read on each call, so the latest target is used, not the value at construction.
     */
    private val cameraTarget: State<LatLng?> = cameraTarget

    override fun invoke(cameraPositionState: CameraPositionState) {
        cameraPositionState.position = CameraPosition.fromLatLngZoom(
            cameraTarget.value ?: LatLng(0.0, 0.0),
            10F
        )
    }
}
