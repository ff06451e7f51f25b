/*
 * Moves the player's wolf and works out what it touches. Update steers by m_nTilt and fires on a
 * press unless the 4-update fire pose is still running. It then builds a hit box from the current
 * frame and tests it against the live ice and fruit in the shared CData pools. Ice costs a life
 * and starts a 32-draw flash during which no ice can hit. Fruit scores, and fruit 5 breaks all ice
 * into explosions and loose fruit.
 */
package garberix.games.littlewolflib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CTexture;

public class CWolf extends CData
{
	//
	// wolf
	//
	static public void LoadTexture(GL10 gl, Context oContext)
	{
		// wolf
		if (m_pTextureWolf == null)
		{
			m_pTextureWolf = new CTexture();
			m_pTextureWolf.Create(1024.0f, 128.0f, 192.0f, 128.0f);
		}
		
		m_pTextureWolf.loadTexture(gl, oContext, R.drawable.wolf);
	}			
	
	//
	// reset
    //
	static public void Reset(Context oContext)
    {
    	m_bWolfDir = true;
    	m_fWolfPosX = 144;
   		m_fWolfPosY =  558;
   		m_nWolfIndex = 0;
   		m_nWolfHit = 0;
    }
    
    //
    // draw
    //
	static public void Draw(GL10 gl)
	{
		// hit ?
		if (m_nWolfHit != 0)
		{
			// flash
			m_nWolfHit--;
			
			// Draws two of every four calls: after the decrement, values with bit 1 set, such as
			// 31 and 30, are skipped, while 29 and 28 are drawn.
			if ((m_nWolfHit & 0x02) == 0x02)
				return;
		}
			
	   	// set mode
	    gl.glEnable(GL10.GL_TEXTURE_2D);
	   	gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureWolf.m_hTexture);

	   	// draw
	   	m_pTextureWolf.Draw(gl, m_nWolfIndex, m_fWolfPosX, m_fWolfPosY, false, m_bWolfDir);
    	
