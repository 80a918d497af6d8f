// Stand-in for the media player's Format: the fields a spatializer check reads.
package media;

public final class AudioFormatDescriptor {
    public final String sampleMimeType;
    public final int channelCount;
    /** -1 when unknown. */
    public final int sampleRate;

    public AudioFormatDescriptor(String sampleMimeType, int channelCount, int sampleRate) {
        this.sampleMimeType = sampleMimeType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }
}
