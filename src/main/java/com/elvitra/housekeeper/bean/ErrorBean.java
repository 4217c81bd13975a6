/*
 * Immutable pair of a status code and a message that describes one failed request to onError
 * handlers.
 */
package com.elvitra.housekeeper.bean;

/**
 * A failed request as HttpObserver reports it: -3 offline, -2 busy, -1 generic or HTTP, 4 timeout,
 * otherwise the ApiException's status.
 */
public class ErrorBean {
    /**
     * Compare it against the codes listed above to tell offline or timeout apart from server
     * errors.
     */
    private int status;
    private String message;

    public ErrorBean(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
