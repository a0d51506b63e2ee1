package app.dranevex

/** Outcome of a forced password reset, as AccountRepository.forceReset reports it. */
interface ResetPasswordCallback {
    fun onSuccess(obj: Unit)

    fun onFailure(throwable: Throwable)
}
