package garberix.games.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A texture sheet of equal frames, laid left to right, then down. Draw puts one frame as a
 * quad with its top-left corner at (x, y) of the 480x800 drawing space.
 */
public class CTexture
{
	public int m_hTexture = 0;
	private float m_fTextureWidth;
	private float m_fTextureHeight;
	private float m_fFrameWidth;
	private float m_fFrameHeight;
	private FloatBuffer m_pVertices;
	private FloatBuffer m_pCoords;

	public void Create(float fTextureWidth, float fTextureHeight, float fFrameWidth, float fFrameHeight)
	{
		m_fTextureWidth = fTextureWidth;
		m_fTextureHeight = fTextureHeight;
		m_fFrameWidth = fFrameWidth;
		m_fFrameHeight = fFrameHeight;
		// Four corners of two floats each, in native order for GL.
		m_pVertices = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		m_pCoords = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/**
	 * GL textures die with their context, so every call takes a new texture name.
	 */
	public void loadTexture(GL10 gl, Context context, int nResource)
	{
		int [] pNames = new int[1];
		gl.glGenTextures(1, pNames, 0);
		m_hTexture = pNames[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_hTexture);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		// The sheet is used at its own pixel size, whatever the screen density.
		BitmapFactory.Options pOptions = new BitmapFactory.Options();
		pOptions.inScaled = false;
		Bitmap pBitmap = BitmapFactory.decodeResource(context.getResources(), nResource, pOptions);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, pBitmap, 0);
		pBitmap.recycle();
	}

	/**
	 * bFlipY turns the frame upside down and bFlipX mirrors it left to right.
	 */
	public void Draw(GL10 gl, int nFrame, float x, float y, boolean bFlipY, boolean bFlipX)
	{
		int nPerRow = (int)(m_fTextureWidth / m_fFrameWidth);
		float fLeft = (nFrame % nPerRow) * m_fFrameWidth / m_fTextureWidth;
		float fTop = (nFrame / nPerRow) * m_fFrameHeight / m_fTextureHeight;
		float fRight = fLeft + m_fFrameWidth / m_fTextureWidth;
		float fBottom = fTop + m_fFrameHeight / m_fTextureHeight;
		if (bFlipX)
		{
			float f = fLeft; fLeft = fRight; fRight = f;
		}
		if (bFlipY)
		{
			float f = fTop; fTop = fBottom; fBottom = f;
		}

		// Triangle strip: top-left, bottom-left, top-right, bottom-right.
		m_pVertices.put(x).put(y).put(x).put(y + m_fFrameHeight)
			.put(x + m_fFrameWidth).put(y).put(x + m_fFrameWidth).put(y + m_fFrameHeight).position(0);
		m_pCoords.put(fLeft).put(fTop).put(fLeft).put(fBottom)
			.put(fRight).put(fTop).put(fRight).put(fBottom).position(0);

		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, m_pVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, m_pCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
}
