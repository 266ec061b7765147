/*
 * A single-method contract that turns an OutputSink into a RequestSpec.
 */
package unnamed;

public interface RequestFactory {
    RequestSpec buildRequest(OutputSink sink);
}
