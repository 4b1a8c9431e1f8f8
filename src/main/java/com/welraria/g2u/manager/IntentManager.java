/*
 * Starts an activity of the given class from any context with a plain explicit Intent and no
 * extras.
 */
package com.welraria.g2u.manager;

import android.content.Context;
import android.content.Intent;

public class IntentManager {

    public static void startActivity(Context context, Class activity){
        context.startActivity(new Intent(context,activity));
    }
}
