/* Stand-in for the sign-in account store (accounts cannot run here): it holds no account. */
package unnamed;

public class AccountStore {
    public String getAccountName() {
        return null;
    }
}
