/*
 * Checks the helper classes. SPUtils is tested with named and default preference files.
 * FastJsonUtil is tested on the Success, Msg, Data and OtherData envelope, including missing keys
 * and non-JSON input. Tools is tested for request and paging parameters and duration text, along
 * with ToastUtil, getLastPathSegment in both photo packages, and MyXWalkView's rule for the back
 * key.
 */
package djkj.fangjinbaoh5.fjbh5.utils;

import static djkj.fangjinbaoh5.fjbh5.MainActivityTest.toastText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.customize.MyXWalkView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void spUtils() {
        Context c = RuntimeEnvironment.getApplication();
        // File "t" is separate from the default file: "a" saved here reads as "" through
        // getInstance(c), and a null name writes to the default file.
        SPUtils sp = SPUtils.getInstance(c, "t");
        // Before anything is saved, a missing key reads as null; afterwards
        // getParameterSharePreference gives the string "null" for a missing key.
        assertNull(sp.getParameterSharePreference("a"));
        assertFalse(sp.isExistKeyValue("a"));
        assertEquals("", sp.getParameter("a"));
        assertEquals(0, sp.getIntSharePreference("i"));
        assertFalse(sp.getBooleanSharePreference("f"));

        sp.saveOnlyParameters("a", "1");
        sp.saveOnlyParameters("e", "");
        sp.saveOnlyParameters("n", "null");
        sp.saveOnlyIntegerParameters("i", 3);
        sp.saveOnlyParameters("f", true);
        HashMap<String, String> m = new HashMap<>();
        m.put("x", "7");
        m.put("y", "8");
        sp.saveListParameters(m);
        assertEquals("1", sp.getParameterSharePreference("a"));
        assertEquals("null", sp.getParameterSharePreference("b"));
        assertTrue(sp.isExistKeyValue("a"));
        assertFalse(sp.isExistKeyValue("b"));
        // isExistKeyValue is false for the values "" and "null" as well as for missing keys.
        assertFalse(sp.isExistKeyValue("e"));
        assertFalse(sp.isExistKeyValue("n"));
        assertEquals("", sp.getParameter("b"));
        // getParameter also returns an int that was saved, as text: 3 becomes "3".
        assertEquals("3", sp.getParameter("i"));
        assertEquals("8", sp.getParameter("y"));
        assertEquals(3, sp.getIntSharePreference("i"));
        assertEquals(0, sp.getIntSharePreference("b"));
        assertTrue(sp.getBooleanSharePreference("f"));
        assertFalse(sp.getBooleanSharePreference("b"));
        assertEquals("", SPUtils.getInstance(c).getParameter("a"));

        sp.removeOnlyParameters("a");
        assertEquals("", sp.getParameter("a"));
        assertEquals("7", sp.getParameter("x"));
        sp.removeParameters("x");
        // removeParameters("x") is expected to leave the file empty, even though e, n, i, f and y
        // were still stored.
        assertTrue(sp.getParameterPreferences().isEmpty());
        assertNull(sp.getParameterSharePreference("x"));

        SPUtils.getInstance(c, null).saveOnlyParameters("d", "v");
        assertEquals("v", SPUtils.getInstance(c).getParameter("d"));
    }

    @Test
    public void fastJson() {
        // Data holds JSON as a string: getStringData returns the inner text and getData parses it.
        // PageMax is read from OtherData.
        String good = "{\"Success\":true,\"Msg\":\"ok\",\"Data\":\"{\\\"a\\\":1}\",\"OtherData\":{\"PageMax\":5}}";
        assertTrue(FastJsonUtil.getSuccess(good));
        assertEquals("ok", FastJsonUtil.getMsg(good));
        assertEquals("{\"a\":1}", FastJsonUtil.getStringData(good));
        assertEquals(1, FastJsonUtil.getData(good).getIntValue("a"));
        assertEquals(5, FastJsonUtil.getPageMax(good));

        // getData also accepts an object Data, and getStringTable reads its table key. A missing
        // Success gives false, a missing Msg null and a missing PageMax 0.
        String obj = "{\"Data\":{\"table\":\"t\",\"a\":2},\"OtherData\":{}}";
        assertEquals(2, FastJsonUtil.getData(obj).getIntValue("a"));
        assertEquals("t", FastJsonUtil.getStringTable(obj));
        assertFalse(FastJsonUtil.getSuccess(obj));
        assertNull(FastJsonUtil.getMsg(obj));
        assertEquals(0, FastJsonUtil.getPageMax(obj));
        assertEquals(0, FastJsonUtil.getPageMax("{}"));
        assertNull(FastJsonUtil.getStringData("{}"));
        assertNull(FastJsonUtil.getData("{}"));
        assertNull(FastJsonUtil.getStringTable("{\"Data\":\"abc\"}"));

        // For non-JSON text getMsg gives "", unlike the null it gives for a missing key.
        String bad = "not json";
        assertFalse(FastJsonUtil.getSuccess(bad));
        assertEquals("", FastJsonUtil.getMsg(bad));
        assertNull(FastJsonUtil.getStringData(bad));
        assertNull(FastJsonUtil.getData(bad));
        assertEquals(0, FastJsonUtil.getPageMax(bad));
        assertNull(FastJsonUtil.getStringTable(bad));
    }

    @Test
    public void toolsPathAndPage() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        SPUtils sp = SPUtils.getInstance(a);
        sp.saveOnlyParameters(SPConstant.ID, "u7");
        sp.saveOnlyParameters(SPConstant.TOKEN, "t9");
        // getPath puts token and AccessMode=APP in the headers, sends the saved ID as UserID and
        // keeps the URI as given.
        RequestParams p = Tools.getPath("http://app.example/x", a);
        Map<String, Object> h = new HashMap<>();
        for (Object o : p.getHeaders()) {
            h.put(((KeyValue) o).key, ((KeyValue) o).value);
        }
        assertEquals("t9", h.get("token"));
        assertEquals("APP", h.get("AccessMode"));
        assertEquals("u7", p.getStringParameter("UserID"));
        assertEquals("http://app.example/x", p.getUri());

        JSONObject j = Tools.getJSONObject(a, 3);
        assertEquals("u7", j.getString("UserID"));
        assertEquals(3, j.getJSONObject("Paging").getInt("Index"));
        assertEquals(10, j.getJSONObject("Paging").getInt("PageSize"));

        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getPath returns null and shows the network toast instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(Tools.getPath("http://app.example/x", a));
        assertEquals("网络不可用,请检查网络设置", toastText());
    }

    @Test
    public void minute() {
        // Seconds are always shown. A zero minute count is left out once hours appear: 3600 gives
        // 1时0秒, and 3725 = 3600 + 120 + 5 gives 1时2分5秒.
        assertEquals("59秒", Tools.getMinute(59));
        assertEquals("2分0秒", Tools.getMinute(120));
        assertEquals("1时0秒", Tools.getMinute(3600));
        assertEquals("1时1秒", Tools.getMinute(3601));
        assertEquals("1时2分5秒", Tools.getMinute(3725));
        assertEquals("2时0秒", Tools.getMinute(7200));
    }

    @Test
    public void toast() {
        Context c = RuntimeEnvironment.getApplication();
        // Both overloads, for text and for a resource id, show a centred short toast.
        ToastUtil.showToast(c, "hi");
        assertEquals("hi", toastText());
        Toast t = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER, t.getGravity());
        assertEquals(Toast.LENGTH_SHORT, t.getDuration());
        ToastUtil.showToast(c, R.string.download);
        assertEquals(c.getString(R.string.download), toastText());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void lastPathSegment() {
        // null, "" and "/" give "", and a trailing slash is ignored, so "a/b/" gives "b". The FW
        // and FC copies must agree.
        String[] in = {null, "", "/", "a/b/", "/DCIM/a.jpg", "a.jpg"};
        String[] out = {"", "", "", "b", "a.jpg", "a.jpg"};
        for (int i = 0; i < in.length; i++) {
            assertEquals(out[i], djkj.fangjinbaoh5.fjbh5.photos.FW.utilities.StringUtils.getLastPathSegment(in[i]));
            assertEquals(out[i], djkj.fangjinbaoh5.fjbh5.photos.FC.utilities.StringUtils.getLastPathSegment(in[i]));
        }
    }

    @Test
    public void backKey() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        String home = "http://www.app-host.example:8002/App/Home/index";
        String[] tops = {home, "http://www.app-host.example:8002/App/HouseInfo/GetLeaseList",
                "http://www.app-host.example:8002/App/Form/Entrustment", "http://www.app-host.example:8002/App/MyList/MyList"};
        // When setUrls names one of the four top pages, back is not consumed and the view stays on
        // p2.
        for (String top : tops) {
            MyXWalkView v = new MyXWalkView(a);
            v.load("http://app.example/p1", null);
            v.load("http://app.example/p2", null);
            v.setUrls(top);
            assertFalse(v.dispatchKeyEvent(back));
            assertEquals("http://app.example/p2", v.getUrl());
        }
        // Any other value, whether a path under home or null, makes back consume the key and
        // return to p1; a top page must match exactly.
        for (String other : new String[] {home + "/x", null}) {
            MyXWalkView v = new MyXWalkView(a);
            v.load("http://app.example/p1", null);
            v.load("http://app.example/p2", null);
            v.setUrls(other);
            assertTrue(v.dispatchKeyEvent(back));
            assertEquals("http://app.example/p1", v.getUrl());
        }
    }
}
