/*
 * Models a load result as loading, success carrying data, empty, or error.
 */
package ca.renlerix.retail.compose.components

/**
 * Because T is covariant, the data-free objects typed LoadState<Nothing> can be used wherever any
 * LoadState<T> is expected.
 */
sealed class LoadState<out T> {

    data object LoadingState: LoadState<Nothing>() {
        override fun toString(): String {
            return "Loading"
        }
    }

    /**
     * toString embeds the data's own toString, e.g. Success(data=[a, b]).
     */
    data class SuccessState<T>(val data: T): LoadState<T>() {
        override fun toString(): String {
            return "Success(data=$data)"
        }
    }
    data object EmptyState: LoadState<Nothing>() {
        override fun toString(): String {
            return "EmptyData"
        }
    }
    data object ErrorState: LoadState<Nothing>() {
        override fun toString(): String {
            return "Error"
        }
    }
}
