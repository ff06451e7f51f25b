/*
 * Shared static game state for the sprite classes, which extend CData to reach these fields
 * directly. The fixed counts size sets of parallel arrays with one slot per possible object: a
 * flag array marks a slot live, and the matching X, Y and index arrays hold its position and
 * animation frame. Input reaches the game from the activity through the tilt and press fields, and
 * m_bExit stops the renderer from updating and drawing. Create allocates each array only while it
 * is still null, so calling it again keeps existing contents. It must run before any Reset, Update
 * or Draw that indexes these arrays.
 */
package garberix.games.littlewolflib;

import garberix.games.library.CTexture;

public class CData extends CConst {
	/**
	 * Each NUMBER_ constant is the capacity of one object type's arrays; for example, 25 ice slots
	 * means indices 0 to 24 in every ice array.
	 */
	public static final int NUMBER_FLAKE1 = 100;
	public static final int NUMBER_FLAKE2 = 50;
	public static final int NUMBER_ICE = 25;
	public static final int NUMBER_FRUIT = 100;
	public static final int NUMBER_EXPLODE = 100;
	public static final int NUMBER_FIRE = 25;
	public static       int m_nGameMode = 0;

	public static       int [] m_nIceIndex;
	public static       int [] m_nIceFruit;
	public static       int [] m_nIceSpeed;
	public static       int    m_nIceDelay;
	public static       int    m_nIceWait;
	public static       int    m_nLogRise;
	public static       int    m_nScore;
	public static       int    m_nHighScore;
	public static       int    m_nLives;
	public static       int    m_nWolfIndex;
	public static       int    m_nWolfFire;
	public static       int [] m_nFruitIndex;
	public static       int [] m_nFruitSpeed;
	public static       int [] m_nFruitTimer;
	public static       int [] m_nExplodeIndex;
	public static       int [] m_nFireIndex;
	public static       int    m_nWolfHit = 0;
	/**
	 * Accelerometer x reading in whole units, written from the activity's sensor callback while
	 * the render thread reads it.
	 */
	public static       int    m_nTilt = 0;

	public static     float    m_fLogPosX;
	public static     float    m_fLogPosY;
	public static     float [] m_fFlakes1PosX;
	public static     float [] m_fFlakes1PosY;
	public static     float [] m_fFlakes2PosX;
	public static     float [] m_fFlakes2PosY;
	public static     float [] m_fIcePosX;
	public static     float [] m_fIcePosY;
	public static     float [] m_fFruitPosX;
	public static     float [] m_fFruitPosY;
	public static     float [] m_fExplodePosX;
	public static     float [] m_fExplodePosY;
	public static     float [] m_fFirePosX;
	public static     float [] m_fFirePosY;
	public static     float    m_fWolfPosX;
	public static     float    m_fWolfPosY;

	public static   boolean    m_bWolfDir;
	public static   boolean [] m_bIceFlag;
	public static   boolean [] m_bFruitFlag;
	public static   boolean [] m_bExplodeFlag;
	public static   boolean [] m_bFireHit;
	public static   boolean [] m_bFireFlag;
	public static   boolean [] m_bFruitBounce;

	/**
	 * True between a touch down and the matching up; the coordinates are from the last down, in
	 * raw screen pixels rather than 480 by 800 game units.
	 */
	public static     boolean    m_bPressed = false;
	public static     int        m_nPressedX = 0;
	public static     int        m_nPressedY = 0;
	/**
	 * While set, the renderer skips update and draw; the activity clears it in onResume and
	 * finishes on a tap while it is set.
	 */
	public static   boolean    m_bExit = false;

