/*
 * Holds two Masthead lambdas: one passes today's date for both date arguments with French, the
 * other fixed dates with English.
 */
package com.tortano.android.bellatec.ui.search

import androidx.compose.runtime.Composable
import com.tortano.android.bellatec.Language
import java.time.LocalDate

object ComposableSingletonsMastheadKt {
    internal val lambda_1: @Composable () -> Unit = {
        Masthead(LocalDate.now(), LocalDate.now(), Language.FRENCH)
    }

    internal val lambda_2: @Composable () -> Unit = {
        Masthead(LocalDate.of(2024, 9, 10), LocalDate.of(2024, 9, 17), Language.ENGLISH)
    }
}
