/*
 * Drives play from the launch through taps, tilt events and frames, and sometimes through
 * CGame.Update, which moves the game on without drawing. Each test then reads the CData statics,
 * the quads that drawn() rebuilds from the recorded GL calls, or the MediaPlayer objects that
 * CAudio holds. A new player object for an effect shows that its sound was started again, because
 * a replay ends the old player and makes a new one.
 */
package garberix.games.littlewolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import garberix.games.littlewolflib.CAudio;
import garberix.games.littlewolflib.CData;
import garberix.games.littlewolflib.CGame;
import garberix.games.littlewolflib.CNumbers;

/**
 * Play as a player meets it, from the launch.
 */
public class PlayTest extends GameTestBase
{
	@Test
	public void tiltTurnsTheWolfThenMovesItSevenPixelsAUnitWithinBounds()
	{
		startPlay();
		tilt(2.9f);
		// The first frame after a 2.9 tilt only turns the wolf to face left (frame 2, x stays
		// 144); the second frame moves it 14 pixels, two units of 7.
		frame();
		assertEquals(144, CData.m_fWolfPosX, 0);
		assertFalse(CData.m_bWolfDir);
		assertEquals(2, CData.m_nWolfIndex);
		frame();
		assertEquals(130, CData.m_fWolfPosX, 0);
		assertEquals(3, CData.m_nWolfIndex);
		tilt(10);
		frame();
		frame();
		// Two frames at full tilt from 130 would go below zero, so x stops at 0.
		assertEquals(0, CData.m_fWolfPosX, 0);
		tilt(-10);
		frame();
		assertEquals(0, CData.m_fWolfPosX, 0);
		assertTrue(CData.m_bWolfDir);
		for (int n = 0; n < 5; n++)
			frame();
		// Five frames at full tilt the other way stop at 288, which is 480 less the wolf's
		// 192-pixel width.
		assertEquals(288, CData.m_fWolfPosX, 0);
	}

	@Test
	public void aTapShootsAFlameThatShattersIceOrElseRaisesTheLog()
	{
		startPlay();
		frame();
		frame();
		int [] iceFrames = CData.m_nIceIndex.clone();
		tap(100, 100);
		// The flame takes slot 24 and starts at the wolf's x + 172, y + 4.
		assertTrue(CData.m_bFireFlag[24]);
		assertEquals(144 + 172, CData.m_fFirePosX[24], 0);
		assertEquals(558 + 16 - 12, CData.m_fFirePosY[24], 0);
		assertEquals(1, CData.m_nFireIndex[24]);
		// The tapped frame moves each live block on by one animation frame.
		for (int n = 0; n < CData.NUMBER_ICE; n++)
			if (CData.m_bIceFlag[n])
				assertEquals(iceFrames[n] + 1, CData.m_nIceIndex[n]);
		assertEquals(1, CData.m_nWolfIndex);
		assertTrue(player(CAudio.FX_FIRE).isPlaying());

		placeIce(1, 300, 500, 3);
		frame();
		assertFalse(CData.m_bIceFlag[1]);
		assertTrue(CData.m_bExplodeFlag[99]);
		// Shattering the block at x 300 puts its explosion at 260 and its fruit 3 at 296, both in
		// slot 99.
		assertEquals(260, CData.m_fExplodePosX[99], 0);
		assertEquals(3, CData.m_nFruitIndex[99]);
		assertEquals(296, CData.m_fFruitPosX[99], 0);
		assertTrue(player(CAudio.FX_EXPLODE).isPlaying());
		for (int n = 0; n < 3; n++)
			frame();
		assertEquals(1, CData.m_nWolfIndex);
		frame();
		// The wolf keeps mouth frame 1 for four frames after the shatter and returns to frame 0 on
		// the fifth.
		assertEquals(0, CData.m_nWolfIndex);

		clearSky();
		float log = CData.m_fLogPosY;
		tap(100, 100);
		for (int n = 0; n < 60; n++)
			CGame.Update();
		// The second flame takes slot 23, one below the first, and with nothing to hit it leaves
		// within 60 updates, raising the log by 2.
		assertFalse(CData.m_bFireFlag[23]);
		assertEquals(log - 2, CData.m_fLogPosY, 0);
	}

