package com.ralbetec.jalnoren.hotel;

/**
 * 用于新浪微博分享后第三方的回调
 */

public class WBShareActivity extends
        com.umeng.socialize.media.WBShareCallBackActivity {
}
