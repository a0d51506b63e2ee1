/*
 * Sealed hierarchy of five singleton objects, so a `when` over it can be exhaustive.
 */
package eula

sealed class DownloadState {

    object Idle : DownloadState()

    object Loading : DownloadState()

    object Loaded : DownloadState()

    object Failed : DownloadState()

    object Dismissed : DownloadState()

}
