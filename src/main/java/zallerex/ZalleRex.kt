package zallerex

/**
 * The state that a [ZalleRexSource] hands out.
 */
interface ZalleRex
