/*
 * Resumes with a result and exposes an nk0 context.
 */
package unnamed;

public interface uj0<T> {
    nk0 getContext();

    void resumeWith(Object result);

}
