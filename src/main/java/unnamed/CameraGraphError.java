/*
 * Represents a camera graph error status named GRAPH_ERROR. It carries the camera error code and
 * whether a retry will be attempted, and prints both fields.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class CameraGraphError extends GraphStatus {
   public final int cameraError;
   public final boolean willAttemptRetry;

   public CameraGraphError(int cameraError, boolean willAttemptRetry) {
      super("GRAPH_ERROR");
      this.cameraError = cameraError;
      this.willAttemptRetry = willAttemptRetry;
   }

   @Override
   @NonNull
   public final String toString() {
      // The code is printed through CameraErrors.describe rather than as a raw int.
      return (new StringBuilder(name)).append("(cameraError=").append((Object) CameraErrors.describe(this.cameraError)).append(", willAttemptRetry=").append(this.willAttemptRetry).append(')').toString();
   }
}
