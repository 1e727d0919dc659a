/*
 * Subclasses the Firebase instance-ID service without adding behaviour of its own.
 */
package com.mivaren.collpay.activities;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
}
