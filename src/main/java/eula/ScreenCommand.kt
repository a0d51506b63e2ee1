/*
 * Sealed base with four stateless singleton commands, distinguished only by their type.
 */
package eula

sealed class ScreenCommand {
    object Start : ScreenCommand()

    object Stop : ScreenCommand()

    object Pause : ScreenCommand()

    object Resume : ScreenCommand()

}
