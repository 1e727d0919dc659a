/* Stand-in for ADAL's prompt choice (see AuthenticationContext). */
package com.microsoft.aad.adal;

public enum PromptBehavior {
    Always
}
