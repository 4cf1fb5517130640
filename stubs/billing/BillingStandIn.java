// Billing stand-in: no app store is reachable, so every purchase answers "not purchased"; only a test may set it to paid.
package billing;

public final class BillingStandIn {

  public interface PurchaseListener {
    void onPurchaseFinished(String sku, boolean purchased);
  }

  private static boolean paid = false;

  private BillingStandIn() {}

  /** Package-private: only a test in this package can turn payments on. */
  static void setPaid(boolean isPaid) {
    paid = isPaid;
  }

  public static void purchase(String sku, PurchaseListener listener) {
    listener.onPurchaseFinished(sku, paid);
  }
}
