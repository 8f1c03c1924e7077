// Stand-in for Tencent LEB WebRTC (com.tencent.xbright.lebwebrtcsdk): periodic playback stats.
package com.tencent.xbright.lebwebrtcsdk;

/** A stats report; the stand-in never produces one (no media flows). */
public class LEBWebRTCStatsReport {
}
