package unnamed;

/**
 * The stages of a thumbnail request, in order. The request's stage reference holds the last one
 * reached, so a deadline or failure shows where generation stopped.
 */
public enum NativeTraceNames {
    nativeAdmission,
    nativeUnsupported,
    nativeSource,
    nativeMetadata,
    nativeSourceBounds,
    nativeFrame,
    nativeFrameBounds,
    nativeEncode,
    nativeDelivery
}
