package com.melvorix.onexcore.data.model;

import com.melvorix.onexcore.data.errors.ErrorsCode;

/**
 * A failed answer of the back end: its message, meant for the user, and its error code.
 */
public class ServerException extends RuntimeException {
    private final ErrorsCode errorCode;

    public ServerException(String message, ErrorsCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorsCode getErrorCode() {
        return errorCode;
    }

    /** Whether the code is a redirect (3xx): asking again brings the same answer. */
    public boolean isRedirectCode() {
        int code = errorCode.getErrorCode();
        return code >= 300 && code < 400;
    }

    /** Whether the code blames the request (4xx): asking again brings the same answer. */
    public boolean getClientError() {
        int code = errorCode.getErrorCode();
        return code >= 400 && code < 500;
    }
}
