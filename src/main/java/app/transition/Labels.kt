/*
 * Mutable holder of three optional labels, each null until assigned.
 */
package app.transition

class Labels {
    var third: String? = null
    var second: String? = null
    var first: String? = null
}
