// Stand-in for Firebase's internal app token result (short-named package y6).
package y6;

public class TokenResult {
    private final String token;

    public TokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
