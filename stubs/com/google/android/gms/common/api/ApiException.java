// Stand-in for Play services' base library (not served by any reachable registry): the error an API call fails with.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    /**
     * Carries only a message, unlike Play services' version, which holds a status code.
     */
    public ApiException(String message) {
        super(message);
    }
}
