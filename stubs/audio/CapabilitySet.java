// Stand-in for the media player's AudioCapabilities: the supported encodings and the max channel count.
package audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;

import java.util.Arrays;

public final class CapabilitySet {
    public final int[] encodings;
    public final int maxChannelCount;

    public CapabilitySet(int[] encodings, int maxChannelCount) {
        this.encodings = encodings.clone();
        Arrays.sort(this.encodings);
        this.maxChannelCount = maxChannelCount;
    }

    /** From the HDMI audio-plug intent; PCM 16-bit with 8 channels when unplugged or with no intent. */
    public static CapabilitySet fromIntent(Context context, Intent intent, media.AudioAttributesHolder audioAttributes,
            AudioDeviceInfo routedDevice) {
        int[] pcm = {AudioFormat.ENCODING_PCM_16BIT};
        // The audioAttributes and routedDevice arguments are ignored here, while media3's
        // AudioCapabilities uses them on newer Android to query direct playback support.
        if (intent == null || intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 0) {
            return new CapabilitySet(pcm, 8);
        }
        int[] encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
        return new CapabilitySet(encodings == null ? pcm : encodings,
                intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CapabilitySet && Arrays.equals(encodings, ((CapabilitySet) o).encodings)
                && maxChannelCount == ((CapabilitySet) o).maxChannelCount;
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(encodings) + maxChannelCount;
    }
}
