/*
 * Keeps at most one MediaPlayer in a static field shared by all callers. pause holds the player in
 * place without freeing it. release frees it, so the next play creates a new one.
 */
package cn.welvarex.liveness.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 循环播放当前动作的提示音（R.raw.welvarex_notice_*），同一时间只播放一个。
 */
public class SoundPlayer {

    private static MediaPlayer sPlayer;

    /**
     * 停掉上一个提示音，再循环播放 soundId；soundId 为 0（没有提示音的动作）时只停止。
     */
    public static void play(Context context, int soundId) {
        release();
        if (soundId == 0) {
            return;
        }
        // create returns null when the sound cannot be opened.
        sPlayer = MediaPlayer.create(context, soundId);
        if (sPlayer != null) {
            // Looping keeps the prompt repeating until the next play, pause or release.
            sPlayer.setLooping(true);
            sPlayer.start();
        }
    }

    public static void pause() {
        if (sPlayer != null && sPlayer.isPlaying()) {
            sPlayer.pause();
        }
    }

    public static void release() {
        if (sPlayer != null) {
            sPlayer.release();
            // Nulling the field makes repeated release calls do nothing.
            sPlayer = null;
        }
    }
}
