/*
 * Contract for a video frame output driven by a player. The output is configured with a track
 * format and effects, given a Surface or cleared, and prepared, started, stopped, flushed, reset
 * and released. It is also asked to render at a position or to queue frames to a handler. Only
 * render declares a checked exception, zzafc, which callers must handle.
 */
package unnamed;

import android.view.Surface;

import com.google.android.gms.internal.ads.zzafc;

import java.util.List;

public interface PlayerOutput {
    void setEffects(List effects);

    boolean configure(TrackFormat format);

    boolean isReady();

    boolean checkReady(boolean flag);

    void stop();

    void start();

    void reset();

    void setJoiningMode(boolean enabled);

    void render(long positionUs, long elapsedRealtimeUs) throws zzafc;

    void setMode(int mode);

    void prepare();

    void release();

    void setStreamOffset(long offset);

    void setOutputSurface(Surface surface, SurfaceSize size);

    void clearSurface();

    void setFrameMetadataListener(FrameMetadataListener listener);

    void setPlaybackSpeed(float speed);

    Surface getSurface();

    void flush();

    void setListener(OutputListener listener);

    void setRenderFirstFrame(boolean enabled);

    void onInputStreamChanged(TrackFormat format, long offset, int type, List effects);

    boolean queueFrame(long timestamp, FrameHandler handler);

    boolean isPlaying();
}
