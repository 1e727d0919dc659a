/*
 * Four manager review states; LineItem starts its local status at NONE.
 */
package com.mivaren.collpay.models;

public enum ManagerExpenseStatus {
     NONE,
     PENDING,
     REJECTED,
     APPROVED
}
