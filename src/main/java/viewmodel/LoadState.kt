package viewmodel

/** Where the card screen's payment status load stands. */
enum class LoadState { LOADING, SUCCESS, FAIL }
