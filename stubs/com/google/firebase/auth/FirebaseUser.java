// Stand-in for Firebase Auth's FirebaseUser: the user signed in through the Facebook stand-in, with
// the Firebase and the Facebook provider entries.
package com.google.firebase.auth;

import java.util.Arrays;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private final String email;
    private final String displayName;
    private final String facebookId;

    FirebaseUser(String uid, String email, String displayName, String facebookId) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.facebookId = facebookId;
    }

    @Override
    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<? extends UserInfo> getProviderData() {
        UserInfo facebook = () -> facebookId;
        return Arrays.asList(this, facebook);
    }
}
