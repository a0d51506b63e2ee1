/*
 * Exposes a version number read afresh from ModifierActionComposable on every access.
 */
package app.sdk.version

object VersionProvider {
    val version: Int
        get() = ModifierActionComposable.getVersion()
}
