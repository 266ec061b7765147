/*
 * Estimates a video frame rate from successive presentation timestamps and reports changes to a
 * FrameRateListener. Each onNextFrame feeds the current FrameDurationMatcher. While that matcher
 * is out of sync, a candidate matcher is seeded with the previous and current timestamps, and once
 * the candidate syncs the two swap roles. After each frame, updateFrameRate derives a rate from
 * the synced matcher's mean matching duration, or falls back to formatFrameRate, and notifies the
 * listener only when the change is large enough.
 */
package unnamed;

public final class FrameRateEstimator {
   public final FrameRateListener listener;
   public long lastFramePresentationTimeNs;
   public float formatFrameRate;
   public float frameRate;
   public FrameDurationMatcher currentMatcher;
   public FrameDurationMatcher candidateMatcher;
   public boolean candidateMatcherActive;
   public int framesWithoutSyncCount;
   public long frameCount;

   public FrameRateEstimator(FrameRateListener listener) {
      this.listener = listener;
      this.currentMatcher = new FrameDurationMatcher();
      this.candidateMatcher = new FrameDurationMatcher();
      // Long.MIN_VALUE + 1 marks that no frame has been seen yet, and -1 marks both rates as
      // unknown.
      this.lastFramePresentationTimeNs = -9223372036854775807L;
      this.formatFrameRate = -1.0F;
      this.frameRate = -1.0F;
   }

   public final void onNextFrame(long presentationTimeNs) {
      // A repeated timestamp is ignored entirely, so the frame count and the matchers advance only
      // on distinct times.
      if (presentationTimeNs == this.lastFramePresentationTimeNs) {
         return;
      }
      this.frameCount += 1L;
      this.currentMatcher.onNextFrame(presentationTimeNs);
      boolean synced = this.currentMatcher.isSynced();
      if (synced) {
         this.candidateMatcherActive = false;
      } else if (this.lastFramePresentationTimeNs != -9223372036854775807L) {
         if (this.candidateMatcherActive) {
            FrameDurationMatcher candidate = this.candidateMatcher;
            long frames = candidate.frameCount;
            // Restart the candidate when its latest frame was flagged as an outlier.
            if (frames == 0L ? false : candidate.outlierFlags[(int) ((frames + -1L) % 15L)]) {
               this.candidateMatcher.reset();
               this.candidateMatcher.onNextFrame(this.lastFramePresentationTimeNs);
            }
         } else {
            // A fresh candidate is seeded with the previous timestamp, so once the current one is
            // added it already has one interval to measure.
            this.candidateMatcher.reset();
            this.candidateMatcher.onNextFrame(this.lastFramePresentationTimeNs);
         }
         this.candidateMatcherActive = true;
         this.candidateMatcher.onNextFrame(presentationTimeNs);
      }
      // The matchers are swapped rather than copied: the old current one becomes the idle
      // candidate and is reset before it is next seeded.
      if (this.candidateMatcherActive && this.candidateMatcher.isSynced()) {
         FrameDurationMatcher previous = this.currentMatcher;
         this.currentMatcher = this.candidateMatcher;
         this.candidateMatcher = previous;
         this.candidateMatcherActive = false;
      }
      this.lastFramePresentationTimeNs = presentationTimeNs;
      // Counts consecutive frames on which the current matcher is unsynced, dropping to 0 on any
      // synced frame; updateFrameRate uses it to delay falling back to an unknown rate.
      this.framesWithoutSyncCount = !this.currentMatcher.isSynced() ? this.framesWithoutSyncCount + 1 : 0;
      this.updateFrameRate();
   }

   public final long getFrameDurationNs() {
      if (this.currentMatcher.isSynced()) {
         FrameDurationMatcher matcher = this.currentMatcher;
         long matchingFrames = matcher.matchingFrameCount;
         if (matchingFrames == 0L) {
            return 0L;
         }
         // Returns the mean duration per matching frame, so 2,000,000,000 ns over 60 frames gives
         // 33,333,333 ns. A synced matcher with no matching frames gives 0, and an unsynced one
         // gives the no-value marker.
         return matcher.matchingDurationNs / matchingFrames;
      }
      return -9223372036854775807L;
   }

   public final void updateFrameRate() {
      boolean synced = this.currentMatcher.isSynced();
      float estimate;
      if (synced) {
         FrameDurationMatcher matcher = this.currentMatcher;
         long matchingFrames = matcher.matchingFrameCount;
         // The rate is 1e9 divided by the mean duration in ns, so 33,333,333 ns gives about 30.0
         // fps. The mean comes from long division, which drops the remainder, and zero matching
         // frames divides by 0.0 and yields Infinity.
         estimate = (float) (1.0E9D / (matchingFrames != 0L ? matcher.matchingDurationNs / matchingFrames : 0L));
      } else {
         estimate = this.formatFrameRate;
      }

      float current = this.frameRate;
      if (estimate != current) {
         float threshold = 1.0F;
         if (estimate != -1.0F && current != -1.0F) {
            // After at least five seconds of matched duration, changes of 0.1 fps are reported
            // instead of 1 fps, so 29.97 to 30.2 is reported only past that point.
            if (synced && this.currentMatcher.matchingDurationNs >= 5000000000L) {
               threshold = 0.1F;
            }

            if (!(Math.abs(estimate - current) >= threshold)) {
               return;
            }
         } else if (estimate == -1.0F && this.framesWithoutSyncCount < 30) {
            return;
         }

         this.frameRate = estimate;
         this.listener.onFrameRateChanged(estimate);
      }

   }
}
