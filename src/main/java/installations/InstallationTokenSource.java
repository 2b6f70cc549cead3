/*
 * Declares asynchronous access to an installation id and to an installation auth token.
 */
package installations;

import com.google.firebase.installations.InstallationTokenResult;

import r5.TaskResult;

public interface InstallationTokenSource {
    public TaskResult<String> getInstallationId();

    public TaskResult<InstallationTokenResult> getAuthToken(boolean forceRefresh);
}
