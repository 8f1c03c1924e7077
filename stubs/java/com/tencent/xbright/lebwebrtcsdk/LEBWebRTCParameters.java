// Stand-in for Tencent LEB WebRTC (com.tencent.xbright.lebwebrtcsdk): playback settings.
package com.tencent.xbright.lebwebrtcsdk;

/** Settings of one WebRTC pull; the field names are the SDK's (including its spellings). */
public class LEBWebRTCParameters {
    public String mStreamUrl;
    public boolean mEnableHwDecode;
    public boolean mDisableEncryption;
    public boolean mEnableSEICallback;
    public boolean mEnableAudioJitterBufferFastAccelerate;
    public int mStatsReportPeriodInMs;
    public int mLoggingSeverity;
    public int mConnectoionTimeoutInMs;
    public int mAudioJitterBufferMaxPackets;
    public double mDefaultVolume;

    /** Replaces the stream to pull on the next startPlay. */
    public void setStreamUrl(String streamUrl) {
        this.mStreamUrl = streamUrl;
    }
}
