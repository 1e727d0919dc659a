/* Stand-in for ADAL's sign-in callback (see AuthenticationContext). */
package com.microsoft.aad.adal;

public interface AuthenticationCallback<T> {
    void onSuccess(T result);

    void onError(Exception exc);
}
