// Stand-in for Firebase Auth's UserInfo: one sign-in provider's view of a user.
package com.google.firebase.auth;

public interface UserInfo {
    String getProviderId();
}
