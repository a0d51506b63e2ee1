/*
 * execute prepares a statement, steps it once and closes it; throwSqlError always throws an
 * SQLException.
 */
package app.sqlite

import android.database.SQLException

fun SqliteConnection.execute(sql: String) {
  prepare(sql).use { it.step() }
}

fun throwSqlError(code: Int, message: String?): Nothing {
  // For example, code 1 with message "x" gives "Error code: 1, message: x".
  val messageBuilder = buildString {
    append("Error code: $code")
    if (message != null) {
      append(", message: $message")
    }
  }
  throw SQLException(messageBuilder)
}
