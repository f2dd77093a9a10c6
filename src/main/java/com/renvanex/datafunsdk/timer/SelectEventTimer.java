/*
 * Runs one shared java.util.Timer that calls the registered SelectEventHandler's handleSelectEvent
 * on a fixed schedule. getInstance lazily creates the single object, and setEventListener must be
 * given a handler before start. start replaces any running timer, and stop cancels it.
 */
package com.renvanex.datafunsdk.timer;

import com.renvanex.datafunsdk.SelectEventHandler;
import com.renvanex.datafunsdk.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Singleton timer that periodically triggers the select-event handler.
 */
public class SelectEventTimer {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private volatile static SelectEventTimer instance = null;
    private SelectEventHandler eventListener;

    public void setEventListener(SelectEventHandler eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, so the handler runs every 30 minutes after the first run,
     * which comes 1000 ms after start.
     */
    private long periodMillis = 30 * 60 * 1000;
    private long initialDelayMillis = 1000;

    private SelectEventTimer() {
    }

    public static SelectEventTimer getInstance() {
        if (null == instance) {
            synchronized (SelectEventTimer.class) {
                if (null == instance) {
                    instance = new SelectEventTimer();
                }
            }
        }
        return instance;
    }

    private Timer timer;

    public void start() {
        try {
            // Cancelling first keeps at most one timer scheduled, so repeated start calls do not
            // stack periodic runs.
            stop();
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    eventListener.handleSelectEvent();
                }
            }, initialDelayMillis, periodMillis);
        } catch (Exception e) {
            Logger.e("" + e.getMessage());
        }
    }

    public void stop() {
        if (null != timer) {
            timer.cancel();
            timer = null;
            Logger.e("SelectEventTimer  取消");
        }
    }
}
