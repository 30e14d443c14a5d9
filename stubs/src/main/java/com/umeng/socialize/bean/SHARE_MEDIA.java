// Stand-in for the Umeng share SDK's platform names (not served here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, QQ, SINA }
