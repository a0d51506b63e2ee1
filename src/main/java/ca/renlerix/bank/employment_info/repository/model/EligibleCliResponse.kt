package ca.renlerix.bank.employment_info.repository.model

/** checkEligibleCLI's answer: its arrival means the card may ask for a credit limit increase. */
class EligibleCliResponse
