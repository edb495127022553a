/*
 * Builds the real activity under Robolectric, lets its main looper run three seconds of posted
 * work, then prints the content view tree, one line per view with its class, position and size.
 */
package com.melvinix.basket;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.melvinix.basket.android.BasketAndroidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Starts the app in Robolectric, as Android would, and prints what its screen holds. */
@RunWith(RobolectricTestRunner.class)
public class BasketLauncher {
	@Test
	public void start() {
		BasketAndroidActivity activity = Robolectric.buildActivity(BasketAndroidActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		ViewGroup layout = (ViewGroup) activity.findViewById(android.R.id.content);
		print(layout, "");
	}

	/**
	 * Depth first, each child indented two spaces deeper than its parent.
	 */
	private static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getName() + " at (" + view.getLeft() + ", "
				+ view.getTop() + ") " + view.getWidth() + " x " + view.getHeight());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
