package ca.renlerix.app

object AppGlobals {
    @JvmField
    val appConfig = q0.g_2(false, -908457337, AppConfigContent())
}
