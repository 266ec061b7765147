/*
 * Decides how each decoded video frame is released. getReleaseAction turns a frame's timing into
 * an integer action code and fills the ReleaseTimeHolder with how early the frame is and, when
 * computed, a vsync-aligned release time. An int state from 0 to 3 controls how the first frames
 * are treated; setMode, setSurface and enable move it. releaseHelper holds the anchor, vsync and
 * speed data carried between calls. enable starts vsync sampling on it, and setSurface and
 * setPlaybackSpeed refresh its surface frame-rate hint.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Surface;

public final class VideoFrameScheduler {

    public final com.google.android.gms.internal.ads.h renderer;
    public final FrameTimingHelper releaseHelper;

    /**
     * Starts at 0. setMode maps 0 to 1 and 1 to 0 and caps other modes at 2. setSurface caps it at
     * 1. getReleaseAction reads it but never changes it.
     */
    public int state;
    public boolean started;
    public long startTimeUs;
    /**
     * -9223372036854775807L serves as the unset marker here. The first elapsedRealtimeUs seen
     * while started is recorded, and later frames compare against it to recognise the first frame.
     */
    public long firstFrameTime;
    public boolean hasSurface;
    /**
     * Set when a frame arrives with no surface, and cleared by setSurface; together with
     * hasSurface it drives shouldForceRelease.
     */
    public boolean pendingDrop;
    public float playbackSpeed;
    public AnalyticsSource clock;

    public VideoFrameScheduler(Context context, com.google.android.gms.internal.ads.h renderer) {
        this.renderer = renderer;
        this.releaseHelper = new FrameTimingHelper(context);
        this.state = 0;
        this.firstFrameTime = -9223372036854775807L;
        this.playbackSpeed = 1f;
        this.clock = AnalyticsSource.DEFAULT;
    }

    public void setMode(int mode) {
        if (mode == 0) {
            this.state = 1;
        } else if (mode == 1) {
            this.state = 0;
        } else {
            // Math.min can only lower the state, e.g. 3 becomes 2, while 0 or 1 stay unchanged.
            this.state = Math.min(this.state, 2);
        }
        this.releaseHelper.resetAdjustment();
    }

    public void enable() {
        this.started = true;
        // Kept in microseconds on the elapsedRealtime clock, so the state 3 check can measure time
        // since enable.
        this.startTimeUs = ArrayUtil.msToUs(SystemClock.elapsedRealtime());
        this.releaseHelper.started = true;
        this.releaseHelper.resetAdjustment();
        DisplayManager display = (DisplayManager) this.releaseHelper.context.getSystemService(Context.DISPLAY_SERVICE);
        FrameCallbackBase callback = null;
        if (display != null) {
            Choreographer choreographer;
            // A platform error here only disables vsync sampling; enable still finishes and frames
            // are released without vsync snapping.
            try {
                choreographer = Choreographer.getInstance();
            } catch (RuntimeException e) {
                SharedUtils.logWarnWithThrowable("VideoFrameReleaseHelper", "Vsync sampling disabled due to platform error", e);
                choreographer = null;
            }
            if (choreographer != null) {
                // API 33 and later get a separate refresh helper; either one becomes the sampler
                // whose vsync time and duration getReleaseAction reads.
                callback = Build.VERSION.SDK_INT >= 33
                        ? new DisplayRefreshHelperApi33(choreographer, display)
                        : new DisplayRefreshHelper(choreographer, display);
            }
        }
        this.releaseHelper.vsyncSampler = callback;
        if (callback != null) {
            callback.start();
        }
        this.releaseHelper.updateSurfaceFrameRate(false);
    }

    public void setSurface(Surface surface) {
        this.hasSurface = surface != null;
        this.pendingDrop = false;
        FrameTimingHelper helper = this.releaseHelper;
        // The frame-rate hint is cleared from the old surface before the switch, and is only
        // updated when the surface actually changes.
        if (helper.surface != surface) {
            helper.clearSurfaceFrameRate();
            helper.surface = surface;
            helper.updateSurfaceFrameRate(true);
        }
        this.state = Math.min(this.state, 1);
    }

    /**
     * True only for an output that is to be dropped, and only when the state is 3 or a frame
     * already arrived while no surface was set.
     */
    public boolean shouldForceRelease(boolean shouldDropOutput) {
        return shouldDropOutput
                && (state == 3
                || (pendingDrop && !hasSurface));
    }

    /**
     * Action codes: 3 comes from the early treatDroppedBuffersAsSkipped check or, without a
     * surface, a frame under 30 ms early. 0 comes from the state rules. 4 comes from renderer.y0
     * returning true. 2 means late by over 30 ms, 1 means at most 50 ms early, and 5 covers
     * everything else. positionHolder fields are reset to the unset marker first, so callers can
     * tell which values were computed.
     */
    public int getReleaseAction(long positionUs, long elapsedRealtimeUs, long outputStreamStartPositionUs, long videoPositionUs, boolean treatDroppedBuffersAsSkipped, boolean joiningDeadlineMs, long decodeDeadlineMs, long bufferReadAheadUs, ReleaseTimeHolder positionHolder) {
        positionHolder.earlyUs = -9223372036854775807L;
        positionHolder.releaseTimeNs = -9223372036854775807L;
        if (this.started && this.firstFrameTime == -9223372036854775807L) {
            this.firstFrameTime = elapsedRealtimeUs;
        }

        // Scales the media-time gap by speed: positionUs 1,100,000, elapsedRealtimeUs 1,000,000
        // and speed 2 give 50,000.
        long earlyUs = (long) ((positionUs - elapsedRealtimeUs) / (double) this.playbackSpeed);
        if (this.started) {
            // When started, the wall-clock time elapsed since outputStreamStartPositionUs is
            // subtracted, so the value shrinks as real time passes.
            earlyUs -= ArrayUtil.msToUs(SystemClock.elapsedRealtime()) - outputStreamStartPositionUs;
        }
        positionHolder.earlyUs = earlyUs;

        if (treatDroppedBuffersAsSkipped && !joiningDeadlineMs) {
            return 3;
        }

        if (this.hasSurface) {
            switch (this.state) {
                case 0:
                    if (this.started) {
                        return 0;
                    }
                    break;
                case 1:
                    return 0;
                case 2:
                    if (elapsedRealtimeUs >= videoPositionUs) {
                        return 0;
                    }
                    break;
                // Releases at once only after enable: the frame must not be the first, must be
                // over 30 ms late, and more than 100 ms must have passed since enable.
                case 3: {
                    long sinceStartUs = ArrayUtil.msToUs(SystemClock.elapsedRealtime()) - this.startTimeUs;
                    if (this.started) {
                        long firstFrame = this.firstFrameTime;
                        if (firstFrame != -9223372036854775807L && firstFrame != elapsedRealtimeUs
                                && earlyUs < -30000L && sinceStartUs > 100000L) {
                            return 0;
                        }
                    }
                    break;
                }
                default:
                    BoundsValidator.unexpectedState();
                    return 0;
            }

            // The first frame skips release-time adjustment and falls through to 5.
            if (this.started && elapsedRealtimeUs != this.firstFrameTime) {
                long systemTimeNs = System.nanoTime();
                FrameTimingHelper helper = this.releaseHelper;
                // A raw release time: now in nanoseconds plus earlyUs converted to nanoseconds.
                long adjustedReleaseTimeNs = positionHolder.earlyUs * 1000L + systemTimeNs;

                long lastUpdateUs = helper.lastPresentationTimeUs;
                // A new presentation time moves the anchor to the previous frame, so predictions
                // measure from the last released frame.
                if (positionUs != lastUpdateUs) {
                    helper.anchorFrameIndex = helper.lastFrameIndex;
                    helper.anchorReleaseTimeNs = helper.lastReleaseTimeNs;
                    helper.anchorPresentationTimeUs = lastUpdateUs;
                    helper.anchorVsyncOffsetNs = helper.vsyncOffsetNs;
                }

                long frameCount = helper.anchorFrameIndex;
                if (frameCount != -1L) {
                    float speed;
                    long predictionIntervalNs;
                    // With a frame duration, the prediction uses the frame count since the anchor
                    // times that duration. Without one, it uses the presentation-time gap in
                    // microseconds times 1000. Either result is divided by speed.
                    if (decodeDeadlineMs != -9223372036854775807L) {
                        speed = helper.playbackSpeed;
                        predictionIntervalNs = (bufferReadAheadUs - frameCount) * decodeDeadlineMs;
                    } else {
                        long elapsedSinceAnchorUs = positionUs - helper.anchorPresentationTimeUs;
                        speed = helper.playbackSpeed;
                        predictionIntervalNs = elapsedSinceAnchorUs * 1000L;
                    }
                    long predictedFrameTimeNs = helper.anchorReleaseTimeNs + (long) (predictionIntervalNs / speed);
                    // A raw time more than 20 ms from the prediction resets the anchor. Otherwise
                    // the smoother predicted time is used.
                    if (Math.abs(adjustedReleaseTimeNs - predictedFrameTimeNs) > 20_000_000L) {
                        helper.resetAdjustment();
                    } else {
                        adjustedReleaseTimeNs = predictedFrameTimeNs;
                    }
                }

                helper.lastFrameIndex = bufferReadAheadUs;
                helper.lastReleaseTimeNs = adjustedReleaseTimeNs;
                helper.lastPresentationTimeUs = positionUs;

                FrameCallbackBase sampler = helper.vsyncSampler;
                if (sampler != null) {
                    long vsyncTime = sampler.vsyncTimeNs;
                    long refreshRate = helper.vsyncSampler.vsyncDurationNs;
                    if (vsyncTime != -9223372036854775807L && refreshRate != -9223372036854775807L) {
                        // Snap the release time to the vsync before or after it, keeping a stable offset near the midpoint.
                        long sampledAfter = (adjustedReleaseTimeNs - vsyncTime) / refreshRate * refreshRate + vsyncTime;
                        long sampledBefore;
                        if (adjustedReleaseTimeNs <= sampledAfter) {
                            sampledBefore = sampledAfter - refreshRate;
                        } else {
                            sampledBefore = sampledAfter;
                            sampledAfter += refreshRate;
                        }
                        long thresholdNs = refreshRate / 2L;
                        long untilAfter = sampledAfter - adjustedReleaseTimeNs;
                        long sinceBefore = adjustedReleaseTimeNs - sampledBefore;
                        long diffNs = Math.abs(untilAfter - sinceBefore);
                        long margin;
                        // Near the midpoint (diff under a quarter period), the offset sign is
                        // chosen once and then kept from the anchor so the pick does not flip
                        // between frames. Between a quarter and half a period the offset is
                        // cleared. At half a period or more the anchor's offset is kept.
                        if (diffNs < thresholdNs) {
                            long quarterNs = refreshRate / 4L;
                            if (diffNs < quarterNs) {
                                margin = helper.anchorVsyncOffsetNs;
                                if (margin == 0L) {
                                    if (untilAfter < sinceBefore) {
                                        quarterNs = -quarterNs;
                                    }
                                    helper.vsyncOffsetNs = quarterNs;
                                    margin = quarterNs;
                                } else {
                                    helper.vsyncOffsetNs = margin;
                                }
                            } else {
                                margin = 0L;
                                helper.vsyncOffsetNs = margin;
                            }
                        } else {
                            margin = helper.anchorVsyncOffsetNs;
                            helper.vsyncOffsetNs = margin;
                        }
                        // Picks the earlier vsync when the time is closer to it, then moves 80% of
                        // a period earlier. Example: vsync 1,000,000, period 16,000,000, release
                        // 20,000,000 gives vsyncs 17,000,000 and 33,000,000, untilAfter 13,000,000
                        // and sinceBefore 3,000,000. With offset 0 the earlier vsync wins:
                        // 17,000,000 - 12,800,000 = 4,200,000.
                        adjustedReleaseTimeNs = (untilAfter + margin >= sinceBefore ? sampledBefore : sampledAfter) - refreshRate * 80L / 100L;
                    }
                }

                positionHolder.releaseTimeNs = adjustedReleaseTimeNs;
                // earlyUs is recomputed from the snapped release time, so the thresholds below see
                // the adjusted value.
                long actualEarlyUs = positionHolder.earlyUs = (adjustedReleaseTimeNs - systemTimeNs) / 1000L;

                if (this.renderer.y0(actualEarlyUs, elapsedRealtimeUs, joiningDeadlineMs, false)) {
                    return 4;
                }
                long updatedEarlyUs = positionHolder.earlyUs;
                // Late by more than 30 ms gives 2 unless joiningDeadlineMs is set. Up to 50 ms
                // early gives 1. Anything earlier falls to 5.
                if (updatedEarlyUs < -30_000L && !joiningDeadlineMs) {
                    return 2;
                }
                if (updatedEarlyUs <= 50_000L) {
                    return 1;
                }
            }
            return 5;
        }

        // No-surface path: renderer.y0 is called with its last argument true and the unadjusted
        // earlyUs.
        if (this.renderer.y0(earlyUs, elapsedRealtimeUs, joiningDeadlineMs, true)) {
            return 4;
        }

        if (this.started && positionHolder.earlyUs < 30_000L) {
            return 3;
        }

        // Marks that a frame went unhandled without a surface, so shouldForceRelease can report
        // true for dropped output until a surface is set.
        this.pendingDrop = true;
        return 5;
    }

    public void setPlaybackSpeed(float playbackSpeed) {
        // Speed must be positive. An unchanged speed returns early so the surface frame-rate hint
        // is not recomputed.
        Assertions.checkArgument(playbackSpeed > 0.0F);
        if (playbackSpeed == this.playbackSpeed) {
            return;
        }
        this.playbackSpeed = playbackSpeed;
        FrameTimingHelper helper = this.releaseHelper;
        helper.playbackSpeed = playbackSpeed;
        helper.updateSurfaceFrameRate(false);
    }

}
