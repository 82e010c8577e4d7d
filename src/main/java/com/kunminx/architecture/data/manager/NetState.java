/*
 * Carries a response code, a success flag and a message as one value for the network-state
 * LiveData.
 */
package com.kunminx.architecture.data.manager;

/**
 * Outcome of a request or a network change, posted through NetworkStateManager.
 */
public class NetState {

    private String responseCode;
    /**
     * Defaults to true, so a new instance reads as success until setSuccess(false); code and
     * message stay null until set.
     */
    private boolean success = true;
    private String message;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
