// Stand-in for the analytics SDK's billing manager: it records the latest purchases update.
package com.flurry.android.common.revenue;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class BillingManager {
  public static BillingResult result;
  public static List purchases;

  public static void b(BillingResult billingResult, List purchaseList) {
    result = billingResult;
    purchases = purchaseList;
  }
}
