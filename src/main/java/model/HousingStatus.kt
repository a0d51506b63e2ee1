package model

/** The cardholder's housing: own, rent, living with parents, dormitory or other. */
enum class HousingStatus {
    OWN, RENT, LWP, DORM, OTH,
}