	@Test
	public void iceSpawnsFallsAndRaisesTheLogWithTheWolfUntilGameOver()
	{
		startPlay();
		frame();
		assertTrue(CData.m_bIceFlag[24]);
		// A new block starts at y -64 and falls by its own speed each frame.
		assertEquals(-64 + CData.m_nIceSpeed[24], CData.m_fIcePosY[24], 0);
		frame();
		assertEquals(-64 + 2 * CData.m_nIceSpeed[24], CData.m_fIcePosY[24], 0);
		// A block due while every slot is taken waits for a free one.
		Arrays.fill(CData.m_bIceFlag, true);
		CData.m_nIceDelay = 0;
		frame();
		// The delay stays at 0, so the block is tried again on the next frame.
		assertEquals(0, CData.m_nIceDelay);

		clearSky();
		placeIce(1, 0, 800, 0);
		placeIce(2, 100, 800, 0);
		CGame.Update();
		assertFalse(CData.m_bIceFlag[1] || CData.m_bIceFlag[2]);
		assertTrue(player(CAudio.FX_LOG).isPlaying());
		List<Float> steps = new ArrayList<>();
		float wolf = CData.m_fWolfPosY;
		for (int n = 0; n < 12; n++)
		{
			float log = CData.m_fLogPosY;
			CGame.Update();
			steps.add(log - CData.m_fLogPosY);
		}
		// The log rises 10 + 10 + 10 + 8 + 6 + 4 + 4 + 2 × 4 = 60 pixels over twelve updates, and
		// the wolf rises the same 60.
		assertEquals(Arrays.asList(10f, 10f, 10f, 8f, 6f, 4f, 4f, 2f, 2f, 2f, 2f, 0f), steps);
		assertEquals(wolf - 60, CData.m_fWolfPosY, 0);

		CData.m_fLogPosY = -19;
		placeIce(1, 0, 800, 0);
		CGame.Update();
		CGame.Update();
		// With the log at -19, one more block reaching the bottom ends the game within two
		// updates.
		assertEquals(4, CData.m_nGameMode);
	}

	@Test
	public void freedFruitRisesBouncesOnceOnTheLogBlinksAndGoes()
	{
		startQuietPlay();
		placeFruit(7, 0, 400, 1);
		float top = 400;
		int bounces = 0;
		MediaPlayer last = player(CAudio.FX_BOUNCE);
		for (int n = 0; n < 189; n++)
		{
			CGame.Update();
			top = Math.min(top, CData.m_fFruitPosY[7]);
			if (player(CAudio.FX_BOUNCE) != last)
			{
				bounces++;
				last = player(CAudio.FX_BOUNCE);
			}
		}
		// The peak is 156 above the start, which is 24 + 22 + … + 2 from the starting speed of
		// -24.
		assertEquals(400 - 156, top, 0);
		assertEquals(1, bounces);
		assertEquals(CData.m_fLogPosY + 160, CData.m_fFruitPosY[7], 0);
		// 189 updates and these three frames add up to the 192-frame timer: the fruit is drawn,
		// then hidden, then removed.
		frame();
		assertEquals(1, drawn(CData.m_pTextureFruit).size());
		frame();
		assertEquals(0, drawn(CData.m_pTextureFruit).size());
		frame();
		assertFalse(CData.m_bFruitFlag[7]);
	}

	@Test
	public void catchingFruitScoresAndTheStarShattersEveryBlock()
	{
		startQuietPlay();
		placeFruit(7, 250, 620, 2);
		CGame.Update();
		assertFalse(CData.m_bFruitFlag[7]);
		// Fruit 2 caught at the wolf's mouth scores 30.
		assertEquals(30, CData.m_nScore);
		assertTrue(player(CAudio.FX_PICKUP).isPlaying());

		placeIce(1, 0, 100, 4);
		placeIce(2, 400, 200, 1);
		placeFruit(7, 250, 620, 5);
		CGame.Update();
		// The star adds 60 more; each block in the sky shatters with its explosion at the block's
		// x less 72, and their fruits 4 and 1 go to slots 98 and 99.
		assertEquals(90, CData.m_nScore);
		assertFalse(CData.m_bIceFlag[1] || CData.m_bIceFlag[2]);
		assertTrue(player(CAudio.FX_STAR).isPlaying());
		assertEquals(0, CData.m_fExplodePosX[98] - CData.m_fIcePosX[1] + 72, 0);
		assertEquals(0, CData.m_fExplodePosX[99] - CData.m_fIcePosX[2] + 72, 0);
		assertFalse(CData.m_bExplodeFlag[97]);
		assertEquals(4, CData.m_nFruitIndex[98]);
		assertEquals(1, CData.m_nFruitIndex[99]);
		assertTrue(CData.m_bFruitFlag[98] && CData.m_bFruitFlag[99] && !CData.m_bFruitFlag[97]);
	}

