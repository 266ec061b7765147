/*
 * Value object wrapping an int code; two instances are equal exactly when their codes match.
 */
package unnamed;

public final class ErrorCode2 {
    public final int code;

    public ErrorCode2(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ErrorCode2) {
            ErrorCode2 errorCode2 = (ErrorCode2) obj;
            return this.code == errorCode2.code;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal codes give equal hashes; the multiplication may overflow and wrap, which Java int
        // arithmetic allows.
        return (this.code ^ 1000003) * 1000003;
    }

    @Override
    public final String toString() {
        // The cause slot always prints as null, e.g. code 5 gives StateError{code=5, cause=null}.
        return "StateError{code=" + this.code + ", cause=" + ((Object) null) + "}";
    }
}
