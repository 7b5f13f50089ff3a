/*
 * Runs Utility's network check and URL helper under Robolectric. The tests cover a connected
 * default network, a missing active network, a null context, and URLs with and without a scheme.
 */
package com.jalvira.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
	@Test
	public void networkConnectedWithActiveNetwork() {
		// Robolectric's connectivity service reports a connected active network by default.
		assertTrue(Utility.isNetworkConnected(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void networkNotConnectedWithoutNetworkOrContext() {
		Context ctx = RuntimeEnvironment.getApplication();
		// Removing the active network info must turn the result false.
		shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(Utility.isNetworkConnected(ctx));
		assertFalse(Utility.isNetworkConnected(null));
	}

	@Test
	public void fillUrlAddsHttpOnlyWhenNoScheme() {
		assertEquals("http://site.example", Utility.fillUrl("site.example"));
		// A URL that already has a scheme is returned unchanged.
		assertEquals("https://site.example/a", Utility.fillUrl("https://site.example/a"));
	}
}
