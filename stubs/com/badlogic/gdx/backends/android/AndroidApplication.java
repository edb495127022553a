// Stand-in for libGDX's Android backend. There is no GL surface: the game's view is a plain View
// that, once it has its size, creates the game, gives it that size and renders it once a frame on
// the main thread, and hands its touches to Gdx.input's processor. GL calls paint nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

public class AndroidApplication extends Activity {
	private ApplicationListener listener;

	public View initializeForView(ApplicationListener listener, boolean useGL20) {
		this.listener = listener;
		GameView view = new GameView(this);
		Gdx.graphics = view;
		Gdx.input = view;
		Gdx.files = view;
		Gdx.audio = view;
		return view;
	}

	private class GameView extends View implements Graphics, Input, Files, Audio, Runnable {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final GL10 gl = new GL10() {
			public void glClearColor(float red, float green, float blue, float alpha) {
			}

			public void glClear(int mask) {
			}

			public void glViewport(int x, int y, int width, int height) {
			}
		};
		private InputProcessor processor;
		private boolean created = false;
		private long lastFrame;
		private float deltaTime;

		GameView(Context context) {
			super(context);
		}

		@Override
		protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
			if (!created) {
				created = true;
				listener.create();
				lastFrame = SystemClock.uptimeMillis();
				handler.postDelayed(this, 16);
			}
			listener.resize(width, height);
		}

		/** One frame. */
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			handler.postDelayed(this, 16);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (processor == null) return true;
			int index = event.getActionIndex();
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				processor.touchDown((int) event.getX(index), (int) event.getY(index),
						event.getPointerId(index), 0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				processor.touchUp((int) event.getX(index), (int) event.getY(index),
						event.getPointerId(index), 0);
				break;
			case MotionEvent.ACTION_MOVE:
				for (int i = 0; i < event.getPointerCount(); i++) {
					processor.touchDragged((int) event.getX(i), (int) event.getY(i),
							event.getPointerId(i));
				}
				break;
			default:
				break;
			}
			return true;
		}

		@Override
		public float getDeltaTime() {
			return deltaTime;
		}

		@Override
		public GL10 getGL10() {
			return gl;
		}

		@Override
		public void setInputProcessor(InputProcessor processor) {
			this.processor = processor;
		}

		@Override
		public FileHandle internal(String path) {
			return new FileHandle(path, getContext().getAssets());
		}

		/** The device's speaker is not rebuilt: the sound's file is read, and play() is silent. */
		@Override
		public Sound newSound(FileHandle file) {
			file.readBytes();
			return new Sound() {
				public void play() {
				}
			};
		}
	}
}
