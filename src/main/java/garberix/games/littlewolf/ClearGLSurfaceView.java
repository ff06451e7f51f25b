/*
 * Hosts the game's OpenGL surface by creating a ClearRenderer and attaching it, so all drawing
 * runs through that renderer.
 */
package garberix.games.littlewolf;

import android.content.Context;
import android.opengl.GLSurfaceView;

class ClearGLSurfaceView extends GLSurfaceView {
	public ClearGLSurfaceView(Context context) {
		super(context);
		mRenderer = new ClearRenderer(context);
		setRenderer(mRenderer);
	}
	public ClearRenderer mRenderer;
}
