/*
 * Each payment step is one method that hands the inherited record a fixed event name plus the
 * step's values as name, value pairs. initPayPlatform sets the platform, third-party and plug-in
 * versions that every later pay event carries, and records pay_init with them.
 */
package com.renvanex.ymndatafun.bean.pay;

import com.renvanex.ymndatafun.bean.EventMap;

/**
 * The steps of a payment, each recorded as one DataFun event.
 */
public class PayEventMap extends EventMap {
    /**
     * This instance is separate from the login map, so pay keeps its own app ids and platform
     * fields.
     */
    private static final PayEventMap instance = new PayEventMap();

    public static PayEventMap getInstance() {
        return instance;
    }

    private PayEventMap() {
    }

    public void initPayPlatform(int platformId, String sdkThirdVer, String sdkPluginVer) {
        initPlatform("pay_init", platformId, sdkThirdVer, sdkPluginVer);
    }

    public void payRequestOrderEvent(String serverName, String trace) {
        record("pay_request_order", "server_name", serverName, "trace", trace);
    }

    public void payResponseOrderEvent(int rstCode, String rstMsg, String serverName, String orderNo) {
        // The eight arguments alternate name and value, giving four fields on top of the shared
        // ones.
        record("pay_response_order", "rst_code", rstCode, "rst_msg", rstMsg, "server_name", serverName, "order_no", orderNo);
    }

    public void payCallSdkEvent(String serverName) {
        record("pay_call_sdk", "server_name", serverName);
    }

    public void paySdkReturnEvent(int rstCode, String rstMsg, String serverName, String orderNo) {
        record("pay_sdk_return", "rst_code", rstCode, "rst_msg", rstMsg, "server_name", serverName, "order_no", orderNo);
    }

    public void payRequestNotityEvent(String serverName) {
        record("pay_request_notity", "server_name", serverName);
    }

    public void payResponseNotityEvent(int rstCode, String rstMsg, String serverName, String orderNo) {
        record("pay_response_notity", "rst_code", rstCode, "rst_msg", rstMsg, "server_name", serverName, "order_no", orderNo);
    }
}
