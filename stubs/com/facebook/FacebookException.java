// Stand-in for the Facebook SDK (a sign-in service that is not here): only what LoginActivity uses.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
