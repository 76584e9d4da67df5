/*
 * Routes error reports to Android logcat, using the given name as the tag and choosing the Log
 * call by level; the error methods always use the Error level.
 */
package com.weltaza.weltaza.utils;

import android.content.Context;
import android.util.Log;

public class Logger {

    public enum LoggerMessageEnvironment {
        Dev,
        QA,
        Prod
    }

    public enum LoggerMessageLevel {
        Info,
        Warning,
        Error,
        Critical
    }

    public static void init(Context context, LoggerMessageEnvironment environment) {
    }

    public static void error(Throwable error, String name) {
        // Passes the throwable's stack trace as the message, so this overload logs the exception.
        error(error, name, Log.getStackTraceString(error));
    }

    /**
     * Only the name and message reach logcat and the throwable itself is not passed on, so the
     * two-argument overload supplies its stack trace as the message.
     */
    public static void error(Throwable error, String name, String message) {
        logcatMessage(name, message, LoggerMessageLevel.Error);

    }


    private static void logcatMessage(String LOG_TAG, String message, LoggerMessageLevel level) {
        // A null message is dropped with no output.
        if (message == null) {
            return;
        }
        switch (level) {
            case Info:
                Log.i(LOG_TAG, message);
                break;
            case Warning:
                Log.w(LOG_TAG, message);
                break;
            case Error:
                Log.e(LOG_TAG, message);
                break;
            case Critical:
                // Depending on system settings, Log.wtf can end the process, which the other
                // levels do not.
                Log.wtf(LOG_TAG, message);
                break;
        }
    }
}
