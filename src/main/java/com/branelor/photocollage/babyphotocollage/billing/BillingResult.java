/*
 * Pairs a billing response code with a message that also carries the code, so a log line or error
 * dialog shows both; success means the code equals the helper's OK constant.
 */
package com.branelor.photocollage.babyphotocollage.billing;

/**
 * The outcome of a billing operation: the service's response code and a message.
 */
public class BillingResult {
    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        // For example, code 7 with "Unable to buy item" reads "Unable to buy item (response: 7)".
        this.message = message + " (response: " + response + ")";
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == BillingHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + getMessage();
    }
}
