/*
 * Holds a message and an int status for the error path; the one-argument form uses DEFAULT_STATUS,
 * so new ApiException("timeout").getStatus() returns -1. Being unchecked, it needs no throws
 * clause where it is thrown.
 */
package com.elvitra.housekeeper.network;

/**
 * An error answered by the server or found in its answer; HttpObserver turns it into an ErrorBean
 * with this status and message.
 */
public class ApiException extends RuntimeException {

    /**
     * Status of an error that carries no code of its own (-2 is the busy status).
     */
    private static final int DEFAULT_STATUS = -1;

    private final int status;

    public ApiException(String message) {
        this(message, DEFAULT_STATUS);
    }

    public ApiException(String message, int status) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
