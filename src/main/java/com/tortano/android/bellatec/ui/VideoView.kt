/*
 * Draws flyer blocks that hold video. VideoView lays a player over the block's image at its first
 * video region. The player exists only while isPlaying is true; that flag starts from the block's
 * autoplay setting, and the corner button flips it, which creates or releases the ExoPlayer.
 * Region values are multiplied by the block's width and height, then turned into dp through
 * context.toDp.
 */
package com.tortano.android.bellatec.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.tortano.android.bellatec.Publication
import com.tortano.android.bellatec.R

/**
 * A flyer block that plays a video inside its first video region. The block's image is drawn as usual; the video
 * follows the block's playback settings (autoplay, loop, audio, controls), and a small button starts or closes it.
 */
@Composable
fun VideoView(
    width: Float,
    height: Float,
    url: String,
    block: Publication.Page.Cell.VideoBlock,
    onEvent: (Event) -> Unit,
) {
    val context = LocalContext.current
    val settings = block.configuration
    // remember keeps the flag across recompositions. It has no key, so a later change to the
    // block's autoplay setting does not reset it.
    var isPlaying by remember { mutableStateOf(settings.shouldAutoplay) }

    Box {
        ImageView(
            width = width,
            height = height,
            block = block.imageBlock,
            isBlockedFlyer = false,
            isFlyerFiltered = false,
            isLegalExpanded = false,
            onToggleLegal = {},
            onEvent = onEvent,
        )
        // A block without video regions shows only its image, because return@Box ends the outer
        // Box's content after ImageView.
        val region = block.videoRegions.firstOrNull() ?: return@Box
        // For example, region.x 0.25 on a block 800 wide gives an offset of toDp(200f) dp. The
        // size scales the same way.
        Box(
            modifier = Modifier
                .offset(context.toDp((region.x * width).toFloat()).dp, context.toDp((region.y * height).toFloat()).dp)
                .size(context.toDp((region.width * width).toFloat()).dp, context.toDp((region.height * height).toFloat()).dp)
        ) {
            if (isPlaying) {
                // The factory runs once, when the player enters composition, so url and settings
                // are read at that moment. onRelease frees the player when isPlaying turns false
                // or the view leaves.
                AndroidView(
                    factory = { viewContext ->
                        PlayerView(viewContext).apply {
                            useController = settings.showControls
                            player = ExoPlayer.Builder(viewContext).build().apply {
                                setMediaItem(MediaItem.fromUri(url))
                                repeatMode = if (settings.shouldLoop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
                                volume = if (settings.isAudioEnabled) 1f else 0f
                                prepare()
                                // playWhenReady starts playback as soon as prepare has buffered,
                                // so opening the video needs no second tap.
                                playWhenReady = true
                            }
                        }
                    },
                    onRelease = { it.player?.release() },
                )
            }
            // This button is drawn after the player, so it sits on top in the region's top-right
            // corner and stays tappable during playback.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(32.dp)
                    .clickable { isPlaying = !isPlaying }
            ) {
                // While playing, the close icon is cropped to fill the 32dp box; otherwise the
                // play icon is fitted inside it.
                Image(
                    painter = painterResource(if (isPlaying) R.drawable.close_icon else R.drawable.play_icon),
                    contentDescription = if (isPlaying) "Close" else "Play/Pause",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = if (isPlaying) ContentScale.Crop else ContentScale.Fit
                )
            }
        }
    }
}

/**
 * The round button that opens a center video; height and width are in dp.
 */
@Composable
fun PlayButton(onClick: () -> Unit, height: Float, width: Float) {
    // Width and height are used directly as dp, with no toDp conversion as the regions above use.
    Box(
        modifier = Modifier
            .size(width.dp, height.dp)
            .clickable(onClick = onClick)
    ) {
        Image(
            painter = painterResource(R.drawable.play_icon),
            contentDescription = "Play/Pause",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}
