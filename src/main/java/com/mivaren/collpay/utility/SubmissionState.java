/*
 * Three submission states, declared NONE, USER_ACTION_PERFORMED, SUBMITTED; ordinal() follows this
 * order.
 */
package com.mivaren.collpay.utility;

public enum SubmissionState {
   NONE,USER_ACTION_PERFORMED,SUBMITTED;
 }
