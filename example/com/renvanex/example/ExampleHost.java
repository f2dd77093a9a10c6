/*
 * Runs both plug-ins inside one activity. At creation each plug-in gets a listener that prints its
 * results to standard output, then the application context, then this activity. Lifecycle
 * callbacks and permission results go to each plug-in in list order. call() hands a name to the
 * first @YFunction method carrying it.
 */
package com.renvanex.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.renvanex.baiduad.BaiDuAdInterface;
import com.renvanex.ymndatafun.YmnDataFunInterface;
import com.renvanex.ymnsdk.feature.YmnPluginWrapper;
import com.renvanex.ymnsdk.feature.protocol.YFunction;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part: creates both plug-ins, hands them this activity and its life, calls their
 * functions by @YFunction name and prints what they send back.
 */
public class ExampleHost extends Activity {
    /**
     * The order here is the search order for call(), so a name declared by both plug-ins resolves
     * to the ad plug-in's method.
     */
    private final List<YmnPluginWrapper> plugins = Arrays.asList(new BaiDuAdInterface(), new YmnDataFunInterface());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        for (YmnPluginWrapper plugin : plugins) {
            // The listener is set before onInit, so a result sent during init or on the context
            // change is printed as well.
            plugin.setOnResultListener((action, values) ->
                    System.out.println("  <- " + plugin.getPluginName() + " " + action + " " + String.join(" ", values)));
            // The plug-in keeps the application as its long-lived context; onContextChanged then
            // supplies this activity, which the wrapper stores only because it is an Activity.
            plugin.onInit(getApplication());
            plugin.onContextChanged(this);
        }
    }

    /** Calls the plug-in function of that name with the given arguments. */
    public void call(String name, String... args) throws ReflectiveOperationException {
        for (YmnPluginWrapper plugin : plugins) {
            // getMethods lists public methods only, inherited ones included, in no fixed order, so
            // only public @YFunction methods can be called.
            for (Method method : plugin.getClass().getMethods()) {
                YFunction function = method.getAnnotation(YFunction.class);
                if (function != null && function.name().equals(name)) {
                    // Each string becomes one parameter, so the count must match the method's own.
                    // An exception thrown inside the method arrives wrapped in
                    // InvocationTargetException.
                    method.invoke(plugin, (Object[]) args);
                    return;
                }
            }
        }
        throw new NoSuchMethodException("no plug-in function " + name);
    }

    @Override
    protected void onPause() {
        super.onPause();
        plugins.forEach(YmnPluginWrapper::onPause);
    }

    @Override
    protected void onResume() {
        super.onResume();
        plugins.forEach(YmnPluginWrapper::onResume);
    }

    @Override
    protected void onDestroy() {
        // Plug-ins are told before super.onDestroy, while the activity is still whole.
        plugins.forEach(YmnPluginWrapper::onDestroy);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every plug-in sees every result, so each one must check the request code itself, as
        // DataFun does with its own code.
        plugins.forEach(plugin -> plugin.onRequestPermissionsResult(requestCode, permissions, grantResults));
    }
}
