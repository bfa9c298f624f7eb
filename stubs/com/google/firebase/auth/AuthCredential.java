// Stand-in for Firebase Auth's AuthCredential (sign-in isn't rebuilt here): a Facebook token.
package com.google.firebase.auth;

public class AuthCredential {
    final String facebookToken;

    AuthCredential(String facebookToken) {
        this.facebookToken = facebookToken;
    }
}
