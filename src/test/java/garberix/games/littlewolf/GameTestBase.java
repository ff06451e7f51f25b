package garberix.games.littlewolf;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import garberix.games.library.CTexture;
import garberix.games.littlewolflib.CAudio;
import garberix.games.littlewolflib.CData;
import standin.GL10StandIn;

/**
 * Starts LittleWolfActivity as the launcher does and plays the GL thread's part with the GL10
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase
{
	protected ActivityController<LittleWolfActivity> m_controller;
	protected LittleWolfActivity m_activity;
	protected ClearRenderer m_renderer;
	protected GL10StandIn m_gpu = new GL10StandIn();

	@Before
	public void launch()
	{
		// Sounds play on the device: MediaPlayer.create gives null under Robolectric without it.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		// A new process starts on the title with no input; statics outlive a test here.
		CData.m_nGameMode = 0;
		CData.m_bPressed = false;
		CData.m_nTilt = 0;
		CData.m_nWolfFire = 0;
		// The phone's accelerometer.
		shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		m_controller = Robolectric.buildActivity(LittleWolfActivity.class).setup();
		m_activity = m_controller.get();
		m_renderer = rendererOf(m_activity);
		m_renderer.onSurfaceCreated(m_gpu.m_gl, null);
		m_renderer.onSurfaceChanged(m_gpu.m_gl, 480, 800);
	}

	static SensorManager sensorManager()
	{
		return (SensorManager)RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** The phone tilted: x in m/s², sent to the listeners of the activity's sensor manager. */
	protected void tilt(float x)
	{
		SensorManager manager = (SensorManager)m_activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
			.setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
			.setValues(new float[] { x, 0, 9.8f }).build());
	}

	/** Taps from the title through help and points into play, as a player does. */
	protected void startPlay()
	{
		frame();
		for (int n = 0; n < 3; n++)
			tap(100, 100);
	}

	/** A block of ice with a fruit inside, as CIce spawns it, at (x, y). */
	static void placeIce(int slot, float x, float y, int fruit)
	{
		CData.m_bIceFlag[slot] = true;
		CData.m_fIcePosX[slot] = x;
		CData.m_fIcePosY[slot] = y;
		CData.m_nIceFruit[slot] = fruit;
	}

	/** A fruit as a shattered block frees it, at (x, y). */
	static void placeFruit(int slot, float x, float y, int fruit)
	{
		CData.m_bFruitFlag[slot] = true;
		CData.m_fFruitPosX[slot] = x;
		CData.m_fFruitPosY[slot] = y;
		CData.m_nFruitIndex[slot] = fruit;
		CData.m_nFruitSpeed[slot] = -24;
		CData.m_nFruitTimer[slot] = 192;
		CData.m_bFruitBounce[slot] = false;
	}

	/** The fourteen textures that a surface loads. */
	static CTexture [] textures()
	{
		return new CTexture [] { CData.m_pTextureBackdrop, CData.m_pTextureTitle, CData.m_pTexturePoints,
			CData.m_pTextureHelp, CData.m_pTextureGameover, CData.m_pTextureNumbers, CData.m_pTextureLog,
			CData.m_pTextureFruit, CData.m_pTextureIce, CData.m_pTextureExplode, CData.m_pTextureFlake1,
			CData.m_pTextureWolf, CData.m_pTextureFire, CData.m_pTextureFlake2 };
	}

	/** Play with an empty sky. */
	protected void startQuietPlay()
	{
		startPlay();
		clearSky();
	}

	/** No block in the sky, and none due for a long while. */
	static void clearSky()
	{
		CData.m_nIceDelay = 1000;
		Arrays.fill(CData.m_bIceFlag, false);
	}

	static java.util.Set<Integer> textureNames()
	{
		java.util.Set<Integer> names = new java.util.HashSet<>();
		for (CTexture texture : textures())
			names.add(texture.m_hTexture);
		return names;
	}

	/** The player that CAudio holds for an effect. */
	static MediaPlayer player(int effect)
	{
		return ((MediaPlayer [])ReflectionHelpers.getStaticField(CAudio.class, "m_MediaPlayer"))[effect];
	}

	static ClearRenderer rendererOf(LittleWolfActivity activity)
	{
		ViewGroup content = activity.findViewById(android.R.id.content);
		return ((ClearGLSurfaceView)((ViewGroup)content.getChildAt(0)).getChildAt(0)).mRenderer;
	}

	/** One frame as the GL thread runs it, with the calls of that frame alone kept. */
	protected void frame()
	{
		m_gpu.m_pCalls.clear();
		m_renderer.onDrawFrame(m_gpu.m_gl);
	}

	/** A finger down at display coordinates, held for a frame, then lifted. */
	protected void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		m_activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** The quads drawn in the last frame from this texture: {x, y, u, v} of each top-left corner. */
	protected java.util.List<float []> drawn(CTexture texture)
	{
		java.util.List<float []> quads = new java.util.ArrayList<>();
		int bound = 0;
		float [] vertices = null, coords = null;
		for (GL10StandIn.Call call : m_gpu.m_pCalls)
		{
			if (call.m_sName.equals("glBindTexture"))
				bound = (Integer)call.m_pArgs[1];
			else if (call.m_sName.equals("glVertexPointer"))
				vertices = (float [])call.m_pArgs[3];
			else if (call.m_sName.equals("glTexCoordPointer"))
				coords = (float [])call.m_pArgs[3];
			else if (call.m_sName.equals("glDrawArrays") && bound == texture.m_hTexture)
				quads.add(new float[] { vertices[0], vertices[1], coords[0], coords[1] });
		}
		return quads;
	}
}
