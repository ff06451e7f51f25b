/*
 * Draws the full-screen backdrop from a single texture. LoadTexture creates the CTexture only once
 * and reloads its image on each call, while Reset and Update do nothing.
 */
package garberix.games.littlewolflib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CTexture;
import garberix.games.littlewolf.R;

public class CBackdrop extends CData {
	static public void LoadTexture(GL10 gl, Context context) {
        if(m_pTextureBackdrop == null) {
        	m_pTextureBackdrop = new CTexture();
        	// The second pair, 480 by 800, matches the renderer's orthographic projection, so the
        	// backdrop drawn at 0,0 spans the whole game area.
        	m_pTextureBackdrop.Create(512.0f, 1024.0f, 480.0f, 800.0f);
        }
        m_pTextureBackdrop.loadTexture(gl, context, R.drawable.backdrop);
	}
	static public void Reset(Context context) {
	}
	static public void Draw(GL10 gl) {
  		gl.glEnable(GL10.GL_TEXTURE_2D);
  		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureBackdrop.m_hTexture);
  	  	m_pTextureBackdrop.Draw(gl, 0, 0.0f, 0.0f, false, false);
  	  	gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
  	  	gl.glDisable(GL10.GL_TEXTURE_2D);
	}	
	static public void Update() {
	}
}
