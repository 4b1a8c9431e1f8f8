/*
 * Single callback invoked when JSON parsing hits an exception.
 */
package com.welraria.g2u.interfaces;

public interface IJsonParserExceptionCallback {
	void doException();
}
