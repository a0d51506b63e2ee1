/*
 * Closeable connection that prepares statements; inTransaction throws unless an implementation
 * overrides it.
 */
package app.sqlite

interface SqliteConnection : AutoCloseable {
  fun prepare(sql: String): SqliteStatement

  fun inTransaction(): Boolean = throw NotImplementedError("$this does not implement inTransaction().")
}
