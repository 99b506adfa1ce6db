// Stand-in for the billing SDK's purchases listener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
  /**
   * Takes a raw List here, where the library uses List<Purchase>.
   */
  void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
