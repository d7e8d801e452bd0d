/*
 * Presenter actions the sales report screen invokes: loading members, validating input and
 * fetching the report.
 */
package com.lanbefen.report.salesReport;

public interface SalesReportContract {
    void fetchSalesReport();

    void validateAndFetch();

    void fetchDownline();
}
