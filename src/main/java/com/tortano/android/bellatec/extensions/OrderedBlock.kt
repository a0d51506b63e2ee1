package com.tortano.android.bellatec.extensions

import com.tortano.android.bellatec.Publication

/**
 * Represents a block paired with its order.
 *
 * @property block The block itself.
 * @property order The order of the block.
 */
internal data class OrderedBlock(
    val block: Publication.Page.Cell.Block,
    val order: Int,
)
