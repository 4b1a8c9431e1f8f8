/*
 * Checked exception that carries only a message and no cause.
 */
package com.welraria.g2u.widgets.blur;

public class BlurKitException extends Exception
{
    public BlurKitException(String message)
    {
        super(message);
    }
}
