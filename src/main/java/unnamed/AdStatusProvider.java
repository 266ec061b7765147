/*
 * Reports whether an ad is loading or finished, and gives its resulting callback service.
 */
package unnamed;

public interface AdStatusProvider {
    boolean isFinished();

    CallbackService getResult();

    boolean isLoading();
}
