/*
 * Empty marker interface implemented by the reverse-request presenter; it declares no methods.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

public interface BalanceReverseRequestContract {
}
