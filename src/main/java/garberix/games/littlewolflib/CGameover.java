/*
 * Shows the game over screen with the final score and the high score over the backdrop, and turns
 * a tap on its two buttons into a restart or an exit. Start switches to this screen and records
 * and saves a beaten high score.
 */
package garberix.games.littlewolflib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CTexture;

public class CGameover extends CData
{
	public static void LoadTexture(GL10 gl, Context context)
	{
		if(m_pTextureGameover==null)
		{
			m_pTextureGameover = new CTexture();
			m_pTextureGameover.Create(512, 1024, 480, 800);
		}
		m_pTextureGameover.loadTexture(gl, context, R.drawable.gameover);
	}
	
	public static void Reset(Context context)
	{
		
	}

	public static void Draw(GL10 gl)
	{
		// Gameover Screen 
    	// Backdrop
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureBackdrop.m_hTexture);
		m_pTextureBackdrop.Draw(gl,0,0,0, false, false);
		
		// Gameover screen
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureGameover.m_hTexture);
		m_pTextureGameover.Draw(gl,0,0,0, false, false);        
		
		// Draw current score
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_pTextureNumbers.m_hTexture);
		// Each number is shifted 12 pixels left for every digit beyond the first so it stays
		// centred; a score of 12345 passes four tests and starts at X 180.
		float fX = 228;
		if(m_nScore>9)fX-=12;
		if(m_nScore>99)fX-=12;
		if(m_nScore>999)fX-=12;
		if(m_nScore>9999)fX-=12;
		if(m_nScore>99999)fX-=12;
		if(m_nScore>999999)fX-=12;
		if(m_nScore>9999999)fX-=12;
		CNumbers.DrawScore(gl,m_nScore,fX,254);
		
		// Draw highscore
		fX = 228;
		if(m_nHighScore>9)fX-=12;
		if(m_nHighScore>99)fX-=12;
		if(m_nHighScore>999)fX-=12;
		if(m_nHighScore>9999)fX-=12;
		if(m_nHighScore>99999)fX-=12;
		if(m_nHighScore>999999)fX-=12;
		if(m_nHighScore>9999999)fX-=12;
		CNumbers.DrawScore(gl,m_nHighScore,fX,400);        
		
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	public static void Update()
	{
		// For game over screen only
        if(m_bPressed)
        {
        	int left[] = new int[4];
        	int right[] = new int[4];
        	int top[] = new int[4];
        	int bottom[] = new int[4];
        	
        	// Yes
    		left[ 0] = 88*CConst.SCREEN_WIDTH/480;
    		// Button bounds are given in the 480 by 800 layout and scaled to the screen, so on a
    		// 960 wide screen the Yes button spans X 176 to 412.
    		top[ 0] = 529*CConst.SCREEN_HEIGHT/800;
    		right[ 0] = 206*CConst.SCREEN_WIDTH/480;
    		bottom[ 0] = 588*CConst.SCREEN_HEIGHT/800;
    		// No
    		left[ 1] = 272*CConst.SCREEN_WIDTH/480;
    		top[ 1] = 529*CConst.SCREEN_HEIGHT/800;
    		right[ 1] = 392*CConst.SCREEN_WIDTH/480;
    		// Both buttons share one row, tested inclusively in Y and exclusively in X, so a tap
    		// exactly on a side edge does nothing.
    		bottom[ 1] = 588*CConst.SCREEN_HEIGHT/800;        	
        	
        	// Check yes & no
        	if(m_nPressedY>=top[ 0] && m_nPressedY<=bottom[ 0])
        	{
	           	// Yes?
	        	if(m_nPressedX>left[ 0] && m_nPressedX<right[ 0])
	        	{
	        		// Restart game
					CGame.Start();
	        	}
	           	// No?
	        	if(m_nPressedX>left[ 1] && m_nPressedX<right[ 1])
	        	{
	        		// Exit
	        		m_bExit = true;
	        	}	        	
        	}    		        	
        }

	}

	public static void Start()
	{
        m_nGameMode = 4;

        // Update highscore
        if(m_nScore>m_nHighScore)
        {
        	m_nHighScore = m_nScore;
			CGame.SaveData();		        	
        }
	}


}
