// Stands in for daimajia swipe's Attributes: whether one or many rows may stay swiped open.
package com.daimajia.swipe.util;

public class Attributes {

    public enum Mode {
        Single, Multiple
    }
}
