/*
 * Gates UI on the notification permission. The permission is checked on each composition, and if
 * it is held the granted content is shown at once. Otherwise the fallback content is shown while
 * the system is asked for the permission.
 */
@file:JvmName("PostNotificationPermissionKt")

package ca.renlerix.retail.compose.components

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

/**
 * Shows [grantedContent] when the post notifications permission is granted; otherwise
 * requests the permission and updates the granted state from the result.
 */
@Composable
fun PostNotificationPermission(
    content: @Composable () -> Unit,
    grantedContent: @Composable () -> Unit
) {
    val context = LocalContext.current
    val granted = remember { mutableStateOf(false) }
    // Re-read on every recomposition, so this replaces whatever the result callback last stored.
    granted.value = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
        PackageManager.PERMISSION_GRANTED

    if (granted.value) {
        grantedContent()
        return
    }

    // Storing the result changes state, which triggers recomposition and a fresh check above.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        granted.value = isGranted
    }
    // Keyed on the remembered launcher, so the request fires once rather than on every
    // recomposition.
    LaunchedEffect(launcher) {
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
    content()
}
