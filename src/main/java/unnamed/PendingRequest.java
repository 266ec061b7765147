/*
 * Interface for a cancellable, forkable request exposing its readiness, result, callback and
 * source nodes.
 */
package unnamed;

public interface PendingRequest {
    RequestResult getResult();

    boolean isReady();

    PendingRequest fork();

    RequestNode getCallback();

    RequestNode getSource();

    void cancel();
}
