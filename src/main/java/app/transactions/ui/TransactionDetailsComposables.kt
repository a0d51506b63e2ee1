package app.transactions.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The transaction details bar's slot contents, each created once: the back arrow (LoadingIndicator draws it) and the
 * screen title (ScreenTitleBar).
 */
object TransactionDetailsComposables {
    @JvmField
    val backIcon: ComposableLambda = composableLambdaInstance(-1318806436, false) { composer: Composer, changed: Int ->
        LoadingIndicator().invoke(composer, changed)
    }

    @JvmField
    val title: ComposableLambda = composableLambdaInstance(1601566075, false) { composer: Composer, changed: Int ->
        ScreenTitleBar().invoke(composer, changed)
    }
}
