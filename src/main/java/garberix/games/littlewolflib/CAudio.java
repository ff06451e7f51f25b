/*
 * Plays sound effects by creating a fresh MediaPlayer for each effect index, with each index
 * mapped to a raw resource in Create. Create must run before play, loop, stop or stopAll, because
 * they all index the arrays it allocates. Starting an effect first releases any earlier player for
 * that index, so each effect holds at most one player at a time.
 */
package garberix.games.littlewolflib;

import android.content.Context;
import android.media.MediaPlayer;

import garberix.games.littlewolf.R;

public class CAudio {
	static public final int FX_BOUNCE = 0;
	static public final int FX_DEAD = 1;
	static public final int FX_EXPLODE = 2;
	static public final int FX_FIRE = 3;
	static public final int FX_LOG = 4;
	static public final int FX_PICKUP = 5;
	static public final int FX_STAR = 6;
	/**
	 * FX_TOTAL is the effect count and sizes both arrays; a new effect needs a constant below it,
	 * a higher total and a resource mapping in Create.
	 */
	static public final int FX_TOTAL = 7;
	private static MediaPlayer [] m_MediaPlayer = null;
	private static int [] m_Audio = null;
	private static Context m_Context = null;
	static public void Create(Context context) {
		m_Context = context;
		m_Audio = new int[CAudio.FX_TOTAL];
		m_MediaPlayer = new MediaPlayer[CAudio.FX_TOTAL];
		for(int index = 0; index < CAudio.FX_TOTAL; index ++) {
			m_MediaPlayer[index] = null;
		}
		m_Audio[CAudio.FX_BOUNCE] = R.raw.bounce;
		m_Audio[CAudio.FX_DEAD] = R.raw.dead;
		m_Audio[CAudio.FX_EXPLODE] = R.raw.explode;
		m_Audio[CAudio.FX_FIRE] = R.raw.fire;
		m_Audio[CAudio.FX_LOG] = R.raw.log;
		m_Audio[CAudio.FX_PICKUP] = R.raw.pickup;
		m_Audio[CAudio.FX_STAR] = R.raw.star;
	}
	static public void play(int effect) {
		if(m_MediaPlayer[effect] != null) {
			m_MediaPlayer[effect].release();
		}
		// MediaPlayer.create returns a player already prepared from the resource, so start can
		// follow directly.
		m_MediaPlayer[effect] = MediaPlayer.create(m_Context, m_Audio[effect]);
		m_MediaPlayer[effect].start();
	}
	static public void stopAll() {
		int index;
		for(index = 0; index < CAudio.FX_TOTAL; index ++) {
			if(m_MediaPlayer[index] != null) {
				m_MediaPlayer[index].release();
			}
		}
	}
	static public void stop(int effect) {
		if(m_MediaPlayer[effect] != null) {
			m_MediaPlayer[effect].release();
		}
	}
	static public void loop(int effect) {
		if(m_MediaPlayer[effect] != null) {
			m_MediaPlayer[effect].release();
		}
		m_MediaPlayer[effect] = MediaPlayer.create(m_Context, m_Audio[effect]);
		// Same as play, except the player repeats until stop, stopAll or another play or loop on
		// this index releases it.
		m_MediaPlayer[effect].setLooping(true);
		m_MediaPlayer[effect].start();
	}
}
