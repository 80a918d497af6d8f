// Stand-in for Firebase sessions' SessionEvent.
package P5;

public final class I_2 {
    public final String eventType;
    public final String sessionId;
    public final long timestampUs;

    public I_2(String eventType, String sessionId, long timestampUs) {
        this.eventType = eventType;
        this.sessionId = sessionId;
        this.timestampUs = timestampUs;
    }
}
