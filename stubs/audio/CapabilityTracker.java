// Stand-in for the media player's AudioCapabilitiesReceiver: keeps the current capabilities and logs each change.
package audio;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.util.Log;

public class CapabilityTracker {
    public media.AudioAttributesHolder audioAttributes =
            new media.AudioAttributesHolder(AudioAttributes.USAGE_MEDIA, AudioAttributes.CONTENT_TYPE_UNKNOWN);
    public AudioDeviceInfo routedDevice;
    /** The last capabilities seen; null until the first change. */
    public CapabilitySet capabilities;

    public void onCapabilitiesChanged(CapabilitySet caps) {
        if (!caps.equals(capabilities)) {
            capabilities = caps;
            Log.d("CapabilityTracker", "Audio capabilities changed: max channels " + caps.maxChannelCount);
        }
    }
}
