/*
 * Checks both forms of ResourceManger.getId against the generated R id: a name with a type, and
 * one "R.type.name" string. It also expects 0 both for a name that is not found and when the
 * context is a finishing activity.
 */
package com.renvanex.baiduad.commom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.renvanex.baiduad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceMangerTest {
    /**
     * The application context is not an activity, so it can never be finishing.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void findsAShippedResourceByNameAndBySign() {
        assertEquals(R.string.app_name, ResourceManger.getId(context, "app_name", "string"));
        assertEquals(R.string.app_name, ResourceManger.getId(context, "R.string.app_name"));
    }

    @Test
    public void givesZeroForAMissingNameOrAFinishingActivity() {
        assertEquals(0, ResourceManger.getId(context, "no_such_name", "string"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // finish() marks the activity as finishing while it still exists, which is the case that
        // must give 0.
        activity.finish();
        assertEquals(0, ResourceManger.getId(activity, "R.string.app_name"));
    }
}
