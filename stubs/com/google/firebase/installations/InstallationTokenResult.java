// Stand-in for Firebase Installations' InstallationTokenResult (no member of it is called).
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
}
