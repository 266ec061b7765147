/*
 * A thin BaseSession subclass that only passes its request upward.
 */
package unnamed;

public final class SessionWrapper extends BaseSession {
    public SessionWrapper(GeneratedMessageBase request) {
        super(request);
    }
}
