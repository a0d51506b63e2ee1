package app.security

/** The delinquent card states for which the pay-now review records a payment promise (see ETransferInfoHandler). */
enum class BankCredentialType { PDQ, PD1, DISABLED_PD2, DISABLED_COLLECTIONS, DISABLED_RMPD }
