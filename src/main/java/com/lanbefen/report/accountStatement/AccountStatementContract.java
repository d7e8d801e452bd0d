/*
 * Declares no members; the presenter implements it only as a type.
 */
package com.lanbefen.report.accountStatement;

public interface AccountStatementContract {

}
