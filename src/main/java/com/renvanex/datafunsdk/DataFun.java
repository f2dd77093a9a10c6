/*
 * Two paths share this object. onEvent appends one JSON row to a local table. handleSelectEvent,
 * run by the timer that initApp starts, reads every row, posts them together as one JSON array,
 * and deletes through the last id it read. The application context and its database helper are the
 * shared state; open sets them under this object's lock, and until onEvent or initApp has called
 * open, a tick does nothing. requestPermission asks for permissions, and the matching
 * onRequestPermissionsResult runs the registered callback whether the answer was a grant or a
 * denial.
 */
package com.renvanex.datafunsdk;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvanex.datafunsdk.timer.SelectEventTimer;
import com.renvanex.datafunsdk.utils.Logger;
import com.renvanex.ymnsdk.util.PermissionUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * DataFun analytics: keeps each event in the app's SQLite table and, on each tick of
 * SelectEventTimer, posts the stored events to the collection server named by the
 * DATAFUN_SERVER_URL meta-data, deleting those it accepted.
 */
public class DataFun implements SelectEventHandler {
    // The request code PermissionUtils asks with.
    private static final int PERMISSION_REQUEST_CODE = 7003;
    private static final String KEY_SERVER_URL = "DATAFUN_SERVER_URL";
    private static final String TABLE = "events";
    /**
     * There is one instance, so every caller writes the same table and the timer has one listener.
     */
    private static final DataFun instance = new DataFun();

    private BFDatafunCallBack bfDatafunCallBack;
    /**
     * Only requestPermission uses this, so init must come before it.
     */
    private Activity activity;
    /**
     * These two are written only in open and read in handleSelectEvent, both under this object's
     * lock.
     */
    private Context appContext;
    private SQLiteOpenHelper dbHelper;

    public static DataFun getInstance() {
        return instance;
    }

    private DataFun() {
    }

    public void setBfDatafunCallBack(BFDatafunCallBack bfDatafunCallBack) {
        this.bfDatafunCallBack = bfDatafunCallBack;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when the permissions are already granted; otherwise they are asked for, and the
     * answer comes back through onRequestPermissionsResult.
     */
    public boolean requestPermission() {
        return new PermissionUtils(activity).check();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is not inspected, so a denial runs the callback just as a grant does.
        if (requestCode == PERMISSION_REQUEST_CODE && bfDatafunCallBack != null) {
            bfDatafunCallBack.onDataFunCallback();
        }
    }

    public void initApp(Activity activity) {
        // The helper is opened before the timer starts, so the first tick already finds a
        // database.
        open(activity);
        SelectEventTimer timer = SelectEventTimer.getInstance();
        timer.setEventListener(this);
        timer.start();
    }

    public void cancelTimer() {
        SelectEventTimer.getInstance().stop();
    }

    /**
     * Stores one event: its name and time are added to the given fields.
     */
    public void onEvent(Context context, String eventName, JSONObject fields) {
        try {
            // The caller's object is changed in place, and any field of its own named event or
            // time is overwritten.
            fields.put("event", eventName);
            fields.put("time", System.currentTimeMillis());
            ContentValues values = new ContentValues();
            values.put("body", fields.toString());
            // Going through open each time means a new application context gets a new helper. The
            // table is created on first use through onCreate.
            open(context).getWritableDatabase().insert(TABLE, null, values);
        } catch (Exception e) {
            Logger.e("onEvent " + eventName + " " + e.getMessage());
        }
    }

    @Override
    public void handleSelectEvent() {
        Context context;
        SQLiteOpenHelper helper;
        // Both values are copied under the lock and used after it is released, so onEvent is not
        // blocked during the network post.
        synchronized (this) {
            context = appContext;
            helper = dbHelper;
        }
        if (helper == null) {
            return;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            JSONArray events = new JSONArray();
            long lastId = 0;
            // Rows are read in id order, so lastId ends at the highest id sent. For example, if
            // rows 3 to 5 are read and row 6 is inserted during the post, deleting id <= 5 leaves
            // row 6 for the next tick.
            Cursor cursor = db.query(TABLE, new String[]{"id", "body"}, null, null, null, null, "id");
            try {
                while (cursor.moveToNext()) {
                    lastId = cursor.getLong(0);
                    events.put(new JSONObject(cursor.getString(1)));
                }
            } finally {
                cursor.close();
            }
            // An empty table sends no request at all.
            if (events.length() == 0) {
                return;
            }
            // The URL is read on every tick, so a changed meta-data value takes effect on the next
            // tick. Any failure from here on is logged below and the rows are kept.
            String url = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(KEY_SERVER_URL);
            int code = post(url, events.toString());
            // Only 200 counts as accepted; any other code keeps the rows to be sent again with
            // later ones.
            if (code == HttpURLConnection.HTTP_OK) {
                db.delete(TABLE, "id <= ?", new String[]{String.valueOf(lastId)});
            } else {
                Logger.e("handleSelectEvent: the server answered " + code);
            }
        } catch (Exception e) {
            Logger.e("handleSelectEvent " + e);
        }
    }

    /**
     * The application contexts are compared by reference, so repeated calls from the same app
     * reuse one helper.
     */
    private synchronized SQLiteOpenHelper open(Context context) {
        Context app = context.getApplicationContext();
        if (app != appContext) {
            appContext = app;
            dbHelper = new EventDbHelper(app);
        }
        return dbHelper;
    }

    private static int post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The 10-second limits bound how long one tick can wait on the server.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            return connection.getResponseCode();
        } finally {
            // The connection is released even when writing or reading the status throws.
            connection.disconnect();
        }
    }

    private static class EventDbHelper extends SQLiteOpenHelper {
        EventDbHelper(Context context) {
            super(context, "datafun.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT keeps deleted ids from being reused, so the delete by id <= lastId can
            // never reach a newer row.
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, body TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
