// Stand-in for the AppLog SDK: logs init and each event while logging is enabled.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

public class AppLog {
    private static boolean enableLog;
    private static HashMap<String, Object> header;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void setHeaderInfo(HashMap<String, Object> headerInfo) {
        header = headerInfo;
    }

    public static void init(Context context, InitConfig config) {
        if (enableLog) {
            Log.d("AppLog", "init " + config.aid + " " + config.channel + " " + config.uriConfig + " "
                    + config.enablePlay + " " + header);
        }
    }

    /**
     * Only writes a debug line, and nothing while logging is off, where the real SDK records the
     * event.
     */
    public static void onEventV3(String event, JSONObject params) {
        if (enableLog) {
            Log.d("AppLog", event + " " + params);
        }
    }
}
