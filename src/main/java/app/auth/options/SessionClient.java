/*
 * Client contract that adds disconnect and attaching a client.Session to f_2.
 */
package app.auth.options;

public interface SessionClient extends com.google.android.gms.common.api.a_2.f_2 {
    void disconnect();
    void attach(client.Session session);
}
