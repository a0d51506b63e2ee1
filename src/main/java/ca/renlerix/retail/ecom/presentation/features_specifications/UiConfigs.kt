package ca.renlerix.retail.ecom.presentation.features_specifications

/**
 * The look the features and specifications screens are drawn with; the app's default look
 * needs no settings.
 */
class UiConfigs
