/* Stand-in for the sign-in account store (accounts cannot run here): the sync service's account. */
package unnamed;

public class AccountStore {
    public String getAccountName() {
        return J.SyncService.account;
    }
}
