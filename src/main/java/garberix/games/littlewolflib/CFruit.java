/*
 * Draws the fruit held inside each active ice block and updates freed fruit. Freed fruit jumps up,
 * falls under gravity onto the log top, bounces once, flashes near the end and vanishes after a
 * fixed number of updates.
 */
package garberix.games.littlewolflib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CTexture;

public class CFruit extends CData
{
	public static void LoadTexture(GL10 gl, Context context)
	{
		if(m_pTextureFruit==null)
		{
			m_pTextureFruit = new CTexture();
			m_pTextureFruit.Create(512, 64, 56, 56);
		}
		m_pTextureFruit.loadTexture(gl, context, R.drawable.fruit);
	}
	
	public static void Reset(Context context)
	{
		for(int nIndex=0;nIndex<NUMBER_FRUIT;nIndex++)
		{
			m_bFruitFlag[nIndex]=false;
			m_fFruitPosX[nIndex] = 0;
			m_fFruitPosY[nIndex] = 0;
			m_nFruitIndex[nIndex] = 0;
			m_nFruitSpeed[nIndex] = 0;
			m_nFruitTimer[nIndex] = 0;
			m_bFruitBounce[nIndex] = false;
		}
	}
		
    public static void Draw(GL10 gl)
    {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureFruit.m_hTexture);
    	
    	// Draw all ice fruit
		for(int nIceIndex=0;nIceIndex<NUMBER_ICE;nIceIndex++)
			if(m_bIceFlag[nIceIndex])
    			m_pTextureFruit.Draw(gl,m_nIceFruit[nIceIndex],m_fIcePosX[nIceIndex]-4.0f,m_fIcePosY[nIceIndex]+28.0f, false, false);    		

    	
    	// Draw all fruit
		for(int nFruitIndex=0;nFruitIndex<NUMBER_FRUIT;nFruitIndex++)
		{
			if(m_bFruitFlag[nFruitIndex])
			{
				// With fewer than 64 updates left, the fruit is skipped on odd timer values, so it
				// blinks on every other update for its last stretch.
				if(m_nFruitTimer[nFruitIndex]<64)
					if((m_nFruitTimer[nFruitIndex]&1)==1)
						continue;	// Flash
				m_pTextureFruit.Draw(gl,m_nFruitIndex[nFruitIndex],m_fFruitPosX[nFruitIndex],m_fFruitPosY[nFruitIndex], false, false);								
			}
		}
		
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		gl.glDisable(GL10.GL_TEXTURE_2D);
    }


public static void Update()
{
	for(int nFruitIndex=0;nFruitIndex<NUMBER_FRUIT;nFruitIndex++)
	{
		if(m_bFruitFlag[nFruitIndex])
		{
			// Update timer
			m_nFruitTimer[nFruitIndex]--;
			if(m_nFruitTimer[nFruitIndex]==0)
			{
				// Delete fruit
				m_bFruitFlag[nFruitIndex] = false;
				// A fruit that times out stops here without moving; with the 192 set by CFire, it
				// lasts 192 updates.
				continue;
			}
			
			
			// Gravity
			m_fFruitPosY[nFruitIndex]+=m_nFruitSpeed[nFruitIndex];	// Pixels per update
			// Position moves by the old speed before the speed grows by 2, so from -24 the fruit
			// rises 156 pixels over 12 updates before falling.
			m_nFruitSpeed[nFruitIndex]+=2;	// Pixels per update
			
			// Roof of log
			if(m_fFruitPosY[nFruitIndex]>m_fLogPosY+160)
			{
				// Stop fruit
				m_fFruitPosY[nFruitIndex] = m_fLogPosY+160;
				
				// Bounce
				if(!m_bFruitBounce[nFruitIndex])
				{
					m_bFruitBounce[nFruitIndex] = true;
					// Only the first landing bounces, at 12 pixels per update upward. Later
					// landings just clamp to the log top while the speed keeps growing.
					m_nFruitSpeed[nFruitIndex] = -12;
					
					// Bounce fruit audio
					CAudio.play(CAudio.FX_BOUNCE);
				}				
			}
		}		
	}
}

}
