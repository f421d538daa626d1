/*
 * One shared Storage; TokenInterceptor reads and clears client_token through it.
 */
package com.welmerio.fzccheng.api;

import storage.Storage;

/**
 *  持有一个 Storage 实例，全局共享
 */
public abstract class StorageHolder {
    public static final Storage storage = new Storage(24);
}
