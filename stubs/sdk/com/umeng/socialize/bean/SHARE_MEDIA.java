/* Stand-in for UMeng share's SHARE_MEDIA (see com/umeng/socialize/UMShareAPI.java): the platforms the app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WEIXIN exists here; UMeng's SHARE_MEDIA lists many platforms.
     */
    WEIXIN
}
