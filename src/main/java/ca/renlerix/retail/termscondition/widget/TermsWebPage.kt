/*
 * Hosts the terms WebView in Compose and keeps it in step with the screen's command state. The
 * remembered loading and error flags are shared with the WebView clients through WebViewFactory,
 * and those clients report page progress back through onStateChange. A Pause command triggers a
 * reload, and an error replaces the view.
 */
@file:JvmName("TermsWebPage")

package ca.renlerix.retail.termscondition.widget

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import ca.renlerix.retail.termscondition.R
import eula.ScreenCommand

/**
 * Displays a WebView with a given [url] and triggers the correct state depending on page loading.
 */
@Composable
fun WebPage(
    url: String,
    modifier: Modifier,
    onStateChange: (ScreenCommand) -> Unit,
    webPageState: ScreenCommand
) {
    // Holds the created WebView so that a Pause command can reload it, and stays null until
    // AndroidView runs the factory.
    val webView: MutableState<WebView?> = remember {
        mutableStateOf(null)
    }
    val isLoading = remember {
        mutableStateOf(true)
    }
    val hasError = remember {
        mutableStateOf(false)
    }
    val scrollState = rememberScrollState()
    // Only URLs containing the terms link are loaded; anything else shows a blank page.
    val urlValue = if (!url.contains(stringResource(R.string.terms_and_condition_link))) "about:blank" else url
    // This block runs on every recomposition while the state is Pause, clearing the error flag and
    // reloading each time.
    if (webPageState == ScreenCommand.Pause) {
        hasError.value = false
        isLoading.value = true
        webView.value?.reload()
    }
    Box(modifier = modifier) {
        // After a main-frame error, no view is drawn, and Start is reported during composition.
        if (hasError.value) {
            onStateChange(ScreenCommand.Start)
        } else {
            val wvModifier = Modifier.verticalScroll(scrollState)
            // Keyed on urlValue, so a new factory instance is created only when the URL changes.
            val initializer: (Context) -> WebView = remember(
                urlValue
            ) {
                WebViewFactory(urlValue, webView, onStateChange, hasError, isLoading)
            }
            // A new loader is remembered for each new urlValue, and AndroidView uses it as the
            // update callback to load that URL into the existing view.
            val update: (WebView) -> Unit =
                remember(urlValue) { WebViewUrlLoader(urlValue) }

            AndroidView(
                initializer,
                wvModifier,
                update
            )
        }
    }
}
