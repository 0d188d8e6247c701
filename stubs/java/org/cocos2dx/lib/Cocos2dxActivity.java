/*
 * Stand-in for cocos2d-x's Cocos2dxActivity (the engine's Java library, which no registry serves):
 * only what xingxingmemeda uses. Its onCreate shows the view of onCreateView() as the content;
 * no renderer, no GL.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view itself becomes the content, with no renderer; cocos2d-x sets a renderer and
		// places the view in a layout.
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
