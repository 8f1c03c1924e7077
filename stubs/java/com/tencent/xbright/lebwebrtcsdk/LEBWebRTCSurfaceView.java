// Stand-in for Tencent LEB WebRTC (com.tencent.xbright.lebwebrtcsdk): the fast-live player view.
// No WebRTC engine runs here: it creates the local offer and accepts the answer, but no media
// ever arrives, so first-packet / first-frame events never fire.
package com.tencent.xbright.lebwebrtcsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * {@link #startPlay} creates a receive-only SDP offer for the configured stream and reports it
 * through onEventOfferCreated (the app signals it and hands back the answer);
 * {@link #setRemoteSDP} completes the handshake with onEventConnected. Events are posted to the
 * main thread. After {@link #release} nothing is reported.
 */
public class LEBWebRTCSurfaceView extends SurfaceView {

    public LEBWebRTCParameters mLEBWebRTCParameters;
    private LEBWebRTCEvents events;
    private boolean playing;
    private int scaleType;

    public LEBWebRTCSurfaceView(Context context) {
        super(context);
    }

    public LEBWebRTCSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the settings and the event receiver (the SDK's own spelling). */
    public void initilize(LEBWebRTCParameters parameters, LEBWebRTCEvents events) {
        this.mLEBWebRTCParameters = parameters;
        this.events = events;
    }

    /** Starts a pull: creates and reports the local offer. */
    public void startPlay() {
        final LEBWebRTCEvents target = events;
        if (target == null || mLEBWebRTCParameters == null) return;
        playing = true;
        final String offer = "v=0\r\n"
                + "o=- " + System.currentTimeMillis() + " 2 IN IP4 127.0.0.1\r\n"
                + "s=-\r\n"
                + "t=0 0\r\n"
                + "a=group:BUNDLE 0 1\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n"
                + "c=IN IP4 0.0.0.0\r\n"
                + "a=mid:0\r\n"
                + "a=recvonly\r\n"
                + "a=rtpmap:111 opus/48000/2\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\n"
                + "c=IN IP4 0.0.0.0\r\n"
                + "a=mid:1\r\n"
                + "a=recvonly\r\n"
                + "a=rtpmap:96 H264/90000\r\n";
        post(() -> {
            if (events == target && playing) target.onEventOfferCreated(offer);
        });
    }

    /** Applies the answer from signalling; the connection then counts as established. */
    public void setRemoteSDP(String sdp) {
        final LEBWebRTCEvents target = events;
        if (target == null || !playing || sdp == null || sdp.isEmpty()) return;
        post(() -> {
            if (events == target && playing) target.onEventConnected();
        });
    }

    public void pausePlay() {
        playing = false;
    }

    public void stopPlay() {
        playing = false;
    }

    /** Ends the session for good; no more events. */
    public void release() {
        playing = false;
        events = null;
    }

    /** Fit (0) or fill (1) of the picture in the view. */
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }
}
