/*
 * Plugin entry point that turns named plugin function calls into login and payment tracking
 * events. onInit reads numeric app and config ids from meta-data and initialises LoginEventMap and
 * PayEventMap with them. onContextChanged starts DataFun once an Activity is available. Each
 * annotated method parses string result codes to int and forwards them to the matching event map,
 * logging instead of throwing on bad numbers. The payment methods share the server_name and
 * order_no fields, so payRequestOrder and payResponseOrder must run before the later payment calls
 * for those values to be non-null.
 */
package com.renvanex.ymndatafun;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.renvanex.datafunsdk.BFDatafunCallBack;
import com.renvanex.datafunsdk.DataFun;
import com.renvanex.ymndatafun.bean.login.LoginEventMap;
import com.renvanex.ymndatafun.bean.pay.PayEventMap;
import com.renvanex.ymnsdk.feature.YmnPluginWrapper;
import com.renvanex.ymnsdk.feature.protocol.YFunction;
import com.renvanex.ymnsdk.feature.protocol.YPlugin;
import com.renvanex.ymnsdk.util.Logger;

import org.json.JSONObject;

@YPlugin(entrance = YPlugin.Entrance.ACTIVITY, strategy = YPlugin.Policy.FORCE)
public class YmnDataFunInterface extends YmnPluginWrapper {
    /**
     * Parsed from meta-data in onInit; they stay 0 if parsing fails.
     */
    private int app_id;
    private int config_id;
    /**
     * Meta-data keys read through getMetaData. Both values must be decimal integers, for example
     * "1024"; otherwise Integer.parseInt throws and neither event map is initialised.
     */
    private static final String KEY_SDK_APP_ID = "TD_SDK_APP_ID";
    private static final String KEY_CONFIG_ID = "TD_CONFIG_ID";
    private String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE

    };
    //Login
    private final String LOGINSTART = "ymndatafun_login_start";
    private final String LOGINSDKRETURN = "ymndatafun_login_sdk_return";
    private final String LOGINFINISH = "ymndatafun_login_finish";
    private final String LOGINREQUEST = "ymndatafun_login_request";
    private final String LOGINRESPONSE = "ymndatafun_login_response";
    private final String LOGININIT = "ymndatafun_login_init";

    //Pay
    private final String PAYCALLSDK = "ymndatafun_pay_call_sdk";
    private final String PAYREQUESTNOTITY = "ymndatafun_pay_request_notity";
    private final String PAYRESPONSENOTITY = "ymndatafun_pay_response_notity";
    private final String PAYREQUESTORDER = "ymndatafun_pay_request_order";
    private final String PAYRESPONSEORDER = "ymndatafun_pay_response_order";
    private final String PAYSDKRETURN = "ymndatafun_pay_sdk_return";
    private final String PAYINIT = "ymndatafun_pay_init";


    private final String YMNDATAFUNONEVENT = "ymn_datafun_event";
    /**
     * Shared between payment calls: payRequestOrder sets server_name and payResponseOrder sets
     * order_no. The later payment methods reuse them, and they are null until those two have run.
     */
    private String server_name;
    private String order_no;

    @Override
    public String getPluginId() {
        return "96";
    }

    @Override
    public String getPluginName() {
        return "ymndatafun";
    }

    @Override
    public int getPluginVersion() {
        return 11;
    }

    @Override
    public String getSdkVersion() {
        return "1.1.0";
    }

    @Override
    public void onInit(Context context) {
        super.onInit(context);
        // The callback re-runs initApp, which covers the case where requestPermission in
        // onContextChanged returns false.
        DataFun.getInstance().setBfDatafunCallBack(bfDatafunCallBack);

        try {
            // If either parse throws, both event map inits are skipped, and the catch only logs
            // the message.
            app_id = Integer.parseInt(getMetaData(KEY_SDK_APP_ID));
            config_id = Integer.parseInt(getMetaData(KEY_CONFIG_ID));

            LoginEventMap.getInstance().init(context, app_id, config_id);
            PayEventMap.getInstance().init(context, app_id, config_id);
        } catch (Exception e) {
            Logger.i("YmnDataFunInterface onInit" + e.getMessage());
        }
    }

    @Override
    public void onContextChanged(Context context) {
        super.onContextChanged(context);
        // Only an Activity context triggers setup. initApp runs here only when requestPermission
        // returns true; otherwise it runs when DataFun invokes bfDatafunCallBack.
        if (context instanceof Activity) {
            DataFun.getInstance().init(getActivity());
            boolean hasPermission = DataFun.getInstance().requestPermission();
            if (hasPermission) {
                DataFun.getInstance().initApp(getActivity());
            }
        }
    }


    @YFunction(name = LOGININIT)
    public void loginInit(String platform_id, String sdk_third_ver, String sdk_plugin_ver) {
        try {
            Logger.i("loginInit");
            // platform_id must be a decimal string such as "3". Anything else is caught and
            // logged, and the login platform is not set.
            LoginEventMap.getInstance().initLoginPlatform(Integer.parseInt(platform_id), sdk_third_ver, sdk_plugin_ver);
        } catch (Exception e) {
            Logger.e(" " + LOGININIT + " " + e.getMessage());
        }

    }

    @YFunction(name = LOGINSTART)
    public void loginStart(String trace) {
        Logger.i("loginStart");
        LoginEventMap.getInstance().loginStartEventStr(trace);
    }


    @YFunction(name = LOGINSDKRETURN)
    public void loginSdkReturn(String rst_code, String rst_msg) {
        try {
            Logger.i("loginSdkReturn");
            LoginEventMap.getInstance().loginSdkCallbackEvent(Integer.parseInt(rst_code), rst_msg);
        } catch (Exception e) {
            Logger.e("loginSdkReturn 出错" + e.getMessage());
        }
    }

    @YFunction(name = LOGINFINISH)
    public void loginFinish(String rst_code, String rst_msg) {
        try {
            Logger.i("loginFinish");
            LoginEventMap.getInstance().loginFinishEvent(Integer.parseInt(rst_code), rst_msg);
        } catch (Exception e) {
            Logger.e("loginFinish 出错" + e.getMessage());
        }
    }

    @YFunction(name = LOGINREQUEST)
    public void loginRequest() {
        Logger.i("loginRequest");
        LoginEventMap.getInstance().loginAsynRequestEvent();
    }


    @YFunction(name = LOGINRESPONSE)
    public void loginResponse(String rst_code, String rst_msg) {
        try {
            Logger.i("loginResponse");
            LoginEventMap.getInstance().loginAsynRequestReturnEvent(Integer.parseInt(rst_code), rst_msg);
        } catch (Exception e) {
            Logger.e("loginResponse 出错" + e.getMessage());
        }
    }

    //pay
    @YFunction(name = PAYINIT)
    public void payInit(String platform_id, String sdk_third_ver, String sdk_plugin_ver) {
        try {
            Logger.i("payInit");
            PayEventMap.getInstance().initPayPlatform(Integer.parseInt(platform_id), sdk_third_ver, sdk_plugin_ver);
        } catch (Exception e) {
            Logger.e(" " + PAYINIT + " " + e.getMessage());
        }
    }


    @YFunction(name = PAYCALLSDK)
    public void payCallSdk() {
        Logger.i("payCallSdk");
        // Uses the server_name stored by the last payRequestOrder, which is null if that method
        // has not run yet.
        PayEventMap.getInstance().payCallSdkEvent(server_name);
    }

    @YFunction(name = PAYSDKRETURN)
    public void paySdkReturn(String rst_code, String rst_msg) {
        try {
            Logger.i("paySdkReturn");
            PayEventMap.getInstance().paySdkReturnEvent(Integer.parseInt(rst_code), rst_msg, server_name, order_no);
        } catch (Exception e) {
            Logger.e("paySdkReturn 出错" + e.getMessage());
        }
    }

    @YFunction(name = PAYREQUESTORDER)
    public void payRequestOrder(String server_name, String trace) {
        Logger.i("payRequestOrder");
        // Stored so that later payment events for the same purchase carry the same server name.
        this.server_name = server_name;
        PayEventMap.getInstance().payRequestOrderEvent(server_name, trace);
    }

    @YFunction(name = PAYRESPONSEORDER)
    public void payResponseOrder(String rst_code, String rst_msg, String order_no) {
        try {
            Logger.i("payResponseOrder");
            // Saved before rst_code is parsed, so the order number is kept even if the code is not
            // numeric and this event is dropped.
            this.order_no = order_no;
            PayEventMap.getInstance().payResponseOrderEvent(Integer.parseInt(rst_code), rst_msg, server_name, order_no);
        } catch (Exception e) {
            Logger.e("payResponseOrder 出错" + e.getMessage());
        }
    }

    @YFunction(name = PAYREQUESTNOTITY)
    public void payRequestNotity() {
        Logger.i("payRequestNotity");
        PayEventMap.getInstance().payRequestNotityEvent(server_name);
    }

    @YFunction(name = PAYRESPONSENOTITY)
    public void payResponseNotity(String rst_code, String rst_msg) {
        try {
            Logger.i("payResponseNotity");
            // Reports against the server_name and order_no from the latest order request and
            // response. The next purchase's calls overwrite both.
            PayEventMap.getInstance().payResponseNotityEvent(Integer.parseInt(rst_code), rst_msg, server_name, order_no);
        } catch (Exception e) {
            Logger.e("payResponseNotity 出错" + e.getMessage());
        }
    }

    @YFunction(name = YMNDATAFUNONEVENT)
    public void onEvent() {
        // Sends an event named after the function constant with an empty JSON payload, using the
        // plugin's context.
        DataFun.getInstance().onEvent(getContext(), YMNDATAFUNONEVENT, new JSONObject());
    }

    /**
     * Called by DataFun; it runs initApp with the current Activity, the step that onContextChanged
     * skips when requestPermission returns false.
     */
    private BFDatafunCallBack bfDatafunCallBack = new BFDatafunCallBack() {
        @Override
        public void onDataFunCallback() {
            Logger.i("测试------");
            DataFun.getInstance().initApp(getActivity());
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionNames, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
        // Passes the permission outcome on to DataFun after the base class has handled it.
        DataFun.getInstance().onRequestPermissionsResult(requestCode, permissionNames, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels DataFun's timer as part of the plugin's teardown.
        DataFun.getInstance().cancelTimer();
    }
}
