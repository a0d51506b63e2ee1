/*
 * Wraps an OtpApi so that callers reach it through api.
 */
package app.di2

class OtpServiceHolder(val api: OtpApi)
