/*
 * Sealed base with four singleton outcomes, compared by identity since none holds data.
 */
package eula

sealed class EulaResult {
    object Accepted : EulaResult()

    object Declined : EulaResult()

    object Pending : EulaResult()

    object Unknown : EulaResult()

}