	@Test
	public void iceOnTheWolfCostsALifeThenSpares32FramesAndBelowZeroEndsTheGame()
	{
		startQuietPlay();
		int lives = 3;
		while (true)
		{
			MediaPlayer dead = player(CAudio.FX_DEAD);
			placeIce(1, 250, 560, 0);
			frame();
			// Each hit costs one life and starts FX_DEAD again on a new player.
			assertEquals(--lives, CData.m_nLives);
			assertFalse(CData.m_bIceFlag[1]);
			assertNotSame(dead, player(CAudio.FX_DEAD));
			if (lives < 0)
				break;
			int hidden = 0;
			for (int n = 0; n < 31; n++)
			{
				placeIce(1, 250, 560, 0);
				frame();
				assertEquals(lives, CData.m_nLives);
				hidden += drawn(CData.m_pTextureWolf).isEmpty() ? 1 : 0;
			}
			// In the 31 frames after a hit, blocks do no harm and the wolf is hidden in 15 of
			// them, so it flashes.
			assertEquals(15, hidden);
		}
		assertEquals(4, CData.m_nGameMode);
	}

	/** The frames of the score digits and life icons drawn in the last frame, left to right. */
	private List<Integer> numbers()
	{
		List<Integer> frames = new ArrayList<>();
		for (float [] quad : drawn(CData.m_pTextureNumbers))
			frames.add(Math.round(quad[2] * 512 / 24));
		return frames;
	}

	@Test
	public void thePlayFrameDrawsTheScoreDigitsAndThreeLives()
	{
		startQuietPlay();
		frame();
		// Score 0 is shown as one digit, followed by three life icons of frame 10.
		assertEquals(Arrays.asList(0, 10, 10, 10), numbers());
		assertEquals(404, drawn(CData.m_pTextureNumbers).get(3)[0], 0);
		placeIce(1, 250, 560, 0);
		placeFruit(7, 250, 620, 4);
		frame();
		// After a hit and a caught fruit 4, the score 50 is shown and the lost life is drawn as
		// frame 11.
		assertEquals(Arrays.asList(5, 0, 10, 10, 11), numbers());
		assertEquals(28, drawn(CData.m_pTextureNumbers).get(1)[0], 0);

		m_gpu.m_pCalls.clear();
		// Binding the numbers texture first lets drawn() credit DrawScore's quads to it.
		m_gpu.m_gl.glBindTexture(GL10.GL_TEXTURE_2D, CData.m_pTextureNumbers.m_hTexture);
		CNumbers.DrawScore(m_gpu.m_gl, 10203040, 0, 0);
		// Every digit of 10203040 is drawn, zeros included.
		assertEquals(Arrays.asList(1, 0, 2, 0, 3, 0, 4, 0), numbers());
	}

	@Test
	public void replayingRestartsLoopingRepeatsAndStoppingReleases()
	{
		CAudio.play(CAudio.FX_FIRE);
		MediaPlayer first = player(CAudio.FX_FIRE);
		CAudio.play(CAudio.FX_FIRE);
		// Replaying ends the first player and gives a new one that is playing.
		assertEquals(State.END, shadowOf(first).getState());
		assertTrue(player(CAudio.FX_FIRE).isPlaying());
		CAudio.loop(CAudio.FX_LOG);
		assertTrue(player(CAudio.FX_LOG).isLooping() && player(CAudio.FX_LOG).isPlaying());
		CAudio.stop(CAudio.FX_LOG);
		assertEquals(State.END, shadowOf(player(CAudio.FX_LOG)).getState());
		CAudio.stopAll();
		assertEquals(State.END, shadowOf(player(CAudio.FX_FIRE)).getState());
	}
}
