package com.hl.ttdhd_sf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import com.hl.Face.FaceManager;
import com.hl.Face.FaceMenu;

import org.junit.Test;

import java.lang.reflect.Field;

public class StartTest extends GameTest {

	@Test
	public void logoLeadsThroughTheTransitionToTheLoadedMenu() throws Exception {
		host.waitForScreen(FaceManager.Face_Logo);
		host.waitForScreen(FaceManager.Face_Menu);
		FaceMenu menu = host.mc.Face.Menu;
		// Every Bitmap field that FaceMenu declares, private ones too, must be loaded and not
		// recycled. Fields inherited from a superclass are not checked. The field's name is the
		// failure message.
		for (Field f : FaceMenu.class.getDeclaredFields()) {
			if (f.getType() == Bitmap.class) {
				f.setAccessible(true);
				Bitmap im = (Bitmap) f.get(menu);
				assertNotNull(f.getName(), im);
				assertFalse(f.getName(), im.isRecycled());
			}
		}
		host.frame();
		assertEquals(FaceManager.Face_Menu, FaceManager.CanvasIndex);
	}
}
