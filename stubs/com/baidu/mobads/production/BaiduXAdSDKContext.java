// Stand-in for the Baidu ad SDK's context (the ad service is not rebuilt): exit() ends the
// session, so later ads fail until an app id is set again.
package com.baidu.mobads.production;

import com.baidu.mobads.AdView;

public class BaiduXAdSDKContext {
    public static void exit() {
        AdView.setAppSid(null, null);
    }
}
