/*
 * A string-to-string cache contract: put stores a value, get returns it or null, and remove
 * deletes an entry, returning a boolean.
 */
package djkj.fangjinbaoh5.fjbh5.cachemanager.xccache;

public interface Cache {
    /**
     * 保存字符串对象
     */
    public abstract void put(String key, String value);

    /**
     * 读取缓存类
     * <p/>
     * 如果已有缓存，则返回该字符串，否则返回null
     */
    public abstract String get(String key);

    /**
     * 删除缓存文件
     */
    boolean remove(String key);
}
