/*
 * Wraps an Ehcache CacheManager behind a lazily created instance so callers can put, get and
 * delete values by cache name and key. getInstance builds that instance on its first call. The
 * constructor loads ehcache.xml from the classpath root directory into the static cacheManager,
 * which all three operations share. Each operation looks up the named cache first; when that cache
 * is not configured, it does nothing or answers null or false.
 */
package com.quarovio.ehcache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * ehcache 工具类
 *
 */
public class IceEhCacheUtils {
    /**
     * Shared by the single instance. It is set only by a successful constructor; a constructor
     * that cannot read its file throws, and no instance is kept.
     */
    private static CacheManager cacheManager;
    private static IceEhCacheUtils iceEhCacheUtils;

    public static IceEhCacheUtils getInstance() {
        // The first call runs the constructor, which may throw IllegalStateException; the field
        // then stays null, so the next call tries again.
        if (null == iceEhCacheUtils) {
            iceEhCacheUtils = new IceEhCacheUtils();
        }
        return iceEhCacheUtils;
    }

    /**
     * 日志
     */
    private Logger logger = LogManager.getLogger(this.getClass());

    private IceEhCacheUtils() {
        // Field initializers run before this body, so logger is ready here. getResource("/") gives
        // the classpath root as a URL path, in which a space appears as %20, and turning that back
        // into a space lets File find the directory.
        String configFilePath = this.getClass().getResource("/").getPath().replaceAll("%20", " ");
        String configFileName = "ehcache.xml";
        File file = new File(configFilePath + configFileName);
        try (InputStream in = new FileInputStream(file)) {
            cacheManager = CacheManager.create(in);
            logger.debug("initialization the ehcache.xml，filepath：" + file.getPath());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the ehcache.xml，filepath：" + file.getPath(), e);
        }
    }

    private IceEhCacheUtils(String ehcacheFilePath) {
        File file = new File(ehcacheFilePath);
        try (InputStream in = new FileInputStream(file)) {
            cacheManager = CacheManager.create(in);
            logger.debug("initialization the ehcache.xml，filepath：" + file.getPath());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the ehcache.xml，filepath：" + file.getPath(), e);
        }
    }

    /**
     * 根据指定的cacheName 和 cacheKey 删除该cache中对应的Element
     *
     * @param cacheName cache名称
     * @param cacheKey  cache的key
     * @return Boolean，ture-删除成功，false-未删除
     */
    public Boolean delete(String cacheName, String cacheKey) {
        // 根据cacheName获取一个Cache
        Cache cache = cacheManager.getCache(cacheName);
        if (cache != null) {
            // This read serves only the debug log below and writes its own GET log line; remove
            // returns true only when the key was present.
            Object cacheValue = this.get(cacheName, cacheKey);
            logger.debug("DELETE:cacheName=" + cacheName + ",cacheKey=" + cacheKey + ",cacheValue=" + cacheValue + ")");
            return cache.remove(cacheKey);
        }
        return false;
    }

    /**
     * 根据指定的cacheName 和 cacheKey 获取该cache中对应的Element
     *
     * @param cacheName cache名称
     * @param cacheKey  cache的key
     * @return Object,相当于缓存中的value.可以强制转换为你原来放进去的类型。
     */
    public Object get(String cacheName, String cacheKey) {
        Cache cache = cacheManager.getCache(cacheName);
        if (cache != null) {
            // A null result covers a missing key and an expired entry alike, and a stored null
            // value cannot be told apart from an absent one.
            Element element = cache.get(cacheKey);
            if (element != null) {
                logger.debug("GEt:cacheName=" + cacheName + ",cacheKey=" + cacheKey + ",cacheValue=" + element.getObjectValue() + ")");
                return element.getObjectValue();
            }
        }
        return null;
    }

    /**
     * 往指定的Cache中添加一个Cache键值对
     *
     * @param cacheName  cache名称
     * @param cacheKey   cache的key
     * @param cacheValue cache中对应key的value
     */
    public void put(String cacheName, String cacheKey, Object cacheValue) {
        // 根据cacheName获取一个Cache
        Cache cache = cacheManager.getCache(cacheName);
        // An unknown cacheName is ignored silently, with no exception or return value to report
        // that nothing was stored; an existing key is overwritten.
        if (cache != null) {
            // Element是key.value 的组合
            Element element = new Element(cacheKey, cacheValue);
            // 向Cache中添加一个 cacheKey - cacheValue 键值对
            cache.put(element);
            logger.debug("PUT:cacheName=" + cacheName + ",cacheKey=" + cacheKey + ",cacheValue=" + cacheValue + ")");
        }
    }

}
