/*
 * Exposes a ZalleRex, which implementers may return as null.
 */
package zallerex

interface ZalleRexSource {
    val zalleRex: ZalleRex?
}
