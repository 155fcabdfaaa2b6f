/*
 * Immutable carrier of one touch packet; each field is set once in the constructor.
 */
package channels;

/** A touch packet for a platform view, field by field as the channel sends it. */
public class TouchEvent {
    public final int viewId;
    /**
     * The times are typed as Number, so any numeric box the decoder produced is accepted, and
     * readers convert it themselves.
     */
    public final Number downTime;
    public final Number eventTime;
    public final int action;
    public final int pointerCount;
    /**
     * The pointer data is kept as received, typed Object, so its layout is up to the code that
     * reads it.
     */
    public final Object rawPointerProperties;
    public final Object rawPointerCoords;
    public final int metaState;
    public final int buttonState;
    public final float xPrecision;
    public final float yPrecision;
    public final int deviceId;
    public final int edgeFlags;
    public final int source;
    public final int flags;
    /**
     * Unlike the int fields, the event id keeps the full 64-bit width.
     */
    public final long motionEventId;

    public TouchEvent(int viewId, Number downTime, Number eventTime, int action, int pointerCount, Object rawPointerProperties, Object rawPointerCoords,
            int metaState, int buttonState, float xPrecision, float yPrecision, int deviceId, int edgeFlags, int source, int flags, long motionEventId) {
        this.viewId = viewId;
        this.downTime = downTime;
        this.eventTime = eventTime;
        this.action = action;
        this.pointerCount = pointerCount;
        this.rawPointerProperties = rawPointerProperties;
        this.rawPointerCoords = rawPointerCoords;
        this.metaState = metaState;
        this.buttonState = buttonState;
        this.xPrecision = xPrecision;
        this.yPrecision = yPrecision;
        this.deviceId = deviceId;
        this.edgeFlags = edgeFlags;
        this.source = source;
        this.flags = flags;
        this.motionEventId = motionEventId;
    }
}
