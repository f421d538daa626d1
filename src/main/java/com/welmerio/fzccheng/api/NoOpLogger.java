/*
 * Discards every line HttpLoggingInterceptor hands it, so logging at BODY level produces no
 * output.
 */
package com.welmerio.fzccheng.api;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 不输出任何日志的 Logger
 *
 */
public final class NoOpLogger implements HttpLoggingInterceptor.Logger {
    @Override public void log(String s) {
        // No-Op
    }
}
