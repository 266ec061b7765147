/*
 * Plain mutable retry fields with no logic, so updaters must keep them consistent.
 */
package unnamed;

public final class RetryState {
   public boolean exhausted;
   public int delayMs;
   public int maxAttempts;
   public int attempts;
}
