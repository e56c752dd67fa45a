/*
 * Gives Unity's current activity a Robolectric activity, starts the plugin for the game object
 * "Game", and then drains the main looper. Both tests and the play run share this setup.
 */
package com.brimemex.toutiaoapplog;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// Does the game's part: starts the plugin with -Dinit, then logs each "name json" of -Devents.
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    static void start(String initInfo) {
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        InitToutiaoAppLog.start("Game", initInfo);
        // Runs whatever start queued on the main looper, so any init work is done before events
        // are sent or logs are checked.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void play() {
        // Needs both the init and the events properties; if events is unset, the split on the next
        // line throws.
        start(System.getProperty("init"));
        for (String event : System.getProperty("events").split(";")) {
            // A limit of 2 keeps spaces inside the JSON, so "win {'a': 1}" gives "win" and "{'a':
            // 1}"; an event with no space makes pair[1] throw.
            String[] pair = event.split(" ", 2);
            InitToutiaoAppLog.instance.LogEvent(pair[0], pair[1]);
        }
    }
}
