package com.qualaro.utils;

import app.models.ApiResponse;

import java.util.List;

public final class CacheUtils {
    /**
     * Replaces the cache's items with the answer's.
     */
    public static void cacheResponse(List cache, ApiResponse response) {
        cache.clear();
        cache.addAll(response.getData());
    }
}
