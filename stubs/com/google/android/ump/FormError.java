// Stand-in for com.google.android.ump.FormError (Google User Messaging Platform, public API; no
// registry here serves it).
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public @interface ErrorCode {
        int INVALID_OPERATION = 3;
    }
}
