/*
 * Receives a task result on success or a Status2 on failure.
 */
package unnamed;

public interface TaskCallback {
   Object onSuccess(Object result);

   void onError(Status2 status);
}
