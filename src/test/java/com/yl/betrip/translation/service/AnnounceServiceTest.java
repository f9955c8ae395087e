/*
 * Starts AnnounceService with voice intents and watches the MediaPlayers it creates through
 * Robolectric's shadow. Each request plays the asset named in the source extra. A new request
 * releases the player still playing, and a finished player is released too. A missing asset
 * creates no new player.
 */
package com.yl.betrip.translation.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnnounceServiceTest {

    @Test
    public void playsTheSourceAssetAndANewRequestReplacesIt() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // MediaInfo(400, 0) gives every source 400 ms of playback and no preparation delay, so
        // playback has started by the time startCommand returns.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        ServiceController<AnnounceService> service = Robolectric.buildService(AnnounceService.class).create();

        service.withIntent(voice("apps/zh/dic/greeting/s11/s11001.mp3")).startCommand(0, 1);
        assertEquals(1, players.size());
        assertEquals(State.STARTED, players.get(0).getState());

        service.withIntent(voice("apps/zh/dic/greeting/s11/s11002.mp3")).startCommand(0, 2);
        assertEquals(State.END, players.get(0).getState());
        assertEquals(State.STARTED, players.get(1).getState());
        // 500 ms passes the 400 ms length, so completion fires and the service releases the second
        // player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(State.END, players.get(1).getState());

        service.withIntent(voice("apps/zh/dic/none.mp3")).startCommand(0, 3);
        assertEquals(2, players.size());
    }

    private static Intent voice(String source) {
        return new Intent().putExtra("source", source);
    }
}
