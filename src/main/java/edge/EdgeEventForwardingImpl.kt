package edge

/**
 * Forwarding of analytics events to Adobe Edge. The authorization screen switches it with the
 * remote flag featureFlagAdobeIntegration_Android.
 */
class EdgeEventForwardingImpl {
    var featuresFlags: Boolean = false
}
