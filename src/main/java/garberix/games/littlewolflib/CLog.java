package garberix.games.littlewolflib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CTexture;

/**
 * The log the wolf stands on; m_nLogRise holds how far it still has to rise.
 */
public class CLog extends CData
{
	//
	// log
	//
	static public void LoadTexture(GL10 gl, Context oContext)
	{
		// log
		if (m_pTextureLog == null)
		{
			m_pTextureLog = new CTexture();
			m_pTextureLog.Create(512.0f, 256.0f, 480.0f, 256.0f);
		}
		
		m_pTextureLog.loadTexture(gl, oContext, R.drawable.log);
	}				

	//
	// reset
    //
	static public void Reset(Context oContext)
    {
		m_fLogPosX = 0;
		m_fLogPosY = 600-128;
		m_nLogRise = 0;
    }
    
    //
    // draw
    //
	static public void Draw(GL10 gl)
	{
		// set mode
	    gl.glEnable(GL10.GL_TEXTURE_2D);
	   	gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureLog.m_hTexture);

	   	// draw
	   	m_pTextureLog.Draw(gl, 0, m_fLogPosX, m_fLogPosY, false, false);
    	
	   	// unset mode
	   	gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
	   	gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	//
	// update
	//
	static public void Update()
	{
		// rise ?
		if (m_nLogRise != 0)
		{
			// generate rate
			int nRate = 2;
			
			// speed up
			if (m_nLogRise > 8)
				nRate += 2;
			// Rate goes up by 2 for each 8 pixels still owed, from 2 up to 10; e.g. 30 owed
			// scrolls 8 this update.
			if (m_nLogRise > 16)
				nRate += 2;
			if (m_nLogRise > 24)
				nRate += 2;
			if (m_nLogRise > 32)
				nRate += 2;
			
			// scroll
			m_fWolfPosY -= nRate;
			// Wolf and log move by the same amount so the wolf stays on the log.
			m_fLogPosY -= nRate;
			// With 30-pixel steps and even rates the counter lands on 0 exactly; e.g. 30 goes 22,
			// 16, 12, 8, 6, 4, 2, 0.
			m_nLogRise -= nRate;
			
			// out of screen?
			if (m_fLogPosY < -20)
			{
				// high score ?
				if (m_nScore > m_nHighScore)
				{
					// The high score is saved before game over starts.
					m_nHighScore = m_nScore;
				}

				CGameover.Start();
			}
		}
	}
}
