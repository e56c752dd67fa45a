/*
 * Bridges a Unity game to the AppLog analytics SDK through a fragment. start stores the target
 * game object name and a JSON settings string, then attaches a new fragment to the current Unity
 * activity. When the fragment is created, it reads those settings and initializes AppLog. LogEvent
 * sends events to AppLog and echoes their parameters back to Unity.
 */
package com.brimemex.toutiaoapplog;

import android.app.Fragment;
import android.os.Bundle;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InitToutiaoAppLog extends Fragment  {
    public static final String Tag = "InitToutiaoAppLog";
    private String gameObjectName;
    /**
     * Static and shared, so onCreate reads whatever the latest start call stored.
     */
    private static String initInfo;
    public static InitToutiaoAppLog instance;
    public static void start(String inputgameObjectName,String inputInitInfo){
        instance = new InitToutiaoAppLog();
        instance.gameObjectName = inputgameObjectName;
        initInfo = inputInitInfo;
        // commit only schedules the add, so onCreate and AppLog initialization run after start
        // returns.
        UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(instance, Tag).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // A retained fragment is not recreated on configuration changes, so onCreate and
        // AppLog.init are not repeated on rotation.
        setRetainInstance(true);
        String tmpChannel = "";
        String tmpAppID = "";
        boolean tmpIsDebug = false;
        int tmpUriConfig = 0;
        boolean tmpIsOpenHeartBeat = false;
        int tmpPlayerLevel = 0;
        boolean Success = false;
        try {
            JSONObject jsonObject = new JSONObject(initInfo);
            tmpChannel = jsonObject.getString("Channel");
            tmpAppID = jsonObject.getString("AppID");
            tmpUriConfig = jsonObject.getInt("UriConfig");
            tmpIsDebug = jsonObject.getBoolean("IsDebug");
            tmpPlayerLevel = jsonObject.getInt("PlayerLevel");
            tmpIsOpenHeartBeat = jsonObject.getBoolean("IsOpenHeartBeat");
            Success = true;
        } catch (JSONException e) {
            // Missing or malformed fields leave Success false
        }
        // Any missing key or wrong-typed value throws before Success is set, and AppLog is then
        // not initialized.
        if(!Success){
            return ;
        }
        InitConfig config = new InitConfig(tmpAppID, tmpChannel);
        config.setUriConfig(tmpUriConfig);
        config.setEnablePlay(tmpIsOpenHeartBeat);
        AppLog.setEnableLog(tmpIsDebug);
        HashMap<String,Object> tmpHeader = new HashMap<String,Object>();
        tmpHeader.put("lev",tmpPlayerLevel);
        AppLog.setHeaderInfo(tmpHeader);
        AppLog.init(UnityPlayer.currentActivity, config);
    }
    public void LogEvent(String eventName, String jsonStr) {
        JSONObject jo = new JSONObject();
        try {
            // An invalid jsonStr still logs the event, with empty parameters.
            jo = new JSONObject(jsonStr);
        } catch (JSONException e) {
            // Falls back to an empty object
        }

        AppLog.onEventV3(eventName, jo);
        // Calls DebugString on the named object, e.g. {"a":1} arrives as LogLog{"a":1}.
        UnityPlayer.UnitySendMessage(gameObjectName, "DebugString", "LogLog"+jo.toString());
    }
}
