/*
 * Starts HomeActivity from the receiving context when a broadcast with the Constants.Exit_Account
 * action arrives, and ignores every other action.
 */
package com.welraria.g2u.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welraria.g2u.Constants;
import com.welraria.g2u.ui.home.HomeActivity;

public class ExitAccountBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is the receiver of equals, so an intent with no action fails the match
        // instead of throwing.
        if (Constants.Exit_Account.equals(intent.getAction())){
            Intent homeIntent = new Intent(context, HomeActivity.class);
            context.startActivity(homeIntent);
        }
    }
}
