/*
 * Shows the title screen, game mode 0: the backdrop, the full-screen title image and wolf frame 0
 * at (96, 300), each drawn while its own texture is bound. A press moves on to the help screen
 * through CHelp.Start.
 */
package garberix.games.littlewolflib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CTexture;

public class CTitle extends CData
{
	//
	// title
	//
	static public void LoadTexture(GL10 gl, Context oContext)
	{
		// title
		if (m_pTextureTitle == null)
		{
			m_pTextureTitle = new CTexture();
			m_pTextureTitle.Create(512.0f, 1024.0f, 480.0f, 800.0f);
		}
		
		m_pTextureTitle.loadTexture(gl, oContext, R.drawable.title);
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
	   	gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureTitle.m_hTexture);

	   	// draw text
	   	m_pTextureTitle.Draw(gl, 0, 0, 0, false, false);

	   	// set wolf
	   	gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureWolf.m_hTexture);

	   	// draw wolf
	   	m_pTextureWolf.Draw(gl, 0, 96, 300, false, true);
	    	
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
			// Cleared here so the press that leaves the title is not seen again by the next
			// screen's Update.
			m_bPressed = false;
			
			// go to help
			CHelp.Start();
		}
	}
	
	//
	// start
	//
	static public void Start()
	{
		// set mode
		m_nGameMode = 0;
	}
}
