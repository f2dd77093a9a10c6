/*
 * Each login step is one method that hands the inherited record a fixed event name and the step's
 * values. initLoginPlatform sets the platform fields that all later login events carry, and
 * records login_init itself.
 */
package com.renvanex.ymndatafun.bean.login;

import com.renvanex.ymndatafun.bean.EventMap;

/**
 * The steps of a login, each recorded as one DataFun event.
 */
public class LoginEventMap extends EventMap {
    /**
     * This instance is separate from the pay map, so login keeps its own ids and platform.
     */
    private static final LoginEventMap instance = new LoginEventMap();

    public static LoginEventMap getInstance() {
        return instance;
    }

    private LoginEventMap() {
    }

    public void initLoginPlatform(int platformId, String sdkThirdVer, String sdkPluginVer) {
        initPlatform("login_init", platformId, sdkThirdVer, sdkPluginVer);
    }

    public void loginStartEventStr(String trace) {
        record("login_start", "trace", trace);
    }

    public void loginSdkCallbackEvent(int rstCode, String rstMsg) {
        // Pairs alternate name and value, so these four arguments become two fields.
        record("login_sdk_return", "rst_code", rstCode, "rst_msg", rstMsg);
    }

    public void loginAsynRequestEvent() {
        // This event carries only the shared ids and platform fields.
        record("login_request");
    }

    public void loginAsynRequestReturnEvent(int rstCode, String rstMsg) {
        record("login_response", "rst_code", rstCode, "rst_msg", rstMsg);
    }

    public void loginFinishEvent(int rstCode, String rstMsg) {
        record("login_finish", "rst_code", rstCode, "rst_msg", rstMsg);
    }
}
