/*
 * Tests drive the plugin through UnityExample.start and then read what the stubbed AppLog and
 * UnityPlayer wrote to Robolectric's ShadowLog. They check that init is reported only once every
 * key, PlayerLevel included, is present. They also check that each event reaches AppLog with its
 * params turned into JSON and is echoed back to the game object.
 */
package com.brimemex.toutiaoapplog;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InitToutiaoAppLogTest {
    /**
     * Left without a closing brace so each test can finish it either with "}" or with a
     * PlayerLevel entry.
     */
    private static final String INIT = "{'Channel':'tap','AppID':'42','UriConfig':1,'IsDebug':true,'IsOpenHeartBeat':true";
    private static final String FULL_INIT = INIT + ",'PlayerLevel':3}";

    private static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startNeedsEveryKey() {
        // PlayerLevel is missing here, so nothing is expected under the AppLog tag.
        UnityExample.start(INIT + "}");
        assertEquals(List.of(), messages("AppLog"));
        UnityExample.start(FULL_INIT);
        assertEquals(List.of("init 42 tap 1 true {lev=3}"), messages("AppLog"));
    }

    @Test
    public void logEventSendsAndEchoesParams() {
        UnityExample.start(FULL_INIT);
        InitToutiaoAppLog.instance.LogEvent("win", "{'gold':2}");
        InitToutiaoAppLog.instance.LogEvent("quit", "oops");
        // Index 0 is the init line written by start, so the slice holds just the two events;
        // params that are not JSON, like "oops", are expected to arrive as {}.
        assertEquals(List.of("win {\"gold\":2}", "quit {}"), messages("AppLog").subList(1, 3));
        assertEquals(List.of("Game.DebugString: LogLog{\"gold\":2}", "Game.DebugString: LogLog{}"), messages("Unity"));
    }
}
