/*
 * Three singleton variants, carried as the payload of EulaEvent.DownloadClicked.
 */
package eula

sealed class EulaType {
    object Standard : EulaType()
    object Quebec : EulaType()
    object Custom : EulaType()

}
