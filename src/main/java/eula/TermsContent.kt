/*
 * Groups five string resource ids into two fixed singleton variants, each also holding a mutable
 * label.
 */
package eula

import androidx.annotation.StringRes

sealed class TermsContent(
    @StringRes open val titleRes: Int,
    @StringRes open val bodyRes: Int,
    @StringRes open val linkRes: Int,
    @StringRes open val hintRes: Int,
    @StringRes open val buttonRes: Int
) {
    /**
     * Both variants are singletons, so a label set anywhere is seen everywhere.
     */
    var label: String = ""

    object TermsContentPrimary : TermsContent(
        2132019807,
        2132019771,
        2132019769,
        2132019762,
        2132019745
    )

    object TermsContentSecondary : TermsContent(
        2132019808,
        2132019772,
        2132019770,
        2132019763,
        2132019746
    )


}
