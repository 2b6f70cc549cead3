// Stand-in for the Play services session a SessionClient is attached to (short-named package client).
package client;

public class Session {
}
