/*
 * Wraps one named SharedPreferences file, which is "Parameter" unless a name is given. Every
 * method opens the file again through the context, and every write uses its own editor with
 * commit(). Reads go through getAll() into the shared map field and then convert the value: string
 * reads return "" or the text "null" for missing keys, while int and boolean reads cast the stored
 * object. getInstance always builds a new object on the application context, so instances hold no
 * state between calls beyond the file name.
 */
package djkj.fangjinbaoh5.fjbh5.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * @description  设置数据存储的基类  提供接口方法便于更好的扩展
 *  如果传入sharePreferenceName指定存储的文件就不会和本地的参数混合在一起
 *  便于以后区分
 */

public class SPUtils {
private Context context;
/**
 * Overwritten by every read with the latest getAll() snapshot; only that read uses it.
 */
private Map<String,?> map=null;
private SharedPreferences preferences ;
/**
 * Kept when the constructor receives a null name, so getInstance(context) always targets
 * "Parameter".
 */
private  String sharePreferenceName="Parameter";
public static int cacheTime=20;

    public SPUtils(Context context,String sharePreferenceName){
        this.context=context;
        if(sharePreferenceName!=null){
            this.sharePreferenceName=sharePreferenceName;
        }
    }
    public static SPUtils getInstance(Context context,String sharePreferenceName){
        // Wrapping the application context keeps an activity passed in from being held by the
        // instance.
        return new SPUtils(context.getApplicationContext(),sharePreferenceName);
    }
    /**
     * 获取基本的存储地址
     * @param context
     * @return
     */
    public static SPUtils getInstance(Context context){
        return new SPUtils(context.getApplicationContext(),null);
    }

    /**
     * 判断键值是否存在
     * @param srcKeyValue
     * @return true false
     */
    public boolean isExistKeyValue(String srcKeyValue){
        boolean isExist=false;
        String  keyValue=getParameterSharePreference(srcKeyValue);
        // A missing key comes back as the text "null", because of the string concatenation, or as
        // null when the file is empty; both, and "", count as absent.
        if(!(keyValue==null||"".equals(keyValue)||"null".equals(keyValue)))
        {
            isExist=true;
        }
        return isExist;
    }

    /**
     * 保存一个值
     * @param name
     * @param value
     */
    public void saveOnlyParameters(String name,String value){
    	// edit.commit() writes synchronously on the calling thread.
    	preferences = context.getSharedPreferences(sharePreferenceName,Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit=preferences.edit();
        edit.putString(name,value);
		edit.commit();    
   }

    /**
     * 保存一个Boolean值
     * @param name
     * @param value
     */
    public void saveOnlyParameters(String name,Boolean value){
        preferences = context.getSharedPreferences(sharePreferenceName,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=preferences.edit();
        edit.putBoolean(name,value);
        edit.commit();
    }
    /**
     * 保存多个值
     * @param maps
     */
    public void saveListParameters(HashMap<String,String> maps){
    	preferences = context.getSharedPreferences(sharePreferenceName,Context.MODE_PRIVATE);
    	// Each key gets its own editor and commit, so keys are stored one at a time in HashMap
    	// order; a failed commit part way leaves the earlier keys saved.
    	for (String key : maps.keySet()) {
    		SharedPreferences.Editor edit=preferences.edit();
            edit.putString(key, maps.get(key));
    		edit.commit();
		}
    }
    /**
     * 保存一个int值
     * @param name
     * @param value
     */
    public void saveOnlyIntegerParameters(String name,int value){
    	preferences = context.getSharedPreferences(sharePreferenceName,Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit=preferences.edit();
        edit.putInt(name,value);
		edit.commit();
    }

    /**
     * 从应用中获取参数
     * @return
     */
    public   Map<String,?> getParameterPreferences(){
        preferences = context.getSharedPreferences(sharePreferenceName,Context.MODE_PRIVATE);
		// getAll() returns every key mapped to its stored type: String, Boolean, Integer and so
		// on.
		return preferences.getAll();
   }
    /**
     * 根据键值查取本地保存的参数
     * @param key
     * @return
     */
    public  String getParameterSharePreference(String key){
        map=getParameterPreferences();
        if(map!=null&&!(map.isEmpty())){
            // ""+value turns any stored type into text: a missing key gives "null", Boolean true
            // gives "true", int 5 gives "5".
            return ""+map.get(key);
        }
        // null comes back only when the file holds no entries at all.
        return null;
   }
    /**
     * 根据键值获取参数 为空只可能是在取值的时候没有判断是否存在造成的
     * @param key
     * @return
     */
    public  String getParameter(String key){
        map=getParameterPreferences();
        // Checking containsKey makes a missing key return "" instead of "null".
        if(map!=null&&!(map.isEmpty())&&map.containsKey(key)){
            return ""+map.get(key);
        }
        return "";
    }
    /**
     * 根据键值查去整型参数
     * @param key
     * @return
     */
    public int getIntSharePreference(String key){
        map=getParameterPreferences();
        if(map!=null&&!(map.isEmpty())&&map.get(key)!=null){
            // The cast throws ClassCastException if the key was saved as a string or boolean;
            // nothing here catches it.
            return (Integer)map.get(key);
        }
        return 0;
    }
    /**
     * 根据键值查去布尔参数
     * @param key
     * @return
     */
    public Boolean getBooleanSharePreference(String key){
        map=getParameterPreferences();
        // Missing keys and an empty file both give false; a value saved as a string under the key
        // makes the cast throw.
        if(map!=null&&!(map.isEmpty())&&map.get(key)!=null){
            return (Boolean) map.get(key);
        }
        return false;
    }
    /**
     * 清楚其中的一项参数
     * @param name
     */
    public void removeOnlyParameters(String name){
    	preferences = context.getSharedPreferences(sharePreferenceName,Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit=preferences.edit();
		edit.remove(name);
		edit.commit();
    }
    /**
     * 清除全部的参数
     * @param name
     */
    public void removeParameters(String name){
    	// clear() empties every key in this preferences file; the name argument does not affect
    	// what is removed.
    	preferences = context.getSharedPreferences(sharePreferenceName,Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit=preferences.edit();
		edit.clear();
		edit.commit();
    }


}
