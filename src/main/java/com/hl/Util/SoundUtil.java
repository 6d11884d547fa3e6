/*
 * Plays short effects through one SoundPool, reached through the lazily created shared instance.
 * initSound must run first: it loads each asset into the pool in sound_ index order, after which
 * play and pause take a sound_ constant. Both do nothing unless Data.isSound is 1.
 */
package com.hl.Util;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.hl.CommData.Data;

public class SoundUtil {
	private static SoundUtil sound;

	public final static int sound_gun0 = 0;
	public final static int sound_pao = 1;
	public final static int sound_toudan = 2;
	public final static int sound_daodan = 3;
	public final static int sound_fail0 = 4;
	public final static int sound_zibaoji = 5;
	public final static int sound_baozha0 = 6;
	public final static int sound_dead = 7;
	public final static int sound_hzj = 8;
	public final static int sound_button = 9;
	public final static int sound_huojian = 10;
	public final static int sound_win = 11;
	public final static int sound_zhishengji = 12;
	public final static int sound_getitem = 13;

	
	public SoundPool sp;
	private String url[];
	public int[] sid;
	/** <p>每个音效最近一次 play 返回的流 id，pause 用它停止</p> */
	private int[] streamId;

	public static SoundUtil getDis() {
		if (sound == null) {
			sound = new SoundUtil();
		}
		return sound;
	}

	public void initSound() {

		url = new String[] { "sound_gun0.mp3", 
							 "sound_pao.mp3", 
							 "sound_toudan.mp3",
							 "sound_daodan.mp3",
							 "sound_fail0.ogg",
							 "sound_zibaoji.mp3",
							 "sound_baozha0.mp3",
							 "sound_dead.mp3",
							 "sound_hzj.mp3",
							 "sound_button.mp3",
							 "sound_huojian.ogg",
							 "sound_win.ogg",
							 "sound_zhishengji.mp3",
							 "sound_getitem.wav",
							 };

		for (int i = 0; i < url.length; i++) {
			url[i] = "music/" + url[i];
		}

		try {
			// At most 20 streams sound at once on the music stream; the third argument is the
			// sample-rate converter quality.
			sp = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
			sid = new int[url.length];
			streamId = new int[url.length];
			for (int i = 0; i < url.length; i++) {
				// sid holds pool ids, not the sound_ index; play translates through it.
				AssetFileDescriptor fd = Data.context.getAssets().openFd(url[i]);
				sid[i] = sp.load(fd, 1);
				fd.close();
			}

		} catch (Exception e) {
			// A failed load leaves the remaining sid entries at 0.
			System.out.println("sound error info is " + e.getMessage());
		}

	}

	public void play(int id, int priority, int loop, int rate) {
		if (Data.isSound == 1) {
			// Plays at full volume on both channels. loop 0 plays once and -1 repeats until
			// stopped, and rate is passed on as the playback rate, where 1 is normal speed. Only
			// the newest stream of each sound is kept, so pause stops just that one.
			streamId[id] = sp.play(sid[id], 1, 1, priority, loop, rate);
		}
	}

	public void pause(int id) {
		if (Data.isSound == 1) {
			// SoundPool.stop takes the stream id that play returned, not the sound id.
			sp.stop(streamId[id]);
		}
	}

	public void release() {
		sp.release();
	}

}