	   	// unset mode
	   	gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
	   	gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	//
	// update
	//
	static public void Update()
	{
		// fire ?
		if (m_nWolfFire != 0)
		{
			m_nWolfFire--;
		}
		else
		{		
			// Outside the fire pose each update starts from frame 0 and picks a sniff frame only
			// when tilted.
			m_nWolfIndex = 0;
			
			// tilt right ?
			if (m_nTilt > 0)
			{
				// A tilt against the current facing only turns the wolf in this update; it moves
				// only once it already faces that way, 7 pixels per tilt unit.
				if (!m_bWolfDir)
				{
					m_fWolfPosX -= m_nTilt * 7.0f;
					if (m_fWolfPosX < 0)
						m_fWolfPosX = 0;
				}
				
				// sniff
				if ((((int)m_fWolfPosX) & 0x10) == 0x10)
					m_nWolfIndex = 2;
				else
					m_nWolfIndex = 3;
					
				// face right
				m_bWolfDir = false;
			}		
			
			// tilt left ?
			if (m_nTilt < 0)
			{
				if (m_bWolfDir)
				{
					m_fWolfPosX -= m_nTilt * 7.0f;
					// A limit of 288 keeps the 192-wide sprite within 480.
					if (m_fWolfPosX > 290 - 2)
						m_fWolfPosX = 290 - 2;
				}
				
				// sniff
				if ((((int)m_fWolfPosX) & 0x10) == 0x10)
					m_nWolfIndex = 2;
				else
					m_nWolfIndex = 3;
					
				// face left
				m_bWolfDir = true;
			}		
			
			// fire ?
			if (m_bPressed)
			{
				m_bPressed = false;
				
				// find free
				int nIndex = NUMBER_FIRE;
				// Takes the highest free fire slot.
				while (nIndex-- != 0)
					if (!m_bFireFlag[nIndex])
						break;
			
				// found?
				if (nIndex != 0)
				{
					m_bFireFlag[nIndex] = true;
					
					// The shot starts 172 pixels in when m_bWolfDir is true and 8 when false.
					if (m_bWolfDir)
						m_fFirePosX[nIndex] = m_fWolfPosX + 172;
					else
						m_fFirePosX[nIndex] = m_fWolfPosX + 8;
					m_bFireHit[nIndex] = false;
					
					// Works out to 16 below the wolf's top.
					m_fFirePosY[nIndex] = m_fWolfPosY + 64 - 64+16;
					m_nFireIndex[nIndex] = 0;
					
					// fire animation
					m_nWolfIndex = 1;
		   	   		m_nWolfFire = 4;
		   	   		
		   	   		CAudio.play(CAudio.FX_FIRE);
				}
			}
		}
		
		// get areas
		float fWolfLeft;
		float fWolfRight;
		// The box is inset from the sprite: y runs from +48 to +112.
		float fWolfTop = m_fWolfPosY + 48;
		float fWolfBottom = m_fWolfPosY + 128;
		fWolfBottom -= 16;
		
		// Frames 0 and 1 cover only 128 pixels, shifted 64 along when m_bWolfDir is true, so x 144
		// gives 224 to 320. Sniff frames 2 and 3 use the full width, 160 to 320.
		if (m_nWolfIndex < 2)
		{
			// mouth open ?
			if (m_bWolfDir)
			{
				fWolfLeft = m_fWolfPosX + 64;
				fWolfLeft += 16;
				fWolfRight = m_fWolfPosX + 64 + 128;
				fWolfRight -= 16;
			}
			else
			{
				fWolfLeft = m_fWolfPosX;
				fWolfLeft += 16;
				fWolfRight = m_fWolfPosX + 128;
				fWolfRight -= 16;
			}
		}
		else
		{
			// draw big
			fWolfLeft = m_fWolfPosX;
			fWolfLeft += 16;
			fWolfRight = m_fWolfPosX + 192;
			fWolfRight -= 16;
		}
		
		// check ice
		int nIndex = NUMBER_ICE;
		while (nIndex-- != 0)
		{		
			// hit ?
			if ((m_nWolfHit == 0) && (m_bIceFlag[nIndex]))
			{
				// missed ?
				if (m_fIcePosX[nIndex] + 48 - 16 < fWolfLeft)
					continue;
				// Ice counts only over x+16 to x+32 and y+16 to y+80; a gap on either axis is a
				// miss.
				if (m_fIcePosX[nIndex] + 16 > fWolfRight)
					continue;
				if (m_fIcePosY[nIndex] + 96 - 16 < fWolfTop)
					continue;
				if (m_fIcePosY[nIndex] + 16 > fWolfBottom)
					continue;
				
				// dead ?
				CAudio.play(CAudio.FX_DEAD);
				// Setting the flash also blocks any further ice hit in this same loop.
				m_nWolfHit = 32;
				m_nLives--;
				
				// Lives run down to -1 before game over, so at 0 the wolf is still playing.
				if (m_nLives == -1)
					CGameover.Start();
				
				m_bIceFlag[nIndex] = false;
			}
		}
		
		// check fruit
		int nPickup = NUMBER_FRUIT;
		while (nPickup-- != 0)
		{		
			if (!m_bFruitFlag[nPickup])
				continue;
			
			// missed ?
			if (m_fFruitPosX[nPickup] + 56 < fWolfLeft)
				continue;
			if (m_fFruitPosX[nPickup] > fWolfRight)
				continue;
			if (m_fFruitPosY[nPickup] + 56 < fWolfTop)
				continue;
			if (m_fFruitPosY[nPickup] > fWolfBottom)
				continue;
			
			m_bFruitFlag[nPickup] = false;
			
			// collected ?
			m_nScore += (m_nFruitIndex[nPickup] + 1) * 10;
			CAudio.play(CAudio.FX_PICKUP);
			
			// ice block ?
			if (m_nFruitIndex[nPickup] == 5)
			{
				// sound
				CAudio.play(CAudio.FX_STAR);
				
	    		int nIceIndex = NUMBER_ICE;
				while (nIceIndex-- != 0)
					if (m_bIceFlag[nIceIndex])
					{
						m_bIceFlag[nIceIndex] = false;
						
						// explode
						int i = NUMBER_EXPLODE;
						while (i-- != 0)
						{
							if (!m_bExplodeFlag[i])
							{
								m_bExplodeFlag[i] = true;
								m_fExplodePosX[i] = m_fIcePosX[nIceIndex] - 72;
								m_fExplodePosY[i] = m_fIcePosY[nIceIndex] - 48;
								m_nExplodeIndex[i] = 0;
								
								break;
							}
						}
						
						// drop fruit
						i = NUMBER_FRUIT;
						while (i-- != 0)
						{
							if (!m_bFruitFlag[i])
							{
								// add fruit
								m_bFruitFlag[i] = true;
								m_fFruitPosX[i] = m_fIcePosX[nIceIndex] - 4;
								m_fFruitPosY[i] = m_fIcePosY[nIceIndex] + 28;
								m_nFruitIndex[i] = m_nIceFruit[nIceIndex];
								// Negative speed sends the dropped fruit upward first, since y
								// grows downward.
								m_nFruitSpeed[i] = -24;
								m_nFruitTimer[i] = 256-64;
								m_bFruitBounce[i] = false;
								
								break;
							}
						}
					}
			}
		}
	}
}
