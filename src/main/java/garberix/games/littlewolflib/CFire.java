/*
 * Moves each active fire sprite upward, cycles its flame frame and tests it against every active
 * ice block. It shares static arrays for fire, ice, explosions, fruit and the log with the other
 * game classes. A fire that leaves the top without having hit anything raises the log by 2. A fire
 * that overlaps ice clears the block, takes a free explosion slot and a free fruit slot, and keeps
 * flying.
 */
package garberix.games.littlewolflib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CTexture;

public class CFire extends CData
{
	/**
	 * The texture object is built only on the first call, but the image is loaded again on every
	 * call.
	 */
	public static void LoadTexture(GL10 gl, Context context)
	{
		if(m_pTextureFire==null)
		{
			m_pTextureFire = new CTexture();
			m_pTextureFire.Create(256, 32, 16, 32);
		}
		m_pTextureFire.loadTexture(gl, context, R.drawable.fire);		
	}
	
	public static void Reset(Context context)
	{
		for(int nIndex=0;nIndex<NUMBER_FIRE;nIndex++)
		{
			m_bFireFlag[nIndex]=false;
			m_fFirePosX[nIndex] = 0;
			m_fFirePosY[nIndex] = 0;
			m_nFireIndex[nIndex] = 0;
			m_bFireHit[nIndex]=false;
		}
	}

    public static void Draw(GL10 gl)
    {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureFire.m_hTexture);
		
		for(int nIndex=0;nIndex<NUMBER_FIRE;nIndex++)
			if(m_bFireFlag[nIndex])
				m_pTextureFire.Draw(gl,m_nFireIndex[nIndex],m_fFirePosX[nIndex],m_fFirePosY[nIndex], false, false);
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		gl.glDisable(GL10.GL_TEXTURE_2D);
    }

	public static void Update()
    {
    	// Update all fires
        
		{for(int nFireIndex=NUMBER_FIRE;nFireIndex-->0;)
			if(m_bFireFlag[nFireIndex])
			{
				// Update this fire position
				m_fFirePosY[nFireIndex]-=12;
								
				// Fires climb 12 pixels per update, so one at Y 20 passes 8, -4, -16 and -28, then
				// reaches -40 and is switched off on that update.
				if(m_fFirePosY[nFireIndex]<-32)
				{
					m_bFireFlag[nFireIndex]=false;					
					
					// We rise
					if(!m_bFireHit[nFireIndex])
						m_nLogRise+=2;
						
				}
								
				// Animate Flame
				m_nFireIndex[nFireIndex]++;
				// The frame counter cycles 0 to 15, and it still advances on the update that
				// switches the fire off.
				if(m_nFireIndex[nFireIndex]==16)
					m_nFireIndex[nFireIndex]=0;	 
				
			}}
		
		// Check for Fire hitting Ice
        // Build array of active ice
        int[] nIceArray = new int[NUMBER_ICE];
        int nCountIce = 0;
        {for(int nIceIndex=NUMBER_ICE;nIceIndex-->0;)
			if(m_bIceFlag[nIceIndex])
				nIceArray[nCountIce++] = nIceIndex;}
        
        if(nCountIce>0)
        {
        	// Build array of active fires
        	int[] nFireArray = new int[NUMBER_FIRE];
        	int nCountFire = 0;
            {for(int nFireIndex=NUMBER_FIRE;nFireIndex-->0;)
        		if(m_bFireFlag[nFireIndex])
        			nFireArray[nCountFire++] = nFireIndex;}     	
        	
                	
        	// Check fire sprites against all ice
        	for(int nFireIndex=nCountFire;nFireIndex-->0;)
        		for(int nIceIndex=nCountIce;nIceIndex-->0;)
        		{
        			
                	// A block that another fire melted this update is gone
                	if(!m_bIceFlag[nIceArray[nIceIndex]])
                		continue;
                	
                	// Check x position
                	if(m_fIcePosX[nIceArray[nIceIndex]]+48<m_fFirePosX[nFireArray[nFireIndex]])
                		continue;
                	// Ice is tested as a 48 by 96 box and fire as 16 by 32. With ice at X 100, a
                	// fire at X 140 overlaps in X, while one at X 150 is skipped because 148 is
                	// less than 150.
                	if(m_fIcePosX[nIceArray[nIceIndex]]>m_fFirePosX[nFireArray[nFireIndex]]+16)
                		continue;
                	
                	// Check y position
                	if(m_fIcePosY[nIceArray[nIceIndex]]+96<m_fFirePosY[nFireArray[nFireIndex]])
                		continue;
                	if(m_fIcePosY[nIceArray[nIceIndex]]>m_fFirePosY[nFireArray[nFireIndex]]+32)
                		continue;
                	
                	m_bIceFlag[nIceArray[nIceIndex]]=false;
                	// The fire is not removed, so it can melt more blocks further up. The hit flag
                	// only stops it from raising the log when it leaves the screen.
                	m_bFireHit[nFireArray[nFireIndex]]=true;
                	
                	// Add explosion
                	for(int nExplodeIndex=NUMBER_EXPLODE;nExplodeIndex-->0;)
    					if(!m_bExplodeFlag[nExplodeIndex])
    					{
    						// Add explosion
    						m_bExplodeFlag[nExplodeIndex] = true;
    						m_fExplodePosX[nExplodeIndex] = m_fIcePosX[nIceArray[nIceIndex]]-40;
    						m_fExplodePosY[nExplodeIndex] = m_fIcePosY[nIceArray[nIceIndex]]-16;
    						m_nExplodeIndex[nExplodeIndex] = 0;
    						
    						// Explosion Audio
    						CAudio.play(CAudio.FX_EXPLODE); 
    						// Only the first free slot, searched from the top index down, is used.
    						// With none free, no explosion or sound is produced.
    						break;
    					}						
                	
                	// Add fruit
                	for(int nFruitIndex=NUMBER_FRUIT;nFruitIndex-->0;)
    					if(!m_bFruitFlag[nFruitIndex])
    					{
    						// This fruit is available - use it					
    						m_bFruitFlag[nFruitIndex] = true;
    						// These offsets match where CFruit.Draw places the fruit inside a
    						// block, so the freed fruit starts on the same spot. It then moves up
    						// at 24 pixels per update and lives for 192 updates.
    						m_fFruitPosX[nFruitIndex] = m_fIcePosX[nIceArray[nIceIndex]]-4;
    						m_fFruitPosY[nFruitIndex] = m_fIcePosY[nIceArray[nIceIndex]]+28;
    						m_nFruitIndex[nFruitIndex] = m_nIceFruit[nIceArray[nIceIndex]];
    						m_nFruitSpeed[nFruitIndex] = -24;
    						m_nFruitTimer[nFruitIndex] = 192;
    						m_bFruitBounce[nFruitIndex] = false;
    						
    						// Ready
    						break;
    					}		     
        		}
        }
    }

}
