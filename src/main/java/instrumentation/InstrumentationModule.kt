package instrumentation

/**
 * Has no members; the app component is built with an instance of it.
 */
class InstrumentationModule
