package base

/**
 * Base of the activities that inflate and bind their own views; injected like every
 * [InjectableActivity] before it is created.
 */
abstract class BaseBindingActivity : InjectableActivity()
