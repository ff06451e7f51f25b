/*
 * Moves and draws a second layer of flakes over the 480 by 800 area, in the same way as the first
 * layer but with twice the step sizes.
 */
package garberix.games.littlewolflib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CRandom;
import garberix.games.library.CTexture;

public class CFlake2 extends CData
{
	public static void LoadTexture(GL10 gl, Context context)
	{
		if(m_pTextureFlake2==null)
		{
			m_pTextureFlake2 = new CTexture();
			m_pTextureFlake2.Create(16,16,16,16);
		}
		m_pTextureFlake2.loadTexture(gl, context, R.drawable.flake2);		
	}
	
	public static void Reset(Context context)
	{
		for(int nIndex=0;nIndex<NUMBER_FLAKE2;nIndex++)
		{
			m_fFlakes2PosX[nIndex] = (CRandom.Get()%480);
			m_fFlakes2PosY[nIndex] = (CRandom.Get()%800);
		}
	}

	public static void Update()
	{
		for(int nIndex=0;nIndex<NUMBER_FLAKE2;nIndex++)
		{
    		// For a non-negative random draw, the sideways step lies between -4 and 3.875 pixels
    		// and the fall between 0 and about 3.98 pixels, so these flakes move faster.
    		m_fFlakes2PosX[nIndex] += (CRandom.Get()%64 - 32)/8.0f;
    		m_fFlakes2PosY[nIndex] += (CRandom.Get()%256)/64.0f;
    		// Wrapping subtracts or adds one full height or width, so a flake at Y 802 reappears
    		// at Y 2.
    		if(m_fFlakes2PosY[nIndex]>800)
    			m_fFlakes2PosY[nIndex]-=800;
    		if(m_fFlakes2PosX[nIndex]>480)
    			m_fFlakes2PosX[nIndex]-=480;
    		if(m_fFlakes2PosX[nIndex]<0)
    			m_fFlakes2PosX[nIndex]+=480;		
		}
	}

    public static void Draw(GL10 gl)
    {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureFlake2.m_hTexture);
	
		for(int nIndex=0;nIndex<NUMBER_FLAKE2;nIndex++)
			m_pTextureFlake2.Draw(gl,0,m_fFlakes2PosX[nIndex],m_fFlakes2PosY[nIndex], false, false);
		    	
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		gl.glDisable(GL10.GL_TEXTURE_2D);
    }


}
