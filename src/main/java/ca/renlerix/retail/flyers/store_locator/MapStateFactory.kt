/*
 * Creates a fresh CameraPositionState on each call and runs the initializer on it before
 * returning, so callers get an already positioned state.
 */
package ca.renlerix.retail.flyers.store_locator

import com.google.maps.android.compose.CameraPositionState

class MapStateFactory(
    private val initializer: (CameraPositionState) -> Unit
) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        val cameraPositionState = CameraPositionState()
        initializer(cameraPositionState)
        return cameraPositionState
    }
}
