/* Stand-in for the DKPlayer video player (com.dueeeke.videoplayer), which no registry serves: only the members this app calls. Playback goes to android.widget.VideoView (android.media.MediaPlayer). */
package com.dueeeke.videoplayer.player;

/**
 * Names the decoder a VideoView plays with. Only the platform's MediaPlayer is available here, so every
 * factory leads to it.
 */
public abstract class PlayerFactory {
}
