package garberix.games.library;

import java.util.Random;

/**
 * Shared pseudo-random numbers for the game. Get never returns a negative value, so callers can
 * take it modulo a range.
 */
public class CRandom
{
	private static Random m_pRandom = null;

	static public void Init()
	{
		m_pRandom = new Random(System.currentTimeMillis());
	}

	static public int Get()
	{
		return m_pRandom.nextInt() & 0x7fffffff;
	}
}
