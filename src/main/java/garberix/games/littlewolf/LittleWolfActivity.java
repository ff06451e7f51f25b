/*
 * Sets up a full-screen layout that holds the GL view and adverts, and feeds input into the shared
 * CData fields that the game loop reads. The accelerometer x value becomes CData.m_nTilt, and
 * touch down and up set m_bPressed along with the press coordinates. A tap while m_bExit is set
 * ends the activity. The high score is read from preferences in onCreate and written back in
 * onStop. The accelerometer listener is registered in onResume and removed in onPause, which also
 * stops all audio.
 */
package garberix.games.littlewolf;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import garberix.games.adverts.AdvertsActivity;
import garberix.games.littlewolflib.CAudio;
import garberix.games.littlewolflib.CConst;
import garberix.games.littlewolflib.CData;
import garberix.games.littlewolflib.CTitle;

public class LittleWolfActivity extends AdvertsActivity	implements GestureDetector.OnGestureListener, SensorEventListener {
    private static GLSurfaceView glView = null; 
    private static SensorManager sensorManager = null;
    private static GestureDetector gestureScanner = null;
	public  double                m_nInitX = 0;
	public  double                m_nInitY = 0;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		gestureScanner = new GestureDetector(this);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);	
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setWindowAnimations(android.R.style.Animation_Toast);
        Display d = getWindowManager().getDefaultDisplay();
        // Records the physical display size in CConst; the renderer's projection stays 480 by 800
        // regardless, so touch pixels and game units differ unless the reader converts them.
        CConst.SCREEN_WIDTH = d.getWidth();
        CConst.SCREEN_HEIGHT = d.getHeight();

        RelativeLayout lay = new RelativeLayout(this);
        // Creating the view also builds the renderer, whose constructor calls CGame.Create, so
        // game state exists from this point on.
        glView = new ClearGLSurfaceView(this);
        lay.addView(glView);
        SetupAdverts(lay, "YOUR_ADVERT_KEY_1", "YOUR_ADVERT_KEY_2", true);
        this.setContentView(lay);

        // Restore high score preferences
        SharedPreferences settings = getSharedPreferences("Little Wolf", 0);
    	// Falls back to 0 when nothing has been saved yet; onStop writes the same file and key.
    	CData.m_nHighScore = settings.getInt("HighScore", 0);
 	}	
	@Override public void onPause() {
		super.onPause();
		glView.onPause();
		sensorManager.unregisterListener(this);
		CAudio.stopAll();
	}
	@Override public void onResume() {
		super.onResume();
		glView.onResume();
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
		// Clears the exit flag so that onDrawFrame resumes updating and drawing after the app
		// returns.
		CData.m_bExit = false;
	}
	@Override protected void onStop() {
	   super.onStop();
	   
       // We need an Editor object to make preference changes.
       SharedPreferences settings = getSharedPreferences("Little Wolf", 0);
       SharedPreferences.Editor editor = settings.edit();
       editor.putInt("HighScore", CData.m_nHighScore);

       // Commit the edits!
       editor.commit();
	}	
	@Override public void onDestroy() {
		super.onDestroy();
		sensorManager.unregisterListener(this);
	}	
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	// Returning true consumes Back, so that key never finishes the activity; in this class
	    	// the exit path is the tap handled in onSingleTapUp.
	    	return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	@Override public boolean onSingleTapUp(MotionEvent e) {
		// Only acts once the game has set m_bExit; otherwise a tap does nothing here.
		if(CData.m_bExit) {
			CTitle.Start();
			finish();
		}
		return false;
	}
	@Override public void onAccuracyChanged(Sensor sensor, int accuracy) {}
	@Override public void onSensorChanged(SensorEvent event) {
		synchronized (this) {
			switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
				// Only the x axis is kept, truncated toward zero to whole m/s²: 3.7 becomes 3 and
				// -3.7 becomes -3.
				CData.m_nTilt = (int)event.values[0];
				break;
			}
		}
	}
	@Override public boolean onTouchEvent(MotionEvent me) {
		// The gesture callbacks all return false, so the detector usually reports down and up as
		// unhandled, and the raw press tracking below still runs.
		if(!gestureScanner.onTouchEvent(me)) {
	        if(me.getAction() == MotionEvent.ACTION_DOWN) {
	        	CData.m_bPressed = true;
	        	CData.m_nPressedX = (int)me.getX();
	        	CData.m_nPressedY = (int)me.getY();
	        	return true;
	        } 
	        else 
	        if(me.getAction() == MotionEvent.ACTION_UP) {
	        	// Release clears the flag but leaves the last press coordinates in CData.
	        	CData.m_bPressed = false;
	        	return true;
	        }
        }
		return false;
	}
	@Override public boolean onDown(MotionEvent e) {return false;}
	@Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {return false;}
	@Override public void onLongPress(MotionEvent e) {}
	@Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {return false;}
	@Override public void onShowPress(MotionEvent e) {}
}
