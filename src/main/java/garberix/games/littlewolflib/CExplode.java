/*
 * Runs a pool of explosion animations stored in CData's explode arrays. Reset clears every slot,
 * Update moves each live slot forward one frame and frees it at the end, and Draw renders each
 * live slot at its current frame. Nothing in this class marks a slot live.
 */
package garberix.games.littlewolflib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CTexture;
import garberix.games.littlewolf.R;

public class CExplode extends CData {
	static public void LoadTexture(GL10 gl, Context context) {
        if(m_pTextureExplode == null) {
        	m_pTextureExplode = new CTexture();
        	m_pTextureExplode.Create(512.0f, 512.0f, 128.0f, 128.0f);
        }
        m_pTextureExplode.loadTexture(gl, context, R.drawable.explode);	
	}
	static public void Reset(Context context) {
		for(int nIndex = 0; nIndex < CData.NUMBER_EXPLODE; nIndex ++) {
			m_bExplodeFlag[nIndex] = false;
			m_fExplodePosX[nIndex] = 0.0f;
			m_fExplodePosY[nIndex] = 0.0f;
			m_nExplodeIndex[nIndex] = 0;
		}
	}
	static public void Draw(GL10 gl) {
  		gl.glEnable(GL10.GL_TEXTURE_2D);
  		// The texture is bound once for all slots, and unbound after the loop so later drawing
  		// does not reuse it by accident.
  		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureExplode.m_hTexture);
  	
  		for(int nIndex = 0; nIndex < CData.NUMBER_EXPLODE; nIndex ++) {
  			if(m_bExplodeFlag[nIndex]) {
  		  		m_pTextureExplode.Draw(gl, m_nExplodeIndex[nIndex], m_fExplodePosX[nIndex], m_fExplodePosY[nIndex], false, false);
  			}
  		}
	
  		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
  		gl.glDisable(GL10.GL_TEXTURE_2D);
	}	
	static public void Update() {
		// Advance each active explosion by one frame; it ends after frame 15
		int nIndex = CData.NUMBER_EXPLODE;
		// Walks indices from NUMBER_EXPLODE - 1 down to 0; the order has no effect because the
		// slots are independent.
		while(nIndex-- != 0) {
			if(m_bExplodeFlag[nIndex]) {
	  			m_nExplodeIndex[nIndex] ++;
	  			// A slot started at frame 0 stays live for 16 updates, drawing frames 0 to 15, and
	  			// is freed when the index reaches 16, so Draw never receives frame 16.
	  			if(m_nExplodeIndex[nIndex] == 16) {
			  		m_bExplodeFlag[nIndex] = false;
	  			}
			}
		}
	}
}
