/*
 * Holds the state and the single ExoPlayer behind a modal video overlay. openVideo loads and
 * prepares a URL, but it does not open the overlay itself: the player listener sets isVideoOpen to
 * true once buffering begins. A playback error stores its message and closes the overlay, while
 * closeVideo closes it and stops the player. The player lives as long as the ViewModel and is
 * released in onCleared.
 */
package com.tortano.android.bellatec.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow

@com.newrelic.agent.android.instrumentation.Instrumented
class CenterVideoVM(application: Application) : AndroidViewModel(application) {

    val isVideoOpen = MutableStateFlow(false)
    private val videoUrl = MutableStateFlow<String?>(null)
    val playbackError = MutableStateFlow<String?>(null)

    /**
     * The player is built on first access, and its listener writes back into the two public flows,
     * so the UI state follows player events rather than calls.
     */
    val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(application.applicationContext).build().apply {
            playWhenReady = true
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    when (state) {
                        Player.STATE_BUFFERING -> {
                            // Buffering state
                            playbackError.value = null // Clear any previous error
                            // Opening here means the overlay appears only after a media item has
                            // actually started loading, not as soon as openVideo is called.
                            isVideoOpen.value = true
                        }
                        Player.STATE_READY -> {
                            // Video is ready to play
                            playbackError.value = null // Clear any previous error
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    playbackError.value = error.message
                    isVideoOpen.value = false // Close video dialog on error
                }
            })
        }
    }

    fun closeVideo() {
        isVideoOpen.value = false
        exoPlayer.stop()
    }

    fun openVideo(url: String) {
        videoUrl.value = url

        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    override fun onCleared() {
        super.onCleared()
        exoPlayer.release()
    }
}
