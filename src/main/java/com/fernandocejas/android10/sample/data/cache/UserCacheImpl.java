/*
 * Keeps users in memory as JSON text keyed by user id, serializing on put and deserializing on
 * get. One timestamp covers the whole cache: every put refreshes it, and isExpired clears all
 * entries once ten minutes have passed since the last put. All methods are synchronized on the
 * instance.
 */
package com.fernandocejas.android10.sample.data.cache;

import com.fernandocejas.android10.sample.data.cache.serializer.JsonSerializer;
import com.fernandocejas.android10.sample.data.entity.UserEntity;
import com.fernandocejas.android10.sample.data.exception.UserNotFoundException;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 用户缓存：以 JSON 保存在内存中，超过有效期后视为过期
 */
@Singleton
public class UserCacheImpl implements UserCache {

    /**
     * 60 * 10 * 1000 ms, that is ten minutes.
     */
    private static final long EXPIRATION_TIME = 60 * 10 * 1000;

    private final JsonSerializer serializer;
    private final Map<Integer, String> cache = new HashMap<>();
    /**
     * Zero until the first put, so isExpired on a new cache returns true and clears it.
     */
    private long lastCacheUpdate;

    @Inject
    public UserCacheImpl(JsonSerializer userCacheSerializer) {
        this.serializer = userCacheSerializer;
    }

    @Override
    public synchronized Observable<UserEntity> get(final int userId) {
        String json = cache.get(userId);
        // A miss yields an error Observable carrying UserNotFoundException rather than an
        // exception thrown here.
        if (json == null) {
            return Observable.error(new UserNotFoundException());
        }
        return Observable.just(serializer.deserialize(json));
    }

    @Override
    public synchronized void put(UserEntity userEntity) {
        // Null is ignored and leaves the timestamp as it was.
        if (userEntity != null) {
            cache.put(userEntity.getUserId(), serializer.serialize(userEntity));
            lastCacheUpdate = System.currentTimeMillis();
        }
    }

    @Override
    public synchronized boolean isCached(final int userId) {
        return cache.containsKey(userId);
    }

    @Override
    public synchronized boolean isExpired() {
        boolean expired = System.currentTimeMillis() - lastCacheUpdate > EXPIRATION_TIME;
        if (expired) {
            evictAll();
        }
        return expired;
    }

    @Override
    public synchronized void evictAll() {
        cache.clear();
    }
}
