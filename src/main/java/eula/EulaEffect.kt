/*
 * Sealed base with five stateless singleton subtypes, so a `when` can list every case.
 */
package eula

sealed class EulaEffect {
    object ShowDialog : EulaEffect()
    object NavigateBack : EulaEffect()
    object OpenPdf : EulaEffect()
    object ShowToast : EulaEffect()
    object Finish : EulaEffect()
}
