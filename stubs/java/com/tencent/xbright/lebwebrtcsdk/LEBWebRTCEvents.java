// Stand-in for Tencent LEB WebRTC (com.tencent.xbright.lebwebrtcsdk): player event callbacks.
package com.tencent.xbright.lebwebrtcsdk;

import java.nio.ByteBuffer;

/** Events of a WebRTC pull, in the order they happen in a working session. */
public interface LEBWebRTCEvents {

    /** States a failed connection is reported with. */
    enum ConnectionState {
        NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED
    }

    void onEventOfferCreated(String sdp);

    void onEventConnected();

    void onEventConnectFailed(ConnectionState state);

    void onEventDisconnect();

    void onEventFirstPacketReceived(int mediaType);

    void onEventFirstFrameRendered();

    void onEventSEIReceived(ByteBuffer data);

    void onEventStatsReport(LEBWebRTCStatsReport stats);

    void onEventResolutionChanged(int width, int height);
}
