/*
 * Keeps composable lambdas in mutable object fields, created when the object is first used and
 * then reused. Each odd-numbered field calls one component directly, and each even-numbered field
 * passes the field just before it as BellaTecTheme content.
 */
package com.tortano.android.bellatec.ui.xml

import androidx.compose.runtime.Composable
import com.tortano.android.bellatec.ui.CenterVideoView
import com.tortano.android.bellatec.ui.PageIndicator
import com.tortano.android.bellatec.ui.search.LoadingIndicator
import com.tortano.android.bellatec.ui.search.NoSearchResults
import com.tortano.android.bellatec.ui.search.SearchBar
import com.tortano.android.bellatec.ui.theme.BellaTecTheme
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Shared composable content for the flyer views: each plain component lambda is
 * followed by one that shows it inside [BellaTecTheme].
 */
@Instrumented
internal object ComposableSingletonsFlyerViewKt {
    internal var `lambda-1`: @Composable () -> Unit = { CenterVideoView() }

    /**
     * The field is read each time this lambda runs, so assigning a new value to `lambda-1` changes
     * what this themed version shows; the same holds for every even field and its odd partner.
     */
    internal var `lambda-2`: @Composable () -> Unit = { BellaTecTheme(content = `lambda-1`) }

    internal var `lambda-3`: @Composable () -> Unit = { PageIndicator() }

    internal var `lambda-4`: @Composable () -> Unit = { BellaTecTheme(content = `lambda-3`) }

    internal var `lambda-5`: @Composable () -> Unit = { SearchBar() }

    internal var `lambda-6`: @Composable () -> Unit = { BellaTecTheme(content = `lambda-5`) }

    internal var `lambda-7`: @Composable () -> Unit = { NoSearchResults() }

    internal var `lambda-8`: @Composable () -> Unit = { BellaTecTheme(content = `lambda-7`) }

    internal var `lambda-9`: @Composable () -> Unit = { LoadingIndicator() }

    internal var `lambda-10`: @Composable () -> Unit = { BellaTecTheme(content = `lambda-9`) }

    /**
     * Calls NoSearchResults just as `lambda-7` does, and is the content that `lambda-12` reads.
     */
    internal var `lambda-11`: @Composable () -> Unit = { NoSearchResults() }

    /**
     * Composes NoSearchResults inside BellaTecTheme, the same output as `lambda-8`.
     */
    internal var `lambda-12`: @Composable () -> Unit = { BellaTecTheme(content = `lambda-11`) }
}
