/*
 * Closeable statement that steps through rows and reads typed columns; getBoolean treats a nonzero
 * column 0 as true.
 */
package app.sqlite

interface SqliteStatement : AutoCloseable {
  fun step(): Boolean

  fun reset()

  fun getLong(index: Int): Long

  fun getBoolean(): Boolean {
    return getLong(0) != 0L
  }

  fun getText(index: Int): String

  fun getColumnName(index: Int): String

  fun getColumnCount(): Int

  fun isNull(index: Int): Boolean
}
