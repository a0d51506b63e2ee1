/*
 * Single-method contract for reacting to a back press, reporting the outcome as a Boolean.
 */
package app.navigation.logging

interface BackPressHandler {
    fun onBackPressed(): Boolean
}
