package com.calrania.Ogre.OgreInstance;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The engine's view: starts the engine once the surface exists and renders a frame on each draw
 * while rendering is on.
 */
public class OgreInstanceView extends GLSurfaceView {

	public OgreInstanceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Call once, before the view is attached. GLSurfaceView takes the config chooser before
	 * setRenderer and takes setRenderer only once.
	 */
	public void init(boolean translucent, int depth, int stencil, final int width, final int height) {
		if (translucent) {
			getHolder().setFormat(PixelFormat.TRANSLUCENT);
		}
		// Alpha bits are asked for only when translucent, so an opaque surface requests 0.
		setEGLConfigChooser(8, 8, 8, translucent ? 8 : 0, depth, stencil);
		setRenderer(new Renderer() {
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
				// These are init's width and height, not the surface's. If the EGL context is
				// recreated, onSurfaceCreated runs again and calls init again.
				OgreJNILib.init(width, height);
			}

			public void onSurfaceChanged(GL10 gl, int w, int h) {
			}

			public void onDrawFrame(GL10 gl) {
				// Continuous mode is the "rendering on" state; a frame drawn for a surface change
				// while stopped must not reach the engine.
				if (getRenderMode() == RENDERMODE_CONTINUOUSLY) {
					OgreJNILib.render();
				}
			}
		});
	}

	public void canRender() {
		setRenderMode(RENDERMODE_CONTINUOUSLY);
	}

	public void stopRender() {
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}

	/**
	 * true does what stopRender does, and false does what canRender does.
	 */
	public void renderStopRun(boolean stop) {
		setRenderMode(stop ? RENDERMODE_WHEN_DIRTY : RENDERMODE_CONTINUOUSLY);
	}
}
