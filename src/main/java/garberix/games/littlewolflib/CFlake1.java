/*
 * Drifts a set of small flakes over a 480 by 800 area, wrapping them at the edges, and draws each
 * one with frame 0 of its texture.
 */
package garberix.games.littlewolflib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CRandom;
import garberix.games.library.CTexture;

public class CFlake1 extends CData
{
	public static void LoadTexture(GL10 gl, Context context)
	{
		if(m_pTextureFlake1==null)
		{
	        m_pTextureFlake1 = new CTexture();
	        m_pTextureFlake1.Create(8,8,8,8);
	    }
        m_pTextureFlake1.loadTexture(gl, context, R.drawable.flake1);		
	}
	
	public static void Reset(Context context)
	{
		for(int nIndex=0;nIndex<NUMBER_FLAKE1;nIndex++)
		{
			m_fFlakes1PosX[nIndex] = (CRandom.Get()%480);
			m_fFlakes1PosY[nIndex] = (CRandom.Get()%800);
		}
	}

	public static void Update()
	{
    	for(int nIndex=0;nIndex<NUMBER_FLAKE1;nIndex++)
    	{
    		// For a non-negative random draw, the sideways step lies between -2 and 1.875 pixels
    		// and the fall between 0 and about 1.98 pixels per update.
    		m_fFlakes1PosX[nIndex] += (CRandom.Get()%32 - 16)/8.0f;
    		m_fFlakes1PosY[nIndex] += (CRandom.Get()%128)/64.0f;

    		// A flake past the bottom returns to the top, and one past either side reappears on
    		// the other, which keeps positions inside the area.
    		if(m_fFlakes1PosY[nIndex]>800)
    			m_fFlakes1PosY[nIndex]-=800;
    		if(m_fFlakes1PosX[nIndex]>480)
    			m_fFlakes1PosX[nIndex]-=480;
    		if(m_fFlakes1PosX[nIndex]<0)
    			m_fFlakes1PosX[nIndex]+=480;    			
    	}
	}

    public static void Draw(GL10 gl)
    {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureFlake1.m_hTexture);
	
		for(int nIndex=0;nIndex<NUMBER_FLAKE1;nIndex++)
			m_pTextureFlake1.Draw(gl,0,m_fFlakes1PosX[nIndex],m_fFlakes1PosY[nIndex], false, false);
		    	
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		gl.glDisable(GL10.GL_TEXTURE_2D);
    }


}
