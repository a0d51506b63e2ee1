package app.networking

import android.content.Context
import app.di2.OtpApi
import app.di2.OtpServiceHolder
import ca.renlerix.retail.common.data.networking.ServiceFactory
import javax.inject.Provider

/** The OTP API (validate-otp-code) on the retail sign-in API's base URL, in its holder (PresenterFactory's first input). */
class ServiceHolderProvider(
    private val contextProvider: Provider<out Context>,
    private val serviceFactory: Provider<ServiceFactory>
) : Provider<Any> {
    override fun get(): Any = OtpServiceHolder(
        serviceFactory.get().createService(contextProvider.get().getString(2132019209), OtpApi::class.java, true)
    )
}
