/*
 * Models a publication as data: Attributes holds its identifying and scheduling fields, and an
 * ordered list of Page values holds its layout. Each page places Cell.Block items on a Grid
 * through their origin, rowSpan and columnSpan, with optional header, footer and page number.
 * Video and center-video blocks wrap an ImageBlock and read their placement from it, so moving
 * such a block means changing its inner image. Only Attributes is Parcelable here, so it alone can
 * travel in a Bundle or Intent.
 */
package com.tortano.android.bellatec

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import kotlin.Pair as Pair2

data class Publication(
    val attributes: Attributes,
    val pages: List<Page>
) {


    data class Page(
        val grid: Grid,
        val content: Content,
        val header: Header?,
        val footer: Cell.Footer?,
        val pageNumber: Int?
    ) {

        interface Cell {
            /**
             * Placement contract for grid items; origin is nullable, so consumers must handle a
             * block without a position.
             */
            interface Block : Cell {
                val type: BlockType
                val origin: Pair2<Int, Int>?
                val rowSpan: Int
                val columnSpan: Int
            }
            enum class BlockType {
                IMAGE,
                CAROUSEL,
                VIDEO,
                CENTER_VIDEO
            }

            /**
             * origin defaults to null when omitted, while products and animations have no defaults
             * and must be passed, even if empty.
             */
            data class ImageBlock(
                override val rowSpan: Int,
                override val columnSpan: Int,
                override val origin: Pair2<Int, Int>? = null,
                val imageUrl: String,
                val products: List<ClickableProduct>,
                val animations: List<AnimationRegion>
            ) : Block {
                /**
                 * Fixed per class, so type always matches the concrete class and callers can
                 * branch on it.
                 */
                override val type: BlockType = BlockType.IMAGE
            }

            /**
             * Stores no placement of its own: all three placement values come from imageBlock, so
             * they cannot disagree with the image underneath.
             */
            data class CenterVideoBlock(
                val imageBlock: ImageBlock,
                val centerVideos: Map<String, List<ClickRegion>>,
                val clickRegions: List<ClickRegion>
            ) : Block {
                override val type: BlockType = BlockType.CENTER_VIDEO
                override val origin: Pair2<Int, Int>?
                    get() = imageBlock.origin
                override val rowSpan: Int
                    get() = imageBlock.rowSpan
                override val columnSpan: Int
                    get() = imageBlock.columnSpan
            }

            /**
             * Both parts are nullable, so a footer may carry a basebar, a disclaimer, both or
             * neither.
             */
            data class Footer(
                val basebar: Basebar?,
                val disclaimer: String?
            ) : Cell {

                data class Basebar(
                    val imageUrl: String,
                    val aspectRatio: Double,
                    val products: List<ClickableProduct> = emptyList()
                )
            }

            /**
             * Its spans are stored on the carousel itself, but reading origin with an empty images
             * list throws NoSuchElementException from first().
             */
            data class CarouselBlock(
                override val rowSpan: Int,
                override val columnSpan: Int,
                val images: List<ImageBlock>,
                val configuration: CarouselConfig
            ) : Block {
                override val type: BlockType = BlockType.CAROUSEL

                // A carousel sits where its first image sits.
                override val origin: Pair2<Int, Int>?
                    get() = images.first().origin
            }

            /**
             * Placement comes from imageBlock; an imageBlock with rowSpan 2 and columnSpan 3 makes
             * the video cover that same 2 by 3 area.
             */
            data class VideoBlock(
                val imageBlock: ImageBlock,
                val clickRegions: List<ClickRegion>,
                val videoRegions: List<VideoRegion>,
                val configuration: VideoPlayback
            ) : Block {
                override val type: BlockType = BlockType.VIDEO
                override val origin: Pair2<Int, Int>?
                    get() = imageBlock.origin
                override val rowSpan: Int
                    get() = imageBlock.rowSpan
                override val columnSpan: Int
                    get() = imageBlock.columnSpan
            }
        }

        /**
         * Blocks keep list order; nothing here checks that their grid areas don't overlap.
         */
        data class Content(
            val blocks: List<Cell.Block>
        )

        data class Header(
            val dummy: Int
        )
    }

    @Parcelize
    data class Attributes(
        val id: String,
        val title: String,
        val flyerTitle: String,
        val startDate: LocalDate,
        val endDate: LocalDate,
        val thumbnailUrl: String,
        val logoUrl: String,
        val storeId: String,
        val language: Language,
        val jobName: String,
        val category: String,
        val filters: FilterOptions? = null,
        val isBlockedFlyer: Boolean? = null
    ) : Parcelable
}
