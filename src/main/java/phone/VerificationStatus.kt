package phone

/** A notify-me phone's verification states that keep the verify card shown (selectedPhones' verificationStatus). */
enum class VerificationStatus {
    SENT, PENDING, EXPIRED, FAILED, DECLINED
}
