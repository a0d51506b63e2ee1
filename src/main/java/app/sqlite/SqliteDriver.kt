package app.sqlite

/**
 * Encapsulates access to a SQLite binding implementation.
 */
interface SqliteDriver {
  fun open(path: String): SqliteConnection

  /**
   * Reports false unless a driver overrides it.
   */
  fun usesWal(): Boolean = false
}
