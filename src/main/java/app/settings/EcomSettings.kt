package app.settings

/**
 * The e-commerce settings that the store mapping is given; the mapping reads none of them yet.
 */
class EcomSettings
