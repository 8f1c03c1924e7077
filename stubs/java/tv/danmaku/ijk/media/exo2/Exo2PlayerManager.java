// Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2): the ExoPlayer back end.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/** The ExoPlayer back end, selectable through PlayerFactory. */
public class Exo2PlayerManager implements IPlayerManager {
}
