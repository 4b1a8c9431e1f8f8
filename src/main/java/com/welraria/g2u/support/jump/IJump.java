/*
 * Contract for an action run with a Context and a typed parameter.
 */
package com.welraria.g2u.support.jump;

import android.content.Context;

public interface IJump<T> {
    void walk(Context context, T param);
}
