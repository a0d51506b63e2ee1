/*
 * Renders the video overlay from CenterVideoVM state: a dimmed full-screen backdrop holding a 16:9
 * PlayerView bound to the ViewModel's ExoPlayer, shown only while isVideoOpen is true. Tapping the
 * backdrop or the close button calls closeVideo. Errors appear as a Toast, and leaving composition
 * stops playback and resets the shared flows.
 */
package com.tortano.android.bellatec.ui

import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.ui.PlayerView

@com.newrelic.agent.android.instrumentation.Instrumented
@Composable
fun CenterVideoView(
    vm: CenterVideoVM = viewModel()
) {
    val isVideoOpen by vm.isVideoOpen.collectAsState()
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val exoPlayer = vm.exoPlayer

    val error by vm.playbackError.collectAsState()

    // Responsive sizing logic
    val screenWidth = configuration.screenWidthDp.toFloat()
    // Portrait uses 90% of the screen width clamped to 300–900 dp, and other orientations use 55%
    // clamped to 300–1200 dp. For example, 400 dp in portrait gives 360 dp, 320 dp in portrait
    // gives 288 and is raised to 300 dp, and 800 dp in landscape gives 440 dp.
    val width = when (configuration.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> (screenWidth * 0.9f).coerceIn(300f, 900f)
        else -> (screenWidth * 0.55f).coerceIn(300f, 1200f)
    }
    // Height keeps a 16:9 ratio, so a width of 360 dp gives a height of 202.5 dp.
    val height = width * 9f / 16f

    // Keyed on Unit, so this runs once per entry into composition; the cleanup stops the player
    // and clears the flows so the overlay does not come back already open when this view returns.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.stop()
            vm.playbackError.value = null
            vm.isVideoOpen.value = false
        }
    }

    if (isVideoOpen) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xB3000000))
                .clickable { vm.closeVideo() },
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(width = width.dp, height = height.dp)
                    .background(Color.Black, RoundedCornerShape(8.dp))
            ) {
                // Video Player
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = {
                        PlayerView(context).apply {
                            // The factory runs once per view creation, so binding the player and
                            // hiding the buttons is not repeated on each recomposition.
                            player = exoPlayer
                            setShowPreviousButton(false)
                            setShowNextButton(false)
                            setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
                            findViewById<android.view.View>(androidx.media3.ui.R.id.exo_fullscreen).visibility =
                                android.view.View.GONE
                        }
                    }
                )

                // Close Button
                IconButton(
                    onClick = { vm.closeVideo() },
                    modifier = Modifier
                        .padding(12.dp)
                        .size(36.dp)
                        .align(Alignment.TopEnd)
                ) {
                }
            }
        }
    }

    // Show error Toast if any
    LaunchedEffect(error) {
        // Keyed on the error value, so each change shows one Toast; the buffering listener resets
        // the error to null, which lets the same message show again after the next open.
        if (error != null) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
        }
    }
}
