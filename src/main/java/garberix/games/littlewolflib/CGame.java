/*
 * Runs the game: it sets up shared state, resets every component and keeps the high score in
 * preferences. Each frame it dispatches Draw and Update to the components of the current mode in
 * m_nGameMode: 0 title, 1 help, 2 points, 3 play and 4 game over.
 */
package garberix.games.littlewolflib;

import android.content.Context;
import android.content.SharedPreferences;

import javax.microedition.khronos.opengles.GL10;

import garberix.games.library.CRandom;

public class CGame extends CData
{
	private static Context m_context;	
	private static boolean m_bStarted = false;
	
	private static final String APP_NAME = "Little Wolf";
	
	/*
	*	Functions
	*/
	
	public static void Create(Context context)
	{
		// The context must be stored first, because Reset and LoadData both read m_context.
		m_context = context;
		
		// Initialise the random number generator
		CRandom.Init();

		Create();
		Reset();
	    
	    // Create audio
		CAudio.Create(context);
		LoadData();
	    
	}

	public static void Reset()
	{
		CBackdrop.Reset(m_context);
		CTitle.Reset(m_context);
		CPoints.Reset(m_context);
		CHelp.Reset(m_context);
		CGameover.Reset(m_context);        
		
		CNumbers.Reset(m_context);
        CLog.Reset(m_context);
        CFruit.Reset(m_context);
        CIce.Reset(m_context);
        CExplode.Reset(m_context);
        CFlake1.Reset(m_context);
        CWolf.Reset(m_context);
        CFire.Reset(m_context);
        CFlake2.Reset(m_context);

	}

	/**
	 * Components are drawn in list order, so later ones appear on top. In play, the small flakes
	 * sit behind the wolf and fire, and the large flakes sit in front of everything.
	 */
	public static void Draw(GL10 gl)
	{
		switch(m_nGameMode)
		{
		case 0:	// Title
			CTitle.Draw(gl);
			CFlake1.Draw(gl);
			CFlake2.Draw(gl);
			break;
		case 1:	// Help
			CHelp.Draw(gl);
			CFlake1.Draw(gl);
			CFlake2.Draw(gl);
			break;
		case 2:	// Points
			CPoints.Draw(gl);
			CFlake1.Draw(gl);
			CFlake2.Draw(gl);
			break;
		case 3:	// Play
			// Backdrop
			CBackdrop.Draw(gl);
	    	CNumbers.Draw(gl);
	    	CLog.Draw(gl);
	        CFruit.Draw(gl);	
	    	CIce.Draw(gl);
	    	CExplode.Draw(gl);
	    	CFlake1.Draw(gl);
		    CWolf.Draw(gl);
	    	CFire.Draw(gl);
	    	CFlake2.Draw(gl);
			break;
		case 4:	// Game over
			CGameover.Draw(gl);
			CFlake1.Draw(gl);
			CFlake2.Draw(gl);
			break;
		}
	}

	public static void Update()
	{
        // Start the first section
        if(m_bStarted == false)
        {
        	// The title screen is started on the first Update only, since m_bStarted is set here
        	// and never cleared in this class.
        	CTitle.Start();
        	m_bStarted = true;
        }
        
		switch(m_nGameMode)
		{
		case 0:	// Title
			CTitle.Update();
			CFlake1.Update();
			CFlake2.Update();
			break;
		case 1:	// Help
			CHelp.Update();
			CFlake1.Update();
			CFlake2.Update();
			break;
		case 2:	// Points
			CPoints.Update();
			CFlake1.Update();
			CFlake2.Update();
			break;
		case 3:	// Play
			CBackdrop.Update();
	    	CNumbers.Update();
	    	CLog.Update();
	        CFruit.Update();	
	    	CIce.Update();
	    	CExplode.Update();
	    	CFlake1.Update();
		    CWolf.Update();
	    	CFire.Update();
	    	CFlake2.Update();
			break;
		case 4:	// Game over
			CGameover.Update();
			CFlake1.Update();
			CFlake2.Update();
			break;
		}
	}

    /**
     * Begins a new round: it resets every component in the same order as Reset, then sets the
     * score, ice timers and three lives before switching to play mode.
     */
    public static void Start()
    {
        // Reset everything
		CBackdrop.Reset(m_context);
		CTitle.Reset(m_context);
		CPoints.Reset(m_context);
		CHelp.Reset(m_context);
		CGameover.Reset(m_context);        
		
		CNumbers.Reset(m_context);
        CLog.Reset(m_context);
        CFruit.Reset(m_context);
        CIce.Reset(m_context);
        CExplode.Reset(m_context);
        CFlake1.Reset(m_context);
        CWolf.Reset(m_context);
        CFire.Reset(m_context);
        CFlake2.Reset(m_context);        
        
        // General
        m_nScore = 0;
        m_nIceWait = 7500;
        m_nIceDelay = 0;

        m_nLives = 3;

        // Go to game play state
        m_nGameMode = 3;
    }
	
	
	

	public static void LoadData()
	{
		SharedPreferences settings = m_context.getSharedPreferences(APP_NAME, 0);
		m_nHighScore = settings.getInt("m_nHighScore", 0);
		// The stored value is clamped to 0 through 9999999, at most seven digits, so a bad stored
		// value cannot give a negative or oversize high score.
		if(m_nHighScore<0)m_nHighScore=0;
		if(m_nHighScore>9999999)m_nHighScore=9999999;
	}

	public static void SaveData()
	{
		SharedPreferences settings = m_context.getSharedPreferences(APP_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("m_nHighScore", m_nHighScore);
		// commit writes the preferences synchronously before returning.
		editor.commit();
	}


}
