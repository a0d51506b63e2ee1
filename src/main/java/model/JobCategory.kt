package model

/** The cardholder's job category; its toString() is the code stored on the cardholder record. */
enum class JobCategory {
    GUARD, SABBATICAL, DRIVER, PARENTLEAV, MEDICAL, OFFICE, STUDENT, MANAGER, TRADES, MILITARY, LABOURER,
    STUDNTCOOP, PROFESSION, OWNER, RETAIL, SERVICE, REPAIRER, INTERNSHIP, FACTORY, SALES, OTHER,
}
