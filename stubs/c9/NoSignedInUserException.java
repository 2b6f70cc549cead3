// Stand-in for Firebase's internal exception for a token asked for with no user signed in
// (short-named package c9).
package c9;

public class NoSignedInUserException extends Exception {
    public NoSignedInUserException(String message) {
        super(message);
    }
}
