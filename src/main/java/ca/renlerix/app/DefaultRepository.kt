package ca.renlerix.app

/** The repository that DefaultRepositoryProvider builds once the user settings are resolved; nothing reads from it. */
class DefaultRepository
