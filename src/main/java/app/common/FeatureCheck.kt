/*
 * Gives implementers one read-only flag saying whether something is on.
 */
package app.common

interface FeatureCheck {
    val isEnabled: Boolean
}
