/*
 * Drives the game's OpenGL rendering. The constructor sets up game state through CGame.Create,
 * surface creation loads every sprite texture and sets blending, and each frame throttles its
 * timing and then updates and draws the game. The GL thread calls onSurfaceCreated, then
 * onSurfaceChanged, then onDrawFrame repeatedly, so textures are loaded before any Draw runs. The
 * projection maps a fixed 480 by 800 space onto whatever viewport the surface reports, so game
 * code works in those units. While CData.m_bExit is set, frames still sleep but skip update and
 * draw.
 */
package garberix.games.littlewolf;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import garberix.games.littlewolflib.CBackdrop;
import garberix.games.littlewolflib.CData;
import garberix.games.littlewolflib.CExplode;
import garberix.games.littlewolflib.CFire;
import garberix.games.littlewolflib.CFlake1;
import garberix.games.littlewolflib.CFlake2;
import garberix.games.littlewolflib.CFruit;
import garberix.games.littlewolflib.CGame;
import garberix.games.littlewolflib.CGameover;
import garberix.games.littlewolflib.CHelp;
import garberix.games.littlewolflib.CIce;
import garberix.games.littlewolflib.CLog;
import garberix.games.littlewolflib.CNumbers;
import garberix.games.littlewolflib.CPoints;
import garberix.games.littlewolflib.CTitle;
import garberix.games.littlewolflib.CWolf;

class ClearRenderer implements GLSurfaceView.Renderer {
	private final Context m_context;
	public ClearRenderer(Context context) {
		m_context = context;
		CGame.Create(context);
	}
	private long startTime = 0, endTime = 0;
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Textures are loaded again on every surface creation because a new GL context drops
		// earlier texture handles; CBackdrop and CExplode reuse their existing CTexture object and
		// only reload the image.
		CBackdrop.LoadTexture(gl, m_context);
		CTitle.LoadTexture(gl, m_context);
		CPoints.LoadTexture(gl, m_context);
		CHelp.LoadTexture(gl, m_context);
		CGameover.LoadTexture(gl, m_context);
		CNumbers.LoadTexture(gl, m_context);
		CLog.LoadTexture(gl, m_context);
		CFruit.LoadTexture(gl, m_context);
		CIce.LoadTexture(gl, m_context);
		CExplode.LoadTexture(gl, m_context);
		CFlake1.LoadTexture(gl, m_context);
		CWolf.LoadTexture(gl, m_context);
		CFire.LoadTexture(gl, m_context);
		CFlake2.LoadTexture(gl, m_context);
		
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Depth testing is turned off here even though onSurfaceCreated enabled it, so sprites are
		// layered purely by draw order.
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Left 0, right 480, bottom 800, top 0 makes y grow downward like screen pixels, so the
		// point (480, 800) lands in the bottom-right corner whatever the real width and height
		// are.
		gl.glOrthof(0.0f, 480.0f, 800.0f, 0.0f, 0.0f, 1.0f);
		gl.glViewport(0, 0, width, height);
	}
	@Override
	public void onDrawFrame(GL10 gl) {
		// Limit the frame rate to one frame every 40 ms
		endTime = System.currentTimeMillis();
		// Example: if the previous frame started 25 ms ago, dt is 25 and the thread sleeps 15 ms,
		// giving roughly 25 frames per second; slower frames get no sleep.
		long dt = endTime - startTime;
		if(dt < 40) {
			try { Thread.sleep(40 - dt);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// The start time is taken after sleeping, so the next dt covers the update and draw work
		// plus the time between calls.
		startTime = System.currentTimeMillis();

		if(!CData.m_bExit) {
			CGame.Update();
			gl.glClearColor(1.0f, 0.0f, 1.0f, 0.0f);
	        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	        // Push and pop keep any matrix changes made inside CGame.Draw from piling up across
	        // frames.
	        gl.glPushMatrix();
			CGame.Draw(gl);
	        gl.glPopMatrix();
		}
	}
}
