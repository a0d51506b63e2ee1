/*
 * Casts its argument to String; a null or non-String argument throws.
 */
package otp.widget

class PassThroughFunction : (Any?) -> String {
    override fun invoke(arg1: Any?): String {
        return arg1 as String
    }
}
