/* Stand-in for the DKPlayer video player (com.dueeeke.videoplayer), which no registry serves: only the members this app calls. Playback goes to android.widget.VideoView (android.media.MediaPlayer). */
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

/** The ijkplayer decoder is native and not available here: playback uses the platform MediaPlayer. */
public class IjkPlayerFactory extends PlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
