/*
 * Drives the running game through the player-face flow with taps at fixed window coordinates, then
 * checks the current screen, static fields, saved preferences and single framebuffer pixels. start
 * writes a solid magenta 64x64 PNG and names it in the camera.picture property, so a taken picture
 * can be recognised on screen by its colour. The tests run in name order and share one game, so
 * each begins where the one before left it: for example, e_ starts on the camera screen that d_
 * ends on, and c_ relies on the never-ask flag that b_ stored.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.lwjgl.glfw.GLFW;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.ScreenUtils;
import com.cytatro.fruitcandyjam.GameDriver;
import com.cytatro.fruitcandyjam.MyGame;

/**
 * The player's face: Play through SetPlayerFace, the camera dialog, the picture with its mask on the
 * character, kept over a restart, and the settings' image page. The steps follow one another.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayerFaceTest {
	static String photo;

	@BeforeClass
	public static void start() throws Exception {
		GameDriver.start();
		photo = File.createTempFile("face", ".png").getAbsolutePath();
		GameDriver.onGl(new Callable<Object>() {
			public Object call() {
				Pixmap pixmap = new Pixmap(64, 64, Pixmap.Format.RGBA8888);
				pixmap.setColor(Color.MAGENTA);
				pixmap.fill();
				PixmapIO.writePNG(Gdx.files.absolute(photo), pixmap);
				return null;
			}
		});
		// This is set only after the PNG exists, so a camera request made from here on takes that
		// file.
		System.setProperty("camera.picture", photo);
	}

	static void waitScreen(final Class<?> type, double seconds) throws Exception {
		GameDriver.waitFor(() -> type.isInstance(GameDriver.game.getScreen()), seconds);
		// After the screen type matches, five more frames pass, so the next taps land on a screen
		// that has already rendered.
		GameDriver.frames(5);
	}

	static void menu() throws Exception {
		GameDriver.onGl(() -> {
			GameDriver.game.setScreen(new Menu_Screen(GameDriver.game));
			return null;
		});
		GameDriver.frames(30);
	}

	/** Play, then change picture: the camera screen with its dialog in. */
	static void camera() throws Exception {
		menu();
		GameDriver.tap(240, 460);
		waitScreen(SetPlayerFace.class, 10);
		GameDriver.tap(240, 180);
		waitScreen(CameraCaptureScreen.class, 5);
		// The dialog is still coming in when the screen switches, so taps made before this pause
		// could miss it.
		Thread.sleep(1000);
	}

	/** Renders the screen once more and tells whether the pixel is the photo's magenta. */
	static boolean magenta(final int x, final int y) throws Exception {
		return GameDriver.onGl(() -> {
			GameDriver.game.getScreen().render(0);
			int rgba = ScreenUtils.getFrameBufferPixmap(x, y, 1, 1).getPixel(0, 0);
			// getPixel gives RGBA8888 with red in the top byte, and >>> needs no mask there.
			// Magenta 0xFF00FFFF gives red 255 > 200, green 0 < 60 and blue 255 > 200, so it
			// returns true. Alpha is not checked.
			return (rgba >>> 24) > 200 && (rgba >>> 16 & 255) < 60 && (rgba >>> 8 & 255) > 200;
		});
	}

	static String saved(String name) {
		// Each value lives in a preferences file that has the same name as its key.
		return Gdx.app.getPreferences(name).getString(name);
	}

	@Test
	public void a_playShowsTheFacePickerWhoseArrowsStepThroughThreeSlots() throws Exception {
		GameDriver.tap(240, 460);
		waitScreen(SetPlayerFace.class, 10);
		// The slot starts at 0 and the right arrow stops at 2 rather than wrapping, so three taps
		// read 1, 2, 2, and two left taps then read 1, 0.
		for (int slot : new int[] {1, 2, 2}) {
			GameDriver.tap(440, 430);
			assertEquals(slot, SetPlayerFace.index);
		}
		for (int slot : new int[] {1, 0}) {
			GameDriver.tap(40, 430);
			assertEquals(slot, SetPlayerFace.index);
		}
		GameDriver.tap(240, 100);
		waitScreen(LevelPage.class, 5);
	}

	@Test
	public void aa_backOnTheFacePickerIsNotLeftForTheMap() throws Exception {
		menu();
		GameDriver.tap(240, 460);
		waitScreen(SetPlayerFace.class, 10);
		GameDriver.key(GLFW.GLFW_KEY_ESCAPE);
		GameDriver.tap(240, 100);
		waitScreen(LevelPage.class, 5);
		GameDriver.frames(20);
		// After 20 more frames the screen is still LevelPage, so the Escape press from the picker
		// has not taken effect late.
		assertTrue(GameDriver.game.getScreen() instanceof LevelPage);
	}

	@Test
	public void b_dialogNoAndNeverAskLeadToTheMapAndBackToTheMenu() throws Exception {
		camera();
		// Where No thanks, Retry and Ok sit once a picture shows: nothing yet.
		for (int x : new int[] {80, 240, 375})
			GameDriver.tap(x, 180);
		assertTrue(GameDriver.game.getScreen() instanceof CameraCaptureScreen);
		assertNull(MyGame.ImagePath[0]);
		// The first button goes to the map and leaves neverAskmeAgain false. The second, at 304,
		// also goes to the map but stores true under "neveraskme".
		GameDriver.tap(254, 384);
		waitScreen(LevelPage.class, 5);
		assertFalse(CameraCaptureScreen.neverAskmeAgain);
		camera();
		GameDriver.tap(254, 304);
		waitScreen(LevelPage.class, 5);
		assertTrue(Gdx.app.getPreferences("neveraskme").getBoolean("neveraskme"));
		camera();
		GameDriver.key(GLFW.GLFW_KEY_ESCAPE);
		waitScreen(Menu_Screen.class, 5);
		GameDriver.frames(10);
		// Escape on the camera dialog returns to the menu, and the same press does not also raise
		// the menu's exit flag.
		assertFalse(Menu_Screen.exitscreen);
	}

	@Test
	public void c_takenPictureOkIsSavedMaskedAndKeptOverARestart() throws Exception {
		camera();
		GameDriver.tap(254, 484);
		GameDriver.waitFor(() -> CameraCaptureScreen.CameraPic[0] != null, 5);
		assertEquals(photo, MyGame.ImagePath[0]);
		// Magenta at the centre but not in the corner shows the picture is drawn through its mask
		// rather than as a full square.
		assertTrue(magenta(240, 440));
		assertFalse(magenta(20, 700));
		GameDriver.tap(375, 180);
		assertEquals(photo, saved("imagepath0"));
		assertTrue(magenta(240, 440));
		assertFalse(magenta(240, 700));

		GameDriver.restart();
		assertNotNull(CameraCaptureScreen.CameraPic[0]);
		// This is true again after the restart because of the preference that b_ stored.
		assertTrue(CameraCaptureScreen.neverAskmeAgain);
		GameDriver.tap(240, 460);
		waitScreen(SetPlayerFace.class, 10);
		assertTrue(magenta(260, 414));
		// The face turns with the head bone (0 to 6 degrees in "idel") about its top centre.
		boolean turned = false;
		// The pixel becomes magenta only at some angles of the head's turn, so this polls for up
		// to 4 seconds (4000000000 ns) and stops at the first hit.
		for (long end = System.nanoTime() + 4000000000L; !turned && System.nanoTime() < end;)
			turned = magenta(295, 401);
		assertTrue(turned);
	}

	/** From the menu: the settings bubble, Setting, then the Next arrow to the image page. */
	static void imagePage() throws Exception {
		menu();
		GameDriver.tap(140, 95);
		Thread.sleep(2000);
		GameDriver.tap(96, 138);
		GameDriver.tap(190, 275);
	}

	@Test
	public void d_settingsImagePageRemovesOrChangesThePicture() throws Exception {
		imagePage();
		GameDriver.tap(240, 375);
		assertNull(CameraCaptureScreen.CameraPicRegion[0]);
		// Removing the picture stores the text "null", not an absent value.
		assertEquals("null", saved("imagepath0"));
		GameDriver.tap(190, 275);
		GameDriver.tap(240, 470);
		waitScreen(PictureExistance.class, 5);
		// Changing the picture passes through PictureExistance first, and the test ends on the
		// camera screen that e_ uses.
		waitScreen(CameraCaptureScreen.class, 10);
	}

	@Test
	public void e_noThanksSkipsTheFacePickerUntilThePictureIsChangedAgain() throws Exception {
		Thread.sleep(1000);
		GameDriver.tap(254, 484);
		GameDriver.waitFor(() -> CameraCaptureScreen.CameraPic[0] != null, 5);
		// No thanks here makes Play on the menu go straight to LevelPage, as the wait at 194
		// shows, until a new picture is taken from the image page.
		GameDriver.tap(100, 175);
		waitScreen(LevelPage.class, 5);
		menu();
		GameDriver.tap(240, 460);
		waitScreen(LevelPage.class, 10);
		imagePage();
		GameDriver.tap(240, 470);
		waitScreen(CameraCaptureScreen.class, 10);
		GameDriver.tap(254, 484);
		GameDriver.waitFor(() -> CameraCaptureScreen.CameraPic[0] != null, 5);
	}

	/** The device compiles shaders as GLSL ES 1.00; "#version 100" has Mesa do the same. */
	@Test
	public void f_theMaskShadersLinkAsTheDeviceCompilesThem() throws Exception {
		menu();
		// libGDX prepends these strings to every ShaderProgram built while they are set, so the
		// mask shaders of both screens compile under "#version 100".
		ShaderProgram.prependVertexCode = ShaderProgram.prependFragmentCode = "#version 100\n";
		GameDriver.tap(240, 460);
		waitScreen(SetPlayerFace.class, 10);
		assertTrue(magenta(260, 414));
		GameDriver.tap(240, 180);
		waitScreen(CameraCaptureScreen.class, 5);
		// The prefix is cleared once the camera screen is reached, so shaders built later compile
		// without it. The magenta checks pass only if the masked face is drawn.
		ShaderProgram.prependVertexCode = ShaderProgram.prependFragmentCode = "";
		GameDriver.tap(375, 180);
		assertTrue(magenta(240, 440));
		assertFalse(magenta(20, 700));
	}
}
