/*
 * A scoped coroutine that delivers its outcome to a completion continuation. The outcome is
 * delivered through an interception step after completion, or directly after a resume. That
 * continuation also serves as the caller frame, but only when it implements the frame interface.
 */
package unnamed;

public class CoroutineContinuation extends CoroutineBase implements CallerFrameProvider
{
    public final Continuation completion;

    public CoroutineContinuation(final Continuation completion, final CoroutineEnvironment environment) {
        super(environment, true);
        this.completion = completion;
    }

    @Override
    public final boolean isScoped() {
        return true;
    }

    public void onAbort() {
    }

    @Override
    public final CallerFrameProvider getCallerFrame() {
        // Returns null when the completion is not itself a caller frame provider.
        return (CallerFrameProvider)((this.completion instanceof CallerFrameProvider) ? this.completion : null);
    }

    public void afterCompletion(final Object o) {
        // The outcome is converted to a result and delivered to the continuation returned by
        // intercept(completion), not to the completion itself.
        CoroutineLauncher2.resumeWithState(CoroutineLauncher.intercept(this.completion), ResultConverter.toResult(o));
    }

    public void afterResume(final Object o) {
        // Resumes the completion directly, skipping the interception step used in afterCompletion.
        this.completion.resumeWith(ResultConverter.toResult(o));
    }
}
