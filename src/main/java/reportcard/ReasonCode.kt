package reportcard

/** Reason codes of a lost/stolen report: lost, stolen, and damaged (not received back). */
enum class ReasonCode {
    LS,
    ST,
    NR
}
