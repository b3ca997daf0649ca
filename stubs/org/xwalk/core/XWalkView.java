/*
 * Stand-in for Crosswalk's XWalkView (org.xwalk.core), a web runtime that can't be had here.
 * It renders nothing. It keeps the page it was asked to load and its back history, reports each
 * load to its UI client as the runtime does, keeps the scripts run in the page and the objects
 * registered for the page's scripts. followLink and callJavascriptInterface are the page's side.
 */
package org.xwalk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XWalkView extends FrameLayout {
    private final Map<String, Object> interfaces = new HashMap<>();
    private final List<String> history = new ArrayList<>();
    private final List<String> scripts = new ArrayList<>();
    private final XWalkSettings settings = new XWalkSettings();
    private XWalkUIClient uiClient;
    private XWalkResourceClient resourceClient;

    public XWalkView(Context context) {
        super(context);
    }

    public XWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWalkView(Context context, Activity activity) {
        super(context);
    }

    /** A "javascript:" url runs its script in the current page; any other url is a navigation. */
    public void load(final String url, String content) {
        if (url != null && url.startsWith("javascript:")) {
            scripts.add(url.substring("javascript:".length()));
            return;
        }
        history.add(url);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (uiClient != null) {
                uiClient.onPageLoadStarted(this, url);
                uiClient.onPageLoadStopped(this, url, XWalkUIClient.LoadStatus.FINISHED);
            }
        });
    }

    /** The page follows a link: loaded unless the resource client takes it over. */
    public void followLink(String url) {
        if (resourceClient == null || !resourceClient.shouldOverrideUrlLoading(this, url)) {
            load(url, null);
        }
    }

    /** The page's script calls a @JavascriptInterface method of the object registered under name. */
    public Object callJavascriptInterface(String name, String method, Object... args) throws Exception {
        Object target = interfaces.get(name);
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterTypes().length == args.length
                    && m.isAnnotationPresent(JavascriptInterface.class)) {
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name + "." + method);
    }

    /** The scripts run in the page so far, without their "javascript:" prefix. */
    public List<String> getScripts() {
        return new ArrayList<>(scripts);
    }

    public String getUrl() {
        return history.isEmpty() ? null : history.get(history.size() - 1);
    }

    public void addJavascriptInterface(Object object, String name) {
        interfaces.put(name, object);
    }

    public void setUIClient(XWalkUIClient client) {
        uiClient = client;
    }

    public void setResourceClient(XWalkResourceClient client) {
        resourceClient = client;
    }

    public XWalkSettings getSettings() {
        return settings;
    }

    /** Back goes to the previous page while there is one, as the runtime's navigation does. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && history.size() > 1) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                history.remove(history.size() - 1);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void setNetworkAvailable(boolean available) {
    }

    public void pauseTimers() {
    }

    public void resumeTimers() {
    }

    public void onHide() {
    }

    public void onShow() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean onNewIntent(Intent intent) {
        return false;
    }
}
