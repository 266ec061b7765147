package unnamed;

public final class ThrowingResult implements Action {
    public final Throwable cause;

    public ThrowingResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final Object resumeWithThrowable(Object outcome, Continuation continuation) {
        // rethrows the stored throwable even when it is a checked exception
        throw rethrow(cause);
    }

    /**
     * The cast is erased at runtime, so any throwable leaves unchanged; the RuntimeException
     * return type only lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
