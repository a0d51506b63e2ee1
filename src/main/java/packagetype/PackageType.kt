package packagetype

/** The kind of an automotive package. */
enum class PackageType {
    TIRES_AND_WHEELS
}
