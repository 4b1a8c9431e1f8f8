/*
 * Declares an empty subclass of BaseMedia that adds no fields or methods.
 */
package com.welraria.g2u.ui.media;

import com.welraria.g2u.ui.base.BaseMedia;

public class GIFMedia extends BaseMedia {
}
