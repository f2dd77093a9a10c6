/*
 * Reads the calls file line by line and acts on one activity that is kept across all lines. Each
 * line is echoed, then turned into a lifecycle step on the controller, a permission answer, a
 * timed wait, or a reflective plug-in call. Main-looper work is run after each line. A failing
 * line prints its cause, and the run goes on to the next line.
 */
package com.renvanex.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

/**
 * Runs ExampleHost under Robolectric on the calls in the file named by -Dcalls, one a line: a
 * plug-in function and its arguments, or pause, resume, grant, wait MS or destroy.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {

    @Test
    public void run() throws Exception {
        // setup() takes the activity through create, start and resume, so both plug-ins have had
        // onInit and onContextChanged before the first line.
        ActivityController<ExampleHost> controller = Robolectric.buildActivity(ExampleHost.class).setup();
        ExampleHost host = controller.get();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // A blank line trims to "" and splits to one empty word, so the check below skips it
            // along with # lines.
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("-> " + line.trim());
            try {
                switch (words[0]) {
                    case "pause" -> controller.pause();
                    case "resume" -> controller.resume();
                    case "destroy" -> controller.destroy();
                    case "grant" -> {
                        // This answers the most recent request only. With no request yet, this is
                        // null and the exception is printed below.
                        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
                        shadowOf(host.getApplication()).grantPermissions(request.requestedPermissions);
                        // A new int[] is all zeros, which is PackageManager.PERMISSION_GRANTED, so
                        // every permission reads as granted.
                        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                                new int[request.requestedPermissions.length]);
                    }
                    case "wait" -> {
                        // Real sleep lets background threads such as a timer advance. idleFor then
                        // moves the main looper's clock by the same amount, so "wait 500" runs
                        // tasks due within 500 ms.
                        long millis = Long.parseLong(words[1]);
                        Thread.sleep(millis);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
                    }
                    // For example, "startBanner center 0 0 640 100" calls startBanner with the
                    // five strings after the name.
                    default -> host.call(words[0], Arrays.copyOfRange(words, 1, words.length));
                }
                // Work the step posted to the main thread runs now, so its results print before
                // the next line is read.
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Exception e) {
                // getCause unwraps the reflection wrapper to show the plug-in's own exception.
                System.out.println("  !! " + (e.getCause() != null ? e.getCause() : e));
            }
        }
    }
}
