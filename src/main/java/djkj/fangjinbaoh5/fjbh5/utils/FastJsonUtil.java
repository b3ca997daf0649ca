/*
 * Reads single fields out of a response envelope with fastjson: the top-level Data, OtherData,
 * Success, Msg, ID, Token and Code, and the table, rows and data fields inside a Data object. Each
 * method parses the whole string again, so reading several fields from one response parses it once
 * per call. Any failure, such as malformed text, null input or a missing nested object that leads
 * to a NullPointerException, is caught, its stack trace is printed, and the method returns its
 * starting value: null, 0, false or "".
 */
package djkj.fangjinbaoh5.fjbh5.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * @packname djkj.fangjinbaoh5.fjbh5.utils
 * @classname FastJsonUtil
 */

public class FastJsonUtil {

    /**
     *
     * @param data fastJson[String]
     * @return jsonObject
     */
    public static JSONObject getData(String data){
        JSONObject jsonObject = null;
        try {
            // Data is read as text and then parsed again, so this works whether Data arrives as an
            // embedded object or as a string that holds JSON object text.
            String dataJson = JSON.parseObject(data).getString("Data");
            jsonObject      = JSON.parseObject(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static int getPageMax(String data){
        int pageMax  = 0;
        try {
            // A missing OtherData object throws inside the try and gives 0; a missing PageMax
            // gives 0 from getIntValue.
            pageMax  = JSON.parseObject(data).getJSONObject("OtherData").getIntValue("PageMax");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pageMax;
    }

    public static boolean getSuccess(String data){
        boolean isSuccess = false;
        try {
            // getBoolean returns a Boolean; when Success is absent, unboxing null throws, which is
            // caught, so the result stays false.
            isSuccess = JSON.parseObject(data).getBoolean("Success");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public static String getMsg(String data){
        // "" is returned only when parsing fails; valid JSON without a Msg key gives null. getID,
        // getToken and getCode follow the same rule.
        String msg = "";
        try {
            msg = JSON.parseObject(data).getString("Msg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    public static String getID(String data){
        String ID = "";
        try {
            ID = JSON.parseObject(data).getString("ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ID;
    }

    public static String getToken(String data){
        String Token = "";
        try {
            Token = JSON.parseObject(data).getString("Token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Token;
    }

    public static String getCode(String data){
        String Code = "";
        try {
            Code = JSON.parseObject(data).getString("Code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Code;
    }

    public static String getStringData(String data){
        String stringData = null;
        try {
                  // Returns the raw Data value as text; an embedded object or array comes back
                  // serialised as JSON.
                  stringData = JSON.parseObject(data).getString("Data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringData;
    }
    /**
     * OtherData 字段的原始字符串
     * @param data
     * @return
     */
    public static String getOtherData(String data){
        String otherData = null;
        try {
                  otherData = JSON.parseObject(data).getString("OtherData");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return otherData;
    }

    public static String getStringTable(String data){
        String Table = null;
        try {
            // Needs Data to be an object; if Data is absent, getJSONObject gives null and the
            // NullPointerException is caught, returning null.
            Table = JSON.parseObject(data).getJSONObject("Data").getString("table");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Table;
    }

    public static String getStringRows(String data){
        String Rows = null;
        try {
            Rows = JSON.parseObject(data).getJSONObject("Data").getString("rows");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Rows;
    }
    /**
     * 取 Data 对象中的 data 字段
     * @param data
     * @return
     */
    public static String getDatadata(String data){
        String dataJson = null;
        try {
            dataJson = JSON.parseObject(data).getJSONObject("Data").getString("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataJson;
    }
}
