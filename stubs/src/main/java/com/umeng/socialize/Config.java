// Stand-in for the Umeng share SDK's Config (not served here).
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG;
}
