// Stand-in for the media player's AudioAttributes: usage and content type, built into the platform attributes once.
package media;

import android.media.AudioAttributes;

public final class AudioAttributesHolder {
    public final int usage;
    public final int contentType;
    private PlatformAttributes platformAttributes;

    public AudioAttributesHolder(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }

    public synchronized PlatformAttributes getPlatformAttributes() {
        if (platformAttributes == null) {
            // Unlike media3, flags, capture policy and spatialization are never set here.
            platformAttributes = new PlatformAttributes(
                    new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build());
        }
        return platformAttributes;
    }

    /** The built platform attributes. */
    public static final class PlatformAttributes {
        public final AudioAttributes audioAttributes;

        PlatformAttributes(AudioAttributes audioAttributes) {
            this.audioAttributes = audioAttributes;
        }
    }
}