	/**
	 * Texture fields start null so that each LoadTexture creates its CTexture once and afterwards
	 * only reloads the image into it.
	 */
	public static CTexture m_pTextureBackdrop = null;
	public static CTexture m_pTextureExplode = null;
	public static CTexture m_pTextureFire = null;
	public static CTexture m_pTextureFlake1 = null;
	public static CTexture m_pTextureFlake2 = null;
	public static CTexture m_pTextureFruit = null;
	public static CTexture m_pTextureIce = null;
	public static CTexture m_pTextureLog = null;
	public static CTexture m_pTextureNumbers = null;
	public static CTexture m_pTextureTitle = null;
	public static CTexture m_pTexturePoints = null;
	public static CTexture m_pTextureHelp = null;
	public static CTexture m_pTextureGameover = null;
	public static CTexture m_pTextureWolf = null;
	
	static public void Create() {
		// Every array gets the same null-guarded allocation, so a second Create call neither
		// clears nor replaces state; clearing is left to the Reset methods, as in CExplode.
		if(m_fFlakes1PosX == null) {
			m_fFlakes1PosX = new float[CData.NUMBER_FLAKE1];
		}
		if(m_fFlakes1PosY == null) {
			m_fFlakes1PosY = new float[CData.NUMBER_FLAKE1];
		}		
		if(m_fFlakes2PosX == null) {
			m_fFlakes2PosX = new float[CData.NUMBER_FLAKE2];
		}
		if(m_fFlakes2PosY == null) {
			m_fFlakes2PosY = new float[CData.NUMBER_FLAKE2];
		}	
		if(m_bIceFlag == null) {
			m_bIceFlag = new boolean[CData.NUMBER_ICE];
		}
		if(m_fIcePosX == null) {
			m_fIcePosX = new float[CData.NUMBER_ICE];
		}
		if(m_fIcePosY == null) {
			m_fIcePosY = new float[CData.NUMBER_ICE];
		}
		if(m_nIceIndex == null) {
			m_nIceIndex = new int[CData.NUMBER_ICE];
		}
		if(m_nIceFruit == null) {
			m_nIceFruit = new int[CData.NUMBER_ICE];
		}
		if(m_nIceSpeed == null) {
			m_nIceSpeed = new int[CData.NUMBER_ICE];
		}
		if(m_bFruitFlag == null) {
			m_bFruitFlag = new boolean[CData.NUMBER_FRUIT];
		}
		if(m_fFruitPosX == null) {
			m_fFruitPosX = new float[CData.NUMBER_FRUIT];
		}
		if(m_fFruitPosY == null) {
			m_fFruitPosY = new float[CData.NUMBER_FRUIT];
		}
		if(m_nFruitIndex == null) {
			m_nFruitIndex = new int[CData.NUMBER_FRUIT];
		}
		if(m_nFruitSpeed == null) {
			m_nFruitSpeed = new int[CData.NUMBER_FRUIT];
		}
		if(m_nFruitTimer == null) {
			m_nFruitTimer = new int[CData.NUMBER_FRUIT];
		}
		if(m_bFruitBounce == null) {
			m_bFruitBounce = new boolean[CData.NUMBER_FRUIT];
		}
		if(m_bExplodeFlag == null) {
			m_bExplodeFlag = new boolean[CData.NUMBER_EXPLODE];
		}
		if(m_fExplodePosX == null) {
			m_fExplodePosX = new float[CData.NUMBER_EXPLODE];
		}
		if(m_fExplodePosY == null) {
			m_fExplodePosY = new float[CData.NUMBER_EXPLODE];
		}
		if(m_nExplodeIndex == null) {
			m_nExplodeIndex = new int[CData.NUMBER_EXPLODE];
		}
		if(m_bFireFlag == null) {
			m_bFireFlag = new boolean[CData.NUMBER_FIRE];
		}
		if(m_fFirePosX == null) {
			m_fFirePosX = new float[CData.NUMBER_FIRE];
		}
		if(m_fFirePosY == null) {
			m_fFirePosY = new float[CData.NUMBER_FIRE];
		}
		if(m_nFireIndex == null) {
			m_nFireIndex = new int[CData.NUMBER_FIRE];
		}
		if(m_bFireHit == null) {
			m_bFireHit = new boolean[CData.NUMBER_FIRE];
		}
	}
}
