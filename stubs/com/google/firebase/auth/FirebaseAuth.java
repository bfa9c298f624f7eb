// Stand-in for Firebase Auth (not served beside support library 25; sign-in isn't rebuilt here). A
// Facebook credential signs in the user of the current Facebook token; auth state listeners hear
// each sign-in and sign-out on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        notify(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        // The credential is checked only against the current Facebook token on this device in this
        // stub, whereas Firebase Auth verifies it with its servers.
        if (token == null || !token.getToken().equals(credential.facebookToken)) {
            return Task.forException(new IllegalArgumentException("The Facebook token is not valid"));
        }
        // The uid here is built from the Facebook user id, whereas Firebase assigns its own uid to
        // the user.
        final FirebaseUser user = new FirebaseUser("firebase-" + token.getUserId(), token.getEmail(), token.getName(), token.getUserId());
        currentUser = user;
        notifyAll(listeners);
        AuthResult result = () -> user;
        return Task.forResult(result);
    }

    public void signOut() {
        if (currentUser != null) {
            currentUser = null;
            notifyAll(listeners);
        }
    }

    private void notifyAll(List<AuthStateListener> all) {
        for (AuthStateListener listener : new ArrayList<>(all)) {
            notify(listener);
        }
    }

    private void notify(final AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }
}
