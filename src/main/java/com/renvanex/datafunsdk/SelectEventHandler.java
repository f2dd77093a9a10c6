package com.renvanex.datafunsdk;

/**
 * Run by SelectEventTimer on each tick to report the stored events.
 */
public interface SelectEventHandler {
    void handleSelectEvent();
}
