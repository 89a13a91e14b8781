/* Marks a class that checks purchases with the verification server. */
package unnamed;

public interface PurchaseVerifier {
}
