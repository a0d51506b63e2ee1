/*
 * Shows a black circular progress spinner centred in all the space its parent allows.
 */
package com.tortano.android.bellatec.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.tortano.android.bellatec.ui.theme.Black

@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is given, so the spinner runs indefinitely.
        CircularProgressIndicator(
            color = Black
        )
    }
}
