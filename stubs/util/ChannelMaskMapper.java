// Stand-in for the media player's Util: the SDK level and channel count to output channel mask.
package util;

import android.os.Build;

public final class ChannelMaskMapper {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private ChannelMaskMapper() {
    }

    public static int getChannelMask(int channelCount) {
        switch (channelCount) {
            case 1:
                return 4;
            case 2:
                return 12;
            case 3:
                return 28;
            case 4:
                return 204;
            case 5:
                return 220;
            case 6:
                return 252;
            case 7:
                return 1276;
            case 8:
                return 6396;
            case 10:
                return sdkInt >= 32 ? 737532 : 0;
            case 12:
                return sdkInt >= 32 ? 743676 : 0;
            default:
                return 0;
        }
    }
}
