// Stand-in for Firebase Auth's internal token change result (short-named package b9).
package b9;

public class AuthTokenResult {
    private final String token;

    public AuthTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
