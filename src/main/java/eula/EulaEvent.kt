/*
 * Sealed set of five cases where only DownloadClicked carries data, an EulaType; the rest are
 * singletons.
 */
package eula

sealed class EulaEvent {
    object ScreenLoaded : EulaEvent()

    object ScreenClosed : EulaEvent()

    data class DownloadClicked(val eulaType: EulaType) : EulaEvent()

    data object OnQuebecSelected : EulaEvent()

    data object OnNonQuebecSelected : EulaEvent()

}
