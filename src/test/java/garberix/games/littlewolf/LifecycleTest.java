package garberix.games.littlewolf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import garberix.games.library.CTexture;
import garberix.games.littlewolflib.CAudio;
import garberix.games.littlewolflib.CConst;
import garberix.games.littlewolflib.CData;
import garberix.games.littlewolflib.CGame;

/**
 * Game over, pause, resume, stop, the back key and a new GL surface.
 */
public class LifecycleTest extends GameTestBase
{
	/** Display coordinates of a point of the 480x800 game-over image. */
	private void tapAt(int x, int y)
	{
		tap(x * CConst.SCREEN_WIDTH / 480f, y * CConst.SCREEN_HEIGHT / 800f);
	}

	/** The last block needed to carry the log, and the wolf, off the top. */
	private void playUntilTheLogLeaves()
	{
		CData.m_fLogPosY = -19;
		placeIce(1, 0, 800, 0);
		CGame.Update();
		CGame.Update();
	}

	/** The finger down on No, held for a frame. */
	private void holdNo()
	{
		touch(MotionEvent.ACTION_DOWN, 332 * CConst.SCREEN_WIDTH / 480f, 558 * CConst.SCREEN_HEIGHT / 800f);
		frame();
	}

	@Test
	public void gameOverShowsBothScoresKeepsANewBestAndAsksYesOrNo()
	{
		startQuietPlay();
		placeFruit(7, 250, 620, 4);
		// Ice falls on the wolf until its lives are gone, with the frames it flashes for.
		for (int n = 0; n < 4 * 32; n++)
		{
			placeIce(1, 250, 560, 0);
			CGame.Update();
			CGame.Draw(m_gpu.m_gl);
		}
		assertEquals(4, CData.m_nGameMode);
		assertEquals(50, CData.m_nHighScore);
		assertTrue(m_activity.getSharedPreferences("Little Wolf", Context.MODE_PRIVATE).getAll().containsValue(50));
		frame();
		List<float []> digits = drawn(CData.m_pTextureNumbers);
		assertEquals(4, digits.size());
		assertEquals(216, digits.get(0)[0], 0);
		assertEquals(254, digits.get(0)[1], 0);
		assertEquals(216, digits.get(2)[0], 0);
		assertEquals(400, digits.get(2)[1], 0);

		tapAt(147, 558);
		assertEquals(3, CData.m_nGameMode);
		assertEquals(0, CData.m_nScore);
		assertEquals(3, CData.m_nLives);

		playUntilTheLogLeaves();
		tapAt(240, 300);
		tapAt(240, 558);
		assertEquals(4, CData.m_nGameMode);
		assertFalse(CData.m_bExit);
		// No: the frames stop while the finger is down, and its lift leaves for the title.
		holdNo();
		assertTrue(CData.m_bExit);
		frame();
		assertTrue(m_gpu.m_pCalls.isEmpty());
		assertFalse(m_activity.isFinishing());
		touch(MotionEvent.ACTION_UP, 332 * CConst.SCREEN_WIDTH / 480f, 558 * CConst.SCREEN_HEIGHT / 800f);
		assertEquals(0, CData.m_nGameMode);
		assertTrue(m_activity.isFinishing());
	}

	@Test
	public void pauseStopsSensorAndSoundsResumeRestartsThemAndStopKeepsTheBest()
	{
		startQuietPlay();
		tap(100, 100);
		assertTrue(shadowOf(sensorManager()).hasListener(m_activity));
		placeFruit(7, 250, 620, 4);
		CGame.Update();
		playUntilTheLogLeaves();
		holdNo();
		assertTrue(CData.m_bExit);

		m_controller.pause();
		assertFalse(shadowOf(sensorManager()).hasListener(m_activity));
		assertEquals(State.END, shadowOf(player(CAudio.FX_FIRE)).getState());
		m_controller.resume();
		assertTrue(shadowOf(sensorManager()).hasListener(m_activity));
		frame();
		assertFalse(m_gpu.m_pCalls.isEmpty());

		m_controller.pause().stop().destroy();
		// A new process starts with no best score in memory.
		CData.m_nHighScore = 0;
		Robolectric.buildActivity(LittleWolfActivity.class).setup();
		assertEquals(50, CData.m_nHighScore);
	}

	@Test
	public void theBackKeyIsSwallowed()
	{
		assertTrue(m_activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		m_activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(m_activity.isFinishing());
	}

	@Test
	public void aNewSurfaceReloadsEveryTextureUnderNewNames()
	{
		CTexture [] textures = textures();
		Set<Integer> names = textureNames();
		m_renderer.onSurfaceCreated(m_gpu.m_gl, null);
		assertArrayEquals(textures, textures());
		names.addAll(textureNames());
		assertEquals(28, names.size());
	}
}
