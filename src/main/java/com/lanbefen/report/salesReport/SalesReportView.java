/*
 * Operations the presenter calls on the sales report screen: reading the chosen dates and member,
 * starting the request, and showing members, results, no-data and error states.
 */
package com.lanbefen.report.salesReport;

import com.lanbefen.model.Member;
import com.lanbefen.report.salesReport.model.SalesReportItem;

import java.util.ArrayList;

public interface SalesReportView {
    void requestReport();

    void showError(String message);

    void showAlert(String message);

    void showSalesReport(ArrayList<SalesReportItem> itemArrayList);

    void showNoData(String message);

    void showMembers(ArrayList<Member> members);

    String getFromDate();

    String getToDate();

    void showInvalidFromDate();

    void showInvalidToDate();

    void showMemberError();

    String getDownlineId();
}
