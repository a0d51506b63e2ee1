/*
 * Single-method callback holding one no-argument action with no result.
 */
package app.sheet

interface ActionCallback {
    fun perform()
}
