// Stand-in for Firebase Auth's UserInfo: one provider's id of the user.
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();
}
