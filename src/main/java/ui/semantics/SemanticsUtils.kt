/*
 * Fills accessibility collection and collection-item data for a semantics node. Explicit values
 * stored on the node or its parent are used when present. Otherwise, children flagged with z_2.H
 * are treated as a one-dimensional list. areSpaced then picks the orientation by comparing how far
 * those children spread in each packed coordinate.
 */
package ui.semantics

import accessibility.NodeInfo
import androidx.compose.ui.semantics.o_2
import androidx.compose.ui.semantics.u_2
import androidx.compose.ui.semantics.z_2
import geometry.PackedPoint
import kotlin.math.abs
import java.util.ArrayList

object SemanticsUtils {
    /**
     * Sums the absolute gaps between neighbours in list order and returns true only when the
     * low-bits total is smaller than the high-bits total; lists with fewer than two elements
     * return true. Example: positions (0,0), (100,10), (200,15) give totals 200 and 15, so the
     * result is true.
     */
    @JvmStatic
    fun areSpaced(elements: ArrayList<u_2>): Boolean {
        if (elements.size >= 2) {
            // absolute gaps between neighbours, packed as two floats (high and low 32 bits)
            val offsets1 =
                elements.zipWithNext { previous, next ->
                    val one = abs(
                        Float.fromBits((previous.g().position().packedValue shr 32).toInt()) -
                            Float.fromBits((next.g().position().packedValue shr 32).toInt())
                    )
                    val two = abs(
                        Float.fromBits((previous.g().position().packedValue and 0xffffffffL).toInt()) -
                            Float.fromBits((next.g().position().packedValue and 0xffffffffL).toInt())
                    )

                    // Repacks both gaps into one PackedPoint so the reduce below can combine them
                    // with add.
                    PackedPoint((one.toRawBits().toLong() shl 32) or (two.toRawBits().toLong() and 0xffffffffL))
                }
            val d1 = if (offsets1.size == 1) {
                offsets1.first()
            } else {
                offsets1.reduce { acc, elem -> acc.add(elem) }
            }
            // Equal totals fail the strict comparison, so a tie returns false.
            if (!(Float.fromBits((d1.packedValue and 0xffffffffL).toInt()) < Float.fromBits((d1.packedValue shr 32).toInt()))) {
                return false
            }
        }
        return true
    }

    /**
     * Prefers the node's own z_2.f_4 value and passes its a and b as the first two arguments.
     * Otherwise, when the node carries z_2.e_4, it counts the children flagged z_2.H and reports
     * them as a single row or a single column.
     */
    @JvmStatic
    fun setCollectionInfo(node: u_2, builder: NodeInfo) {
        val collectionInfo = o_2.a(node.k(), z_2.f_4)
        if (collectionInfo != null) {
            builder.setCollection(
                NodeInfo.CollectionData.of(
                    collectionInfo.a,
                    collectionInfo.b,
                    0,
                    false
                )
            )
            // Returning here keeps explicit info from being overwritten by the child-derived
            // values.
            return
        }
        val collectionChildren = ArrayList<u_2>()
        if (o_2.a(node.k(), z_2.e_4) !== null) {
            // Children come from u_2.j(4, node); only those flagged z_2.H are counted as items.
            val allChildren = u_2.j(
                4,
                node
            )
            for (i in allChildren.indices) {
                val child = allChildren[i]
                if (child.k().a.b(z_2.H)) {
                    collectionChildren.add(child)
                }
            }
        }
        // Nothing is set when no child qualifies. Example: three children spread more in the
        // high-bits coordinate give 1 and 3; otherwise they give 3 and 1.
        if (collectionChildren.isNotEmpty()) {
            val isHorizontal = SemanticsUtils.areSpaced(
                collectionChildren
            )
            builder.setCollection(
                NodeInfo.CollectionData.of(
                    if (isHorizontal) {
                        1
                    } else {
                        collectionChildren.size
                    },
                    if (isHorizontal) {
                        collectionChildren.size
                    } else {
                        1
                    },
                    0,
                    false
                )
            )
        }
    }

    /**
     * First sets item info from the node's own z_2.g_4 value. Then, if the parent carries z_2.e_4,
     * it may call setCollectionItem again with a position derived from the parent's z_2.H
     * children.
     */
    @JvmStatic
    fun setCollectionItemInfo(node: u_2, builder: NodeInfo) {
        val itemInfo = o_2.a(node.k(), z_2.g_4)
        if (itemInfo !== null) {
            builder.setCollectionItem(
                NodeInfo.ItemData.of(
                    itemInfo.a,
                    itemInfo.b,
                    itemInfo.c,
                    itemInfo.d,
                    node.k().i(z_2.H) { false }
                )

            )
        }
        val parent = node.l()
        val parentCollectionInfo = parent?.let { o_2.a(it.k(), z_2.e_4) }
        if (parent !== null && parentCollectionInfo !== null) {
            val indices = o_2.a(
                parent.k(),
                z_2.f_4
            )
            // Derivation is skipped only when the parent has a z_2.f_4 value with a negative a or
            // b; a missing value counts as in bounds.
            val indexOutOfBounds = indices !== null && (
                (
                    indices.a < 0
                    ) ||
                    (
                        indices.b < 0
                        )
                )
            if (!indexOutOfBounds) {
                // Only a node that is itself flagged z_2.H gets a derived position.
                if (node.k().a.b(z_2.H)) {
                    val collectionChildren = ArrayList<u_2>()
                    var itemIndex = 0
                    val allChildren = u_2.j(
                        4,
                        parent
                    )
                    for (i in allChildren.indices) {
                        val child = allChildren[i]
                        if (child.k().a.b(z_2.H)) {
                            collectionChildren.add(child)

                            // Counts flagged siblings with a smaller placeOrder, which gives this
                            // node's zero-based index; the node itself is never counted. Example:
                            // two earlier siblings give 2.
                            if (child.c.placeOrder < node.c.placeOrder
                            ) {
                                itemIndex += 1
                            }
                        }
                    }
                    if (collectionChildren.isNotEmpty()) {
                        val isHorizontal = SemanticsUtils.areSpaced(
                            collectionChildren
                        )
                        // In a horizontal layout the index goes in the third argument with 0
                        // first; otherwise it goes first with 0 third. Example: index 2 in a
                        // vertical layout yields (2, 1, 0, 1).
                        val rowCount = if (isHorizontal) {
                            0
                        } else {
                            itemIndex
                        }
                        builder.setCollectionItem(
                            NodeInfo.ItemData.of(
                                rowCount,
                                1,
                                if (isHorizontal) {
                                    itemIndex
                                } else {
                                    0
                                },
                                1, // our list items span only 1 cell
                                node.k().i(z_2.H) { false }
                            )
                        )
                    }
                }
            }
        }
    }
}
