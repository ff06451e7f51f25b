/*
 * Draws the score and lives display from one digit texture: the score at the top left through
 * DrawScore, and three life markers at the top right. Reset and Update do nothing. DrawScore
 * expects the numbers texture to be bound already, as Draw does before calling it.
 */
package garberix.games.littlewolflib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CTexture;

public class CNumbers  extends CData
{
	//
	// numbers
	//
	static public void LoadTexture(GL10 gl, Context oContext)
	{
		// numbers
		if (m_pTextureNumbers == null)
		{
			m_pTextureNumbers = new CTexture();
			m_pTextureNumbers.Create(512.0f, 32.0f, 24.0f, 32.0f);
		}
		
		m_pTextureNumbers.loadTexture(gl, oContext, R.drawable.numbers);
	}				
	
	//
	// reset
    //
	static public void Reset(Context oContext)
    {		
    }
    
    //
    // draw
    //
	static public void Draw(GL10 gl)
	{
		// set mode
	    gl.glEnable(GL10.GL_TEXTURE_2D);
	   	gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureNumbers.m_hTexture);

	   	// draw score
	   	DrawScore(gl, m_nScore, 4.0f, 4.0f);
	   	
	   	// draw lives
	   	float x = (480 - 4 - 24);
	   	
	   	// Slots run right to left from x 452, 24 apart. Frame 10 marks a life still held and 11
	   	// one lost, so with m_nLives at 1 the rightmost slot shows 10 and the other two show 11.
	   	for (int n = 0; n < 3; n++)
	   	{
	   		if (m_nLives > n)
	   			m_pTextureNumbers.Draw(gl, 10, x, 4.0f, false, false);
	   		else
	   			m_pTextureNumbers.Draw(gl, 11, x, 4.0f, false, false);
	   		
	   		x -= 24;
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
	}
	
	//
	// draw score
	//
	static public void DrawScore(GL10 gl, int nScore, float x, float y)
	{
		int nValue = nScore;		
		int nLevel = 10000000;
		boolean bFlag = false;
		
	    // Takes off eight decimal digits from the ten-millions down. Leading zeros are skipped but
	    // the last digit is always drawn, so 1230 draws 1, 2, 3, 0 and a score of 0 draws a single
	    // 0.
	    for (int nIndex = 0; nIndex < 8; nIndex++)
	    {
	    	int nParts = nValue / nLevel;
	    	nValue -= (nParts * nLevel);
	    		    	
	    	if (nParts != 0)
				bFlag = true;
				    		
	    	if ((bFlag) || (nIndex == 7))
	    	{
	    		m_pTextureNumbers.Draw(gl, nParts, x, y, false, false);    	
	    		x += 24.0f;
	    	}
	    			
	    	nLevel /= 10;
	    }
	}
}
