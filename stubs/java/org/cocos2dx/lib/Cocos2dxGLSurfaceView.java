/*
 * Stand-in for cocos2d-x's Cocos2dxGLSurfaceView (the engine's Java library): a GLSurfaceView
 * with no renderer, which logs the EGL config that it is given.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public void setEGLConfigChooser(int redSize, int greenSize, int blueSize,
			int alphaSize, int depthSize, int stencilSize) {
		super.setEGLConfigChooser(redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize);
		// The logging is added here; the cocos2d-x class does not override this method.
		Log.d("Cocos2dxGLSurfaceView", "EGL config " + redSize + "," + greenSize + "," + blueSize
				+ "," + alphaSize + "," + depthSize + "," + stencilSize);
	}
}
