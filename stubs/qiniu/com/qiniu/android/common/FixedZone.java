// Stands in for the Qiniu Android SDK's upload regions (com.qiniu.android.common.FixedZone). The real SDK
// (qiniu-android-sdk 7.3.15 is served) wires each zone to Qiniu's own upload hosts, which can't be reached
// here; the stand-in UploadManager sends every zone's uploads to the backend stand-in instead.
package com.qiniu.android.common;

public final class FixedZone {
    /** South China. */
    public static final FixedZone zone2 = new FixedZone("z2");

    private final String region;

    private FixedZone(String region) {
        this.region = region;
    }

    @Override
    public String toString() {
        return region;
    }
}
