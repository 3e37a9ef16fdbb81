/*
 * Callback receiving a response body, an error message that is null on success, and the result
 * tag.
 */
package com.alteren.rotouch;

public interface DataAdapterCompleted {
    void onDataAdapterComplete(String Response, String ErrorResponse, String ResultType);
}
