/*
 * Stand-in for the browser engine's sign-in service, which the access-token natives in N ask: the
 * signed-in account's name, none until someone signs in. A token request answers with a token for
 * that account, or is denied while nobody is signed in.
 */
package J;

public final class SignInService {
    public static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000L;

    public static String account;

    private SignInService() {
    }
}
