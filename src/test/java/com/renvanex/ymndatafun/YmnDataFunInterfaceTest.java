/*
 * Checks the data plug-in end to end, with a local HttpServer standing in for the collection
 * server. Its URL goes into the DATAFUN_SERVER_URL meta-data, and each request body it receives is
 * queued as a string. Most tests fill the table through the plug-in's functions and call
 * handleSelectEvent themselves, so a report happens exactly when the test asks. Tests that call
 * onContextChanged instead wait on the queue for the timer's own tick. answer sets the status the
 * server replies with, and tearDown calls onDestroy, which the last test shows stops the timer.
 */
package com.renvanex.ymndatafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.renvanex.datafunsdk.DataFun;
import com.renvanex.ymndatafun.bean.login.LoginEventMap;
import com.renvanex.ymndatafun.bean.pay.PayEventMap;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class YmnDataFunInterfaceTest {
    /**
     * These are the permissions granted where a test needs initApp to run at once.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Each batch the collection server was sent. */
    private final BlockingQueue<String> batches = new LinkedBlockingQueue<>();
    /**
     * volatile because the server's handler thread reads it while the test thread changes it.
     */
    private volatile int answer = 200;
    private HttpServer server;
    private Activity activity;
    private YmnDataFunInterface plugin;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port on loopback; pointAt later reads the chosen one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", exchange -> {
            batches.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 tells HttpServer the reply has no body.
            exchange.sendResponseHeaders(answer, -1);
            exchange.close();
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The URL is in place before onInit, so any report from then on reaches this server.
        pointAt(server.getAddress().getPort());
        plugin = new YmnDataFunInterface();
        plugin.onInit(activity.getApplication());
    }

    @After
    public void tearDown() {
        plugin.onDestroy();
        server.stop(0);
    }

    private void setMetaData(String key, String value) {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString(key, value);
    }

    private void pointAt(int port) {
        setMetaData("DATAFUN_SERVER_URL", "http://127.0.0.1:" + port + "/events");
    }

    /** Runs one report, as a tick of the timer does, and gives the events the server was sent. */
    private List<JSONObject> report() throws Exception {
        DataFun.getInstance().handleSelectEvent();
        // The post happens inside handleSelectEvent, so its batch is already queued. When no post
        // was made, poll gives null, which events turns into an empty list.
        return events(batches.poll());
    }

    private static List<JSONObject> events(String batch) throws Exception {
        List<JSONObject> events = new ArrayList<>();
        JSONArray array = new JSONArray(batch == null ? "[]" : batch);
        for (int i = 0; i < array.length(); i++) {
            events.add(array.getJSONObject(i));
        }
        return events;
    }

    private static List<String> names(List<JSONObject> events) throws Exception {
        List<String> names = new ArrayList<>();
        for (JSONObject event : events) {
            names.add(event.getString("event"));
        }
        return names;
    }

    @Test
    public void initSetsUpBothMapsWithTheAppAndConfigIds() throws Exception {
        plugin.loginStart("t1");
        plugin.payCallSdk();
        // One event from each map, both carrying the same app and config ids, shows that onInit
        // set up both maps.
        List<JSONObject> events = report();
        assertEquals(List.of("login_start", "pay_call_sdk"), names(events));
        for (JSONObject event : events) {
            assertEquals(1001, event.getInt("app_id"));
            assertEquals(2002, event.getInt("config_id"));
        }
    }

    @Test
    public void anIdThatIsNotANumberIsLoggedAndSetsUpNeither() throws Exception {
        // Both maps start with app id 1 and config id 2.
        LoginEventMap.getInstance().init(activity.getApplication(), 1, 2);
        PayEventMap.getInstance().init(activity.getApplication(), 1, 2);
        // This is set after setUp's onInit, so only the second plug-in reads the bad value; the
        // first YmnSDK log line must come from its onInit.
        setMetaData("TD_CONFIG_ID", "abc");
        new YmnDataFunInterface().onInit(activity.getApplication());
        assertTrue(ShadowLog.getLogsForTag("YmnSDK").get(0).msg.startsWith("YmnDataFunInterface onInit"));
        plugin.loginStart("t1");
        plugin.payCallSdk();
        List<JSONObject> events = report();
        assertEquals(2, events.size());
        for (JSONObject event : events) {
            // Both maps still hold app id 1, so the failed init changed neither.
            assertEquals(1, event.getInt("app_id"));
        }
    }

    @Test
    public void initAppRunsAtOnceWhenThePermissionsAreGranted() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        plugin.onContextChanged(activity);
        plugin.loginRequest();
        // No report call is made here; the batch must come from the timer, within 5 seconds.
        assertEquals(List.of("login_request"), names(events(batches.poll(5, TimeUnit.SECONDS))));
    }

    @Test
    public void initAppWaitsForTheAnswerToThePermissionRequest() throws Exception {
        plugin.onContextChanged(activity);
        // With the permissions missing, onContextChanged asks for them under DataFun's request
        // code.
        assertEquals(7003, shadowOf(activity).getLastRequestedPermission().requestCode);
        plugin.loginRequest();
        // Two quiet seconds show that the timer has not started yet.
        assertEquals(null, batches.poll(2, TimeUnit.SECONDS));
        // A denial still starts the timer, because DataFun runs its callback for this code
        // whatever the answer.
        plugin.onRequestPermissionsResult(7003, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("login_request"), names(events(batches.poll(5, TimeUnit.SECONDS))));
    }

    @Test
    public void loginStepsRecordOneEventEachWithThePlatform() throws Exception {
        // The strings are parsed, so "7" arrives as platform_id 7 on every login event.
        plugin.loginInit("7", "3.1", "1.0");
        plugin.loginStart("trace-1");
        plugin.loginSdkReturn("0", "sdk ok");
        plugin.loginRequest();
        plugin.loginResponse("1", "server ok");
        plugin.loginFinish("2", "done");
        List<JSONObject> events = report();
        assertEquals(List.of("login_init", "login_start", "login_sdk_return", "login_request",
                "login_response", "login_finish"), names(events));
        for (JSONObject event : events) {
            assertEquals(7, event.getInt("platform_id"));
            assertEquals("3.1", event.getString("sdk_third_ver"));
            assertEquals("1.0", event.getString("sdk_plugin_ver"));
        }
        assertEquals("trace-1", events.get(1).getString("trace"));
        // Index 4 is login_response, whose "1" was parsed to the number 1.
        assertEquals(1, events.get(4).getInt("rst_code"));
        assertEquals("server ok", events.get(4).getString("rst_msg"));
    }

    @Test
    public void aRstCodeThatIsNotANumberRecordsNothing() throws Exception {
        plugin.loginSdkReturn("x", "bad");
        plugin.payResponseNotity("x", "bad");
        plugin.loginRequest();
        // Steps with a rst code that is not a number record nothing, and later steps still record.
        assertEquals(List.of("login_request"), names(report()));
    }

    @Test
    public void payStepsCarryTheCachedServerNameAndOrderNumber() throws Exception {
        plugin.payInit("9", "2.0", "1.1");
        plugin.payRequestOrder("s1", "trace-2");
        // The bad code keeps this step out of the table, but order-1 is still kept and shows up on
        // pay_sdk_return and pay_response_notity.
        plugin.payResponseOrder("x", "bad", "order-1");
        plugin.payCallSdk();
        plugin.paySdkReturn("0", "paid");
        plugin.payRequestNotity();
        plugin.payResponseNotity("0", "notified");
        List<JSONObject> events = report();
        assertEquals(List.of("pay_init", "pay_request_order", "pay_call_sdk", "pay_sdk_return",
                "pay_request_notity", "pay_response_notity"), names(events));
        assertEquals(9, events.get(0).getInt("platform_id"));
        assertEquals("trace-2", events.get(1).getString("trace"));
        for (JSONObject event : events.subList(1, events.size())) {
            // s1, given once to payRequestOrder, appears on every later pay event.
            assertEquals("s1", event.getString("server_name"));
        }
        assertEquals("order-1", events.get(3).getString("order_no"));
        assertEquals("order-1", events.get(5).getString("order_no"));
    }

    @Test
    public void anEventIsRecordedUnderItsName() throws Exception {
        plugin.onEvent();
        assertEquals(List.of("ymn_datafun_event"), names(report()));
    }

    @Test
    public void eventsStayStoredUntilTheServerAcceptsThem() throws Exception {
        plugin.loginRequest();
        answer = 500;
        // The batch was sent, but the 500 left it stored, so the same event is sent again.
        assertEquals(1, report().size());
        answer = 200;
        assertEquals(1, report().size());
        // The 200 deleted it, so the table is empty and nothing is posted.
        assertEquals(0, report().size());
        plugin.loginRequest();
        // A port that was just closed refuses the connection, so nothing arrives and the row stays
        // for the next report.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        pointAt(closed.getLocalPort());
        assertEquals(0, report().size());
        pointAt(server.getAddress().getPort());
        assertEquals(1, report().size());
    }

    @Test
    public void destroyStopsTheTimer() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        plugin.onContextChanged(activity);
        // onDestroy comes right after the timer started; two seconds with no batch show that it
        // stopped.
        plugin.onDestroy();
        plugin.loginRequest();
        assertEquals(null, batches.poll(2, TimeUnit.SECONDS));
    }
}
