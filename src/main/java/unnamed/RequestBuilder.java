/*
 * Turns RequestArgs into a Response2 through a single method.
 */
package unnamed;

public interface RequestBuilder {
    Response2 buildRequest(RequestArgs args);
}
