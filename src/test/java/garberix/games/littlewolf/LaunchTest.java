/*
 * Checks through the GameTestBase launch that the activity runs full screen with no title bar,
 * that each of the fourteen textures holds its own nonzero GL name, and what the title scene
 * draws. It then walks game modes 0 to 3 with taps and reads the CData statics after each step.
 */
package garberix.games.littlewolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Window;
import android.view.WindowManager;

import java.util.Set;

import org.junit.Test;

import garberix.games.littlewolflib.CData;

/**
 * The launch shows the title, and taps go through help and points into play. This is also the
 * start run of the README.
 */
public class LaunchTest extends GameTestBase
{
	@Test
	public void launchLoadsEveryTextureAndDrawsTheTitle()
	{
		Set<Integer> names = textureNames();
		// Fourteen distinct names means no two textures share one, and name 0 would be a texture
		// that was never given a name.
		assertEquals(14, names.size());
		assertFalse(names.contains(0));
		assertTrue(m_activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((m_activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		long start = System.currentTimeMillis();
		frame();
		frame();
		// Two frames must take at least 40 ms of wall-clock time, so each frame call waits rather
		// than returning at once.
		assertTrue(System.currentTimeMillis() - start >= 40);
		assertEquals(0, CData.m_nGameMode);
		assertEquals(1, drawn(CData.m_pTextureBackdrop).size());
		assertEquals(1, drawn(CData.m_pTextureTitle).size());
		assertEquals(1, drawn(CData.m_pTextureWolf).size());
		assertEquals(CData.NUMBER_FLAKE1, drawn(CData.m_pTextureFlake1).size());
		assertEquals(CData.NUMBER_FLAKE2, drawn(CData.m_pTextureFlake2).size());
	}

	@Test
	public void tapsGoFromTitleThroughHelpAndPointsIntoPlay()
	{
		frame();
		tap(100, 100);
		frame();
		assertEquals(1, CData.m_nGameMode);
		tap(100, 100);
		frame();
		assertEquals(2, CData.m_nGameMode);
		tap(100, 100);
		// The last tap has no frame after it, yet the mode is already 3, so the tap itself starts
		// play with score 0 and three lives.
		assertEquals(3, CData.m_nGameMode);
		assertEquals(0, CData.m_nScore);
		assertEquals(3, CData.m_nLives);
	}
}
