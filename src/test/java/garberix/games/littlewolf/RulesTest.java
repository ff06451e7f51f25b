package garberix.games.littlewolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import java.util.Arrays;

import org.junit.Test;

import garberix.games.littlewolflib.CAudio;
import garberix.games.littlewolflib.CData;
import garberix.games.littlewolflib.CFire;
import garberix.games.littlewolflib.CWolf;

/**
 * The rules that play rests on: the wolf's hit box, the fire-ice overlap and full pools.
 */
public class RulesTest extends GameTestBase
{
	/** Whether a block at (x, y) hits the wolf at (144, 558) facing as given, tilted as given. */
	private boolean hitsWolf(boolean facing, int tilt, float x, float y)
	{
		Arrays.fill(CData.m_bIceFlag, false);
		CData.m_nLives = 3;
		CData.m_nWolfHit = 0;
		CData.m_bWolfDir = facing;
		CData.m_nTilt = tilt;
		CData.m_fWolfPosX = 144;
		CData.m_fWolfPosY = 558;
		placeIce(1, x, y, 0);
		CWolf.Update();
		return CData.m_nLives == 2;
	}

	@Test
	public void theWolfIsHitInsideItsBoxForEachFrameAndDirection()
	{
		// Mouth frames: a 128-wide box on the side the wolf faces, inset 16.
		assertTrue(hitsWolf(true, 0, 192, 600) && hitsWolf(true, 0, 304, 600));
		assertFalse(hitsWolf(true, 0, 191, 600) || hitsWolf(true, 0, 305, 600));
		assertTrue(hitsWolf(false, 0, 128, 600) && hitsWolf(false, 0, 240, 600));
		assertFalse(hitsWolf(false, 0, 127, 600) || hitsWolf(false, 0, 241, 600));
		// Sniff frames: the full 192 width; turning takes a sniff frame without moving.
		assertTrue(hitsWolf(true, 1, 128, 600) && hitsWolf(true, 1, 304, 600));
		assertFalse(hitsWolf(true, 1, 127, 600) || hitsWolf(true, 1, 305, 600));
		// Height: from 48 to 112 below the wolf's top, inset 16 on the block.
		assertTrue(hitsWolf(true, 0, 250, 526) && hitsWolf(true, 0, 250, 654));
		assertFalse(hitsWolf(true, 0, 250, 525) || hitsWolf(true, 0, 250, 655));
	}

	/** Whether a flame that has just risen to (200, 400) melts a block at (x, y). */
	private boolean melts(float x, float y)
	{
		Arrays.fill(CData.m_bFireFlag, false);
		Arrays.fill(CData.m_bIceFlag, false);
		CData.m_bFireFlag[5] = true;
		CData.m_fFirePosX[5] = 200;
		CData.m_fFirePosY[5] = 412;
		placeIce(1, x, y, 0);
		CFire.Update();
		return !CData.m_bIceFlag[1];
	}

	@Test
	public void aFlameMeltsABlockOnlyWhereTheirBoxesMeet()
	{
		assertTrue(melts(152, 350) && melts(216, 350) && melts(180, 304) && melts(180, 432));
		assertFalse(melts(151, 350) || melts(217, 350) || melts(180, 303) || melts(180, 433));
	}

	@Test
	public void withFullPoolsShatteredBlocksShowNoExplosionAndLoseTheirFruit()
	{
		Arrays.fill(CData.m_bExplodeFlag, true);
		Arrays.fill(CData.m_bFruitFlag, true);
		Arrays.fill(CData.m_nFruitIndex, 0);
		MediaPlayer explode = player(CAudio.FX_EXPLODE);
		assertTrue(melts(180, 350));
		assertSame(explode, player(CAudio.FX_EXPLODE));

		// The star frees its own slot, which the first shattered block's fruit takes.
		placeFruit(7, 250, 620, 5);
		placeIce(1, 0, 100, 3);
		placeIce(2, 100, 100, 4);
		CData.m_bWolfDir = true;
		CData.m_fWolfPosX = 144;
		CData.m_fWolfPosY = 558;
		CData.m_nTilt = 0;
		CWolf.Update();
		assertFalse(CData.m_bIceFlag[1] || CData.m_bIceFlag[2]);
		assertEquals(4, CData.m_nFruitIndex[7]);
		for (float x : CData.m_fExplodePosX)
			assertEquals(0, x, 0);
	}
}
