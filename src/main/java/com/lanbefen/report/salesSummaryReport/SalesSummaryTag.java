/*
 * Declares no members; the sales summary presenter implements it.
 */
package com.lanbefen.report.salesSummaryReport;

public interface SalesSummaryTag {
}
