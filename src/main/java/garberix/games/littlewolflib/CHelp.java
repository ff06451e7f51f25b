/*
 * Draws the help screen over the backdrop, with one ice block and two fruit sprites at fixed
 * spots, and moves on to the points screen on a tap.
 */
package garberix.games.littlewolflib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CTexture;

public class CHelp extends CData
{
	public static void LoadTexture(GL10 gl, Context context)
	{
		if(m_pTextureHelp==null)
		{
			m_pTextureHelp = new CTexture();
			m_pTextureHelp.Create(512, 1024, 480, 800);
		}
		m_pTextureHelp.loadTexture(gl, context, R.drawable.help);
	}
	
	public static void Reset(Context context)
	{
		
	}

	public static void Draw(GL10 gl)
	{
		// Help Screen
		// Backdrop
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureBackdrop.m_hTexture);
		m_pTextureBackdrop.Draw(gl,0,0,0, false, false);
		
		// Help Screen
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureHelp.m_hTexture);
		m_pTextureHelp.Draw(gl,0,0,0, false, false);
		
		//fruit[5]
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureFruit.m_hTexture);
		m_pTextureFruit.Draw(gl,5,212,450, false, false);
		//fruit[0]
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureFruit.m_hTexture);
		m_pTextureFruit.Draw(gl,0,212,280, false, false);
		//ice[0]
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureIce.m_hTexture);
		m_pTextureIce.Draw(gl,0,216,256, false, false);
		
		// Disable
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		// Unbinding and disabling texturing afterwards matches the cleanup that every other Draw
		// here ends with.
		gl.glDisable(GL10.GL_TEXTURE_2D);	
	}

	public static void Update()
	{
        if(m_bPressed)
        {
        	// Next screen
        	m_bPressed = false;
        	// m_bPressed is cleared before the screen changes, so this tap is used up here.
        	CPoints.Start();
        }
	}

	public static void Start()
	{
    	// Setting mode 1 makes CGame route Draw and Update to this class.
    	m_nGameMode = 1;
	}


}
