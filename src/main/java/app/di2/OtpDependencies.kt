/*
 * Bundles the OTP service holder with a Gigya client for injection.
 */
package app.di2

import app.gigya.GigyaClient

class OtpDependencies(
    val otpNetworkClient: OtpServiceHolder,
    val gigyaClient: GigyaClient
)
