/*
 * Loads an image from a URL with Coil's AsyncImage, scaled by cropping to fill its bounds. Each
 * composable keeps a remembered flag that starts true and turns false once the load succeeds, and
 * visibilityModifier uses that flag to choose the background behind the image. RemoteImage also
 * clips to a rounded shape, while RemotePlaceholderImage shows a drawable while the request is
 * pending.
 */
@file:JvmName("RemoteImageKt")

package ca.renlerix.retail.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui.typography.Spacing
import app.ui.typography.visibilityModifier
import coil.compose.AsyncImage

@Composable
fun RemoteImage(
    url: String,
    modifier: Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(Spacing.SMALL_16.space)
) {
    // Stays true while loading and after a failed load, since only onSuccess changes it.
    val isVisible = remember { mutableStateOf(true) }

    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier
            .graphicsLayer {
                // Because background comes after this layer in the chain, the layer's clip also
                // rounds the background.
                this.shape = shape
                clip = true
            }
            .background(visibilityModifier(isVisible.value))
            .clip(shape),
        onSuccess = { isVisible.value = false },
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun RemotePlaceholderImage(url: String, modifier: Modifier) {
    val isVisible = remember { mutableStateOf(true) }
    // Drawn in place of the image until the request completes.
    val placeholder = painterResource(R.drawable.undecided_partner_placeholder)
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier.background(visibilityModifier(isVisible.value)),
        placeholder = placeholder,
        onSuccess = { isVisible.value = false },
        contentScale = ContentScale.Crop
    )
}
