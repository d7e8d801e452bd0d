/*
 * Holds the current AEPS transaction in a static field, so every instance shares one value and
 * setTransaction replaces it for all.
 */
package com.lanbefen.aepsTransaction;

import com.lanbefen.aepsTransaction.e.TransactionData;

public class TransactionHolder {

    private static TransactionData currentTransaction = new TransactionData();
    public TransactionData getTransaction(){
        return currentTransaction;
    }

    public void setTransaction(TransactionData data){
        currentTransaction = data;
    }

}
