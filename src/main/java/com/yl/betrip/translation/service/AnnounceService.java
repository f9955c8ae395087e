/*
 * Started service that plays one bundled voice at a time through a single MediaPlayer field. A new
 * play, completion, failure and destruction all go through release, which frees the player and
 * clears the field, and does nothing when the field is already null.
 */
package com.yl.betrip.translation.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;

/**
 * Plays the voice asset named by the "source" extra. A new request stops the voice that is still
 * playing; the player is released when its voice ends.
 */
public class AnnounceService extends Service {

    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String source = intent.getStringExtra("source");
        if (source != null) {
            play(source);
        }
        // Not sticky, so after killing the service the system does not restart it with a null
        // intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    private void play(String source) {
        // Frees any player still playing, so the new voice replaces it instead of overlapping it.
        release();
        try {
            AssetFileDescriptor afd = getAssets().openFd(source);
            player = new MediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    release();
                }
            });
            // prepare is synchronous, so the asset loads on the calling thread before start.
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("yulong", "播放语音文件发生异常！" + source, e);
            release();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
