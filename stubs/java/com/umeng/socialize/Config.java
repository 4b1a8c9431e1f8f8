// Stands in for Umeng share's Config (debug switch).
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
