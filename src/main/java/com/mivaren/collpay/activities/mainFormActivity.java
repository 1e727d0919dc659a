/*
 * An AppCompatActivity with no members of its own, used as the class in getJournalActivity's
 * result intents.
 */
package com.mivaren.collpay.activities;

import androidx.appcompat.app.AppCompatActivity;

public class mainFormActivity extends AppCompatActivity {
}
