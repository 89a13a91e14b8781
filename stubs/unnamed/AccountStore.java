/* Stand-in for the sign-in account store, which cannot run here; the premium screen holds it. */
package unnamed;

public class AccountStore {
}
