// Stand-in for ijkplayer (tv.danmaku.ijk.media.player): log level constants.
package tv.danmaku.ijk.media.player;

/** ijkplayer; only its log level constant is used. */
public final class IjkMediaPlayer {
    public static final int IJK_LOG_SILENT = 8;

    private IjkMediaPlayer() {
    }
}
