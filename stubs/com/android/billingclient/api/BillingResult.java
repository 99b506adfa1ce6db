// Stand-in for the billing SDK's result of a billing call.
package com.android.billingclient.api;

/**
 * Empty here; the billing library's BillingResult carries a response code.
 */
public final class BillingResult {
}
