/*
 * Tracks which cells of a fixed rows-by-columns grid are taken and finds where a rectangular span
 * can go next. A caller asks findAvailableIndex (row-first scan) or findAvailableIndexHorizontally
 * (column-first scan) for a top-left cell whose whole span is free, then passes that cell to
 * markUsed. Nothing is claimed until markUsed runs, so skipping it lets the next search return the
 * same spot.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AllocatedGrid(
    val rows: Int,
    val columns: Int,
    var occupiedIndices: Array<BooleanArray> = Array(rows) { BooleanArray(columns) }
) {
    // True only if every cell the span would cover from atIndex is free; the span must lie inside
    // the grid or the array access throws.
    private fun canPlaceSpan(span: GridSpan, atIndex: GridIndex): Boolean {
        for (row in atIndex.row until atIndex.row + span.spannedRows) {
            for (col in atIndex.column until atIndex.column + span.spannedColumns) {
                if (occupiedIndices[row][col]) return false
            }
        }
        return true
    }

    // Checks the same cells as canPlaceSpan column by column, so its answer is the same.
    private fun canPlaceSpanHorizontally(span: GridSpan, atIndex: GridIndex): Boolean {
        for (col in atIndex.column until atIndex.column + span.spannedColumns) {
            for (row in atIndex.row until atIndex.row + span.spannedRows) {
                if (occupiedIndices[row][col]) return false
            }
        }
        return true
    }

    private fun spanToIndices(span: GridSpan, startingAt: GridIndex): List<GridIndex> {
        val endRow = startingAt.row + span.spannedRows
        val endColumn = startingAt.column + span.spannedColumns

        val items = mutableListOf<GridIndex>()

        for (row in startingAt.row until endRow) {
            for (column in startingAt.column until endColumn) {
                val gridIndex = GridIndex(row, column)
                items.add(gridIndex)
            }
        }

        return items
    }

    // Returns the first top-left cell in row-major order where the span fits. For example, in a
    // 3x3 grid with row 0 full, a 2x2 span skips row 0 and is tried first at (1,0). A span larger
    // than the grid makes the loop range empty, and if nothing fits the result falls back to (0,0)
    // even when that cell is taken.
    fun findAvailableIndex(span: GridSpan): GridIndex {
        for (row in 0..rows - span.spannedRows) {
            // Skip rows that are already fully occupied
            if (occupiedIndices[row].all { it }) continue
            for (col in 0..columns - span.spannedColumns) {
                if (!occupiedIndices[row][col]) {
                    val gridIndex = GridIndex(row, col)
                    if (canPlaceSpan(span, gridIndex)) {
                        return gridIndex
                    }
                }
            }
        }

        return GridIndex(0, 0)
    }

    fun findAvailableIndexHorizontally(span: GridSpan): GridIndex {
        for (col in 0..columns - span.spannedColumns) {
            // Skip columns that are already fully occupied
            if (occupiedIndices.all { it[col] }) continue
            for (row in 0..rows - span.spannedRows) {
                if (!occupiedIndices[row][col]) {
                    val gridIndex = GridIndex(row, col)
                    if (canPlaceSpanHorizontally(span, gridIndex)) {
                        return gridIndex
                    }
                }
            }
        }

        return GridIndex(0, 0)
    }

    // Marks every cell of the span as taken; a span running past the grid edge throws.
    fun markUsed(span: GridSpan, atIndex: GridIndex) {

        val indices = spanToIndices(span, atIndex)
        for (index in indices) {
            occupiedIndices[index.row][index.column] = true
        }
    }
}
