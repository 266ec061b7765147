/*
 * Callback interface for player events in which every method has an empty default body, so an
 * implementer overrides only the events it needs; onError alone receives no Player.
 */
package unnamed;

public interface PlayerEventListener {

  default void onVolumeChanged(Player player, int percent) {}

  default void onBufferUpdate(Player player, long id, int state, int percent) {}

  default void onSeekStarted(Player player, long id, long position) {}

  default void onSeekCompleted(Player player, long id, long position) {}

  default void onPositionUpdate(Player player, long id) {}

  default void onStarted(Player player) {}

  default void onStopped(Player player) {}

  default void onPlaybackEnded(Player player) {}

  default void onRendered(Player player, long trackId, RenderInfo renderInfo) {}

  default void onDecoded(Player player, long id, DataBuffer sourceInput) {}

  default void onError(PlaybackError error) {}

  default void onTrackSelected(Player player, long id, CueInfo cueInfo) {}

  default void onDataLoaded(Player player, long cid, DataBuffer mediaSegment) {}
}
