package otp.widget

import functions.OneArgFunction

class PassThroughFunction : OneArgFunction {
    override fun invoke(arg1: Any?): Any? {
        // Returns the argument unchanged; a null or non-String argument throws.
        return arg1 as String
    }
}
