/* Stand-in for the store app's billing connection (billing cannot run here); it holds nothing. */
package unnamed;

public class BillingHost {
}
