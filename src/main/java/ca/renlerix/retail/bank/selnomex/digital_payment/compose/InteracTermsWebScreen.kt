/*
 * Renders the terms page. TermsScaffold gives it a top bar whose back runs the
 * make_payment_back_action entry, and TermsColumn fills the body with InteracWebScreen pointed at
 * the make-payment link string. InteracWebScreen keeps one WebView and a loading flag across
 * recompositions and configures the view once. It hands the view to AndroidView through
 * WebViewFactory and WebViewLoadUrl. LoadingWebViewClient sets the flag as pages start and finish,
 * and the loading box shows while the flag is true.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import ca.renlerix.retail.bank.selnomex.R
import ca.renlerix.retail.compose.components.LoadingIndicators

@Composable
fun TermsColumn(paddingValues: PaddingValues) {
    Column(
        modifier = Modifier.padding(paddingValues).background(color = colorResource(R.color.do_background_white), RectangleShape), horizontalAlignment = Alignment.Start
    ) {
        InteracWebScreen(interacUrl = stringResource(R.string.digital_payment_make_payment_link))
    }
}
@Composable
fun TermsScaffold(actionsLambda: Map<String, Function1<Array<Any?>, Unit>>) {
    // The ?. means a map without the back key leaves the back button doing nothing instead of
    // throwing.
    Scaffold(topBar = { makePaymentTopBar { actionsLambda["make_payment_back_action"]?.invoke(arrayOf()) } }) {
        TermsColumn(it)
    }
}
@Composable
fun InteracWebScreen(interacUrl: String) {
    val context = LocalContext.current
    val webView = remember { WebView(context) }
    // Starts true so the loading box shows before the first page callback arrives.
    val isLoading = remember { mutableStateOf(true) }
    // Keyed on webView, so setup runs once per instance, during first composition.
    remember(webView) {
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.setSupportZoom(true)
        webView.webViewClient = LoadingWebViewClient(isLoading)
    }
    AndroidView(factory = WebViewFactory(webView), update = WebViewLoadUrl(url = interacUrl))
    if (isLoading.value) {
        LoadingIndicators.showSmallLottieLoadingBox()
    }
}
