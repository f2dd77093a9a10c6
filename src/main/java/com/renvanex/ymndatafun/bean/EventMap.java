package com.renvanex.ymndatafun.bean;

import android.content.Context;

import com.renvanex.datafunsdk.DataFun;
import com.renvanex.ymnsdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the login and pay event maps share: the app and config ids, the platform, and handing
 * each step's event to DataFun.
 */
public abstract class EventMap {
    private Context context;
    private int appId;
    private int configId;
    private int platformId;
    private String sdkThirdVer;
    private String sdkPluginVer;

    public void init(Context context, int appId, int configId) {
        this.context = context;
        this.appId = appId;
        this.configId = configId;
    }

    protected void initPlatform(String event, int platformId, String sdkThirdVer, String sdkPluginVer) {
        this.platformId = platformId;
        this.sdkThirdVer = sdkThirdVer;
        this.sdkPluginVer = sdkPluginVer;
        record(event);
    }

    /**
     * Hands DataFun one event: its name, the ids, the platform, and the step's own fields given
     * as name, value pairs.
     */
    protected void record(String event, Object... fields) {
        JSONObject values = new JSONObject();
        try {
            values.put("app_id", appId);
            values.put("config_id", configId);
            values.put("platform_id", platformId);
            values.put("sdk_third_ver", sdkThirdVer);
            values.put("sdk_plugin_ver", sdkPluginVer);
            for (int i = 0; i < fields.length; i += 2) {
                values.put((String) fields[i], fields[i + 1]);
            }
        } catch (JSONException e) {
            Logger.e(event + " " + e.getMessage());
            return;
        }
        DataFun.getInstance().onEvent(context, event, values);
    }
}
