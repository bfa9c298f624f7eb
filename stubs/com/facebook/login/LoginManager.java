// Stand-in for the Facebook SDK's LoginManager (sign-in isn't rebuilt here). A run or a test puts
// the user who signs in with setSignInUser; with none, a login is cancelled.
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private String name;
    private String email;
    private int logins;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setSignInUser(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public synchronized void logIn(FacebookCallback<LoginResult> callback) {
        if (name == null) {
            callback.onCancel();
            return;
        }
        logins++;
        String userId = String.valueOf(Math.abs((name + email).hashCode()));
        AccessToken token = new AccessToken("token-" + userId + "-" + logins, userId, name, email);
        AccessToken.setCurrentAccessToken(token);
        callback.onSuccess(new LoginResult(token));
    }
}
