/*
 * Entry points a screen calls to start loading a filtered report.
 */
package com.lanbefen.dashBoard;

public interface ReportLoader {
    void loadReport();

    void validateAndLoad();
}
