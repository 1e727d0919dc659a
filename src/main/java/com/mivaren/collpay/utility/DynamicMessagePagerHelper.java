/*
 * Fills a ViewPager with one MessageFragment per message result. showMessages stores the array in
 * a field and then sets a fresh FragmentStatePagerAdapter built on the activity's support fragment
 * manager. The adapter reads that field for its page count and its pages, so the array must be
 * stored before the adapter is set, which is the order showMessages follows.
 */
package com.mivaren.collpay.utility;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mivaren.collpay.fragments.MessageFragment;
import com.mivaren.collpay.models.Result;

public class DynamicMessagePagerHelper {
    private static final String TAG = MessagePagerAdapter.class.getSimpleName();
    private androidx.fragment.app.FragmentActivity fragmentManager;
    private Result[] messages;

    public DynamicMessagePagerHelper(androidx.fragment.app.FragmentActivity fragmentManager) {
        this.fragmentManager = fragmentManager;
        Log.d(TAG, "DynamicMessagePagerHelper initialized...");
    }

    public void showMessages(ViewPager messagesViewPager, Result[] messages) {
        // getCount and getItem read this field on every call, which is why it is assigned before
        // the adapter is created.
        this.messages = messages;
        Log.d(TAG, "Message size: " + messages.length);
        messagesViewPager.setAdapter(new MessagePagerAdapter(fragmentManager.getSupportFragmentManager()));
    }

    private class MessagePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        MessagePagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return messages.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page wraps a number in its text in bold green HTML: the amount when it is
            // non-empty, otherwise the count. String.replace wraps every occurrence, including
            // digits inside larger numbers. With a count of 3, "3 bills due" becomes "<b><font
            // color=#04a339> 3 </font></b> bills due". When the chosen value is absent from the
            // text, the page gets an empty message.
            String message = messages[position].getMessage();
            String countDue = messages[position].getAmount();

            if (!TextUtils.isEmpty(countDue)) {
                if (message.contains(countDue))
                    message = message.replace(countDue, "<b><font color=#04a339> " + countDue + " </font></b>");
                else
                    message = "";
            } else {
                countDue = String.valueOf(messages[position].getCount());
                if (message.contains(countDue))
                    message = message.replace(countDue, "<b><font color=#04a339> " + countDue + " </font></b>");
                else
                    message = "";
            }

            return MessageFragment.newInstance(message);
        }
    }
}
