/*
 * Shows the points screen, game mode 2. Draw layers the backdrop, the full-screen text image and a
 * column of the six fruit frames, and Update starts the game on the next press. Each group is
 * drawn from whatever texture is bound, so every bind must stay ahead of its draws.
 */
package garberix.games.littlewolflib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CTexture;

public class CPoints extends CData
{
	//
	// points
	//
	static public void LoadTexture(GL10 gl, Context oContext)
	{
		// points
		if (m_pTexturePoints == null)
		{
			m_pTexturePoints = new CTexture();
			m_pTexturePoints.Create(512.0f, 1024.0f, 480.0f, 800.0f);
		}
		
		m_pTexturePoints.loadTexture(gl, oContext, R.drawable.points);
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
	   	gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureBackdrop.m_hTexture);

	   	// draw backdrop
	   	m_pTextureBackdrop.Draw(gl, 0, 0, 0, false, false);

	   	// set
	   	gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTexturePoints.m_hTexture);

	   	// draw text
	   	m_pTexturePoints.Draw(gl, 0, 0, 0, false, false);

	   	// set fruit
	   	gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureFruit.m_hTexture);

	   	// draw fruit
	   	m_pTextureFruit.Draw(gl, 0, 210, 188, false, true);
	   	// Fruit 0 to 5 go down one column at x 210; the first two rows are 80 apart and the rest
	   	// 72.
	   	m_pTextureFruit.Draw(gl, 1, 210, 268, false, true);
	   	m_pTextureFruit.Draw(gl, 2, 210, 340, false, true);
	   	m_pTextureFruit.Draw(gl, 3, 210, 412, false, true);
	   	m_pTextureFruit.Draw(gl, 4, 210, 484, false, true);
	   	m_pTextureFruit.Draw(gl, 5, 210, 556, false, true);
	    	
	   	// unset mode
	   	gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
	   	gl.glDisable(GL10.GL_TEXTURE_2D);
	}
	
	//
	// update
	//
	static public void Update()
	{
		// button ?
		if (m_bPressed)
		{
			// The press is cleared before the switch, since CWolf.Update fires a shot on any
			// m_bPressed it finds.
			m_bPressed = false;
			
			// go to game
			CGame.Start();
		}
	}
	
	//
	// start
	//
	static public void Start()
	{
		// set mode
		m_nGameMode = 2;
	}
}
