/*
 * Runs the falling ice blocks as a fixed pool of slots in shared CData arrays. Reset clears every
 * slot and gives each one its fall speed. Update spawns blocks at random intervals, moves them
 * down and retires those past the bottom. Draw renders the active blocks with the ice texture
 * bound. Each block that leaves adds 30 to m_nLogRise, which CLog.Update then spends raising the
 * log and the wolf.
 */
package garberix.games.littlewolflib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CRandom;
import garberix.games.library.CTexture;

public class CIce extends CData
{
	//
	// ice
	//
	static public void LoadTexture(GL10 gl, Context oContext)
	{
		// ice
		if (m_pTextureIce == null)
		{
			m_pTextureIce = new CTexture();
			m_pTextureIce.Create(1024.0f, 128.0f, 48.0f, 96.0f);
		}
		
		m_pTextureIce.loadTexture(gl, oContext, R.drawable.ice);
	}		   	

   //
	// reset
   //
   static public void Reset(Context oContext)
   {
      // set
   	for (int nIndex = 0; nIndex < NUMBER_ICE; nIndex++)
   	{
   		m_bIceFlag[nIndex] = false;
   		m_fIcePosX[nIndex] = 0;
   		m_fIcePosY[nIndex] = 0;
   		m_nIceIndex[nIndex] = 0;
   		m_nIceFruit[nIndex] = 0;
   		// Speed is 4 to 9 pixels per update; only Reset sets it, so a slot keeps it across spawns.
   		m_nIceSpeed[nIndex] = (CRandom.Get() % 6) + 4;
   	}
   }
   		   	
   //
   // draw
   //
	static public void Draw(GL10 gl)
	{
		// set mode
	    gl.glEnable(GL10.GL_TEXTURE_2D);
	   	gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureIce.m_hTexture);

	   	// draw
	   	for (int nIndex = 0; nIndex < NUMBER_ICE; nIndex++)
	   	{
	   		if (m_bIceFlag[nIndex])
	   	   		m_pTextureIce.Draw(gl, m_nIceIndex[nIndex], m_fIcePosX[nIndex], m_fIcePosY[nIndex], false, false);
	   	}
    	
	   	// unset mode
	   	gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
	   	gl.glDisable(GL10.GL_TEXTURE_2D);
	}
		
	//
	// update
	//
	static public void Update()
	{
		// delay ?
		if (m_nIceWait > 1)
			m_nIceWait--;
			
		// pop ?
		if (m_nIceDelay == 0)
		{
			// Scans down from the top slot for a free one; when none is free the loop leaves
			// nIndex at -1, which the test below rejects.
			int nIndex = NUMBER_ICE;
			
			while (nIndex-- != 0)
				if (!m_bIceFlag[nIndex])
					break;
						
			if (nIndex > 0)
			{
				// m_nIceWait must stay at least 1 or the modulo divides by zero. For example, a
				// wait of 500 and a remainder of 320 give 320/50+1 = 7 updates until the next
				// spawn.
				m_nIceDelay = (CRandom.Get() % m_nIceWait) / 50 + 1; 
				
				m_bIceFlag[nIndex] = true;
				// Keeps the 48-wide block inside the 480-wide screen, since x goes up to 431.
				m_fIcePosX[nIndex] = CRandom.Get() % (486 - 54);
				m_fIcePosY[nIndex] = -64;
				
				// fruit
				int nFruit = CRandom.Get() % 32;
				
				// One spawn in 32 carries fruit 5, which clears all ice when CWolf collects it;
				// the rest carry 0 to 4.
				if (nFruit == 0)
					m_nIceFruit[nIndex] = 5;
				else
					m_nIceFruit[nIndex] = CRandom.Get() % 5;
			}
		}
		else
			m_nIceDelay--;
			
		// update
		int nIndex = NUMBER_ICE;

		while (nIndex-- != 0)
			if (m_bIceFlag[nIndex])
			{
				m_fIcePosY[nIndex] += m_nIceSpeed[nIndex];
				
				// A block past y 800 has fallen off the bottom, and its 30 feeds the log rise.
				if (m_fIcePosY[nIndex] > 800)
				{
					m_bIceFlag[nIndex] = false;
					m_nLogRise += 30;
					
					CAudio.play(CAudio.FX_LOG);
				}
				
				m_nIceIndex[nIndex]++;
				// Animation loops through frames 0 to 15.
				if (m_nIceIndex[nIndex] == 16)
	   				m_nIceIndex[nIndex] = 0;
			}
	}
}
