/*
 * Starts Main, FacadeRendererTest and WindowEditorTest through ProgramDriver.start, then checks
 * their first model state, the editor frame and pixels of their screenshots. The After step stops
 * every applet and disposes its frame after each test. Pixel checks rely on ProgramDriver.shot,
 * which pauses the loop and loads the pixels array first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.function.IntPredicate;

import org.junit.After;
import org.junit.Test;

import processing.core.PImage;

import view.WindowEditor;
import view.WindowEditorFrame;

/**
 * The three programs start as their main() starts them and draw.
 */
public class ProgramsTest {

	@After
	public void stop() {
		ProgramDriver.stopAll();
	}

	static int countPixels(PImage shot, IntPredicate rgb) {
		// The predicate sees each pixel as a packed ARGB int, with alpha in the top byte.
		return (int) Arrays.stream(shot.pixels).filter(rgb).count();
	}

	@Test
	public void mainStartsWithTheFacadeAndHighlightsTheSelection() throws Exception {
		Main main = ProgramDriver.start(Main.class);

		assertEquals(3, main.facade.getFloors().size());
		// Each list holds a floor's window positions in order.
		assertEquals(Arrays.asList(1, 10, 20), main.facade.getFloorAtLevel(0).getWindowPositions());
		assertEquals(Arrays.asList(0, 8, 15), main.facade.getFloorAtLevel(1).getWindowPositions());
		assertEquals(Arrays.asList(1, 50), main.facade.getFloorAtLevel(2).getWindowPositions());
		assertEquals(5, main.facade.getFloorAtLevel(2).getWindow().getCasements());
		// The active floor must be the same object as level 1, not an equal copy.
		assertSame(main.facade.getFloorAtLevel(1), main.facade.getActiveFloor());
		assertEquals(1, main.facade.getActiveWindowPosition());
		assertFalse(ProgramDriver.editorFrame().isVisible());
		assertEquals(600, main.width);
		assertEquals(600, main.height);

		// only the selected window is tinted blue
		IntPredicate blue = p -> (p & 0xff) > ((p >> 16) & 0xff) + 100;
		PImage shot = ProgramDriver.shot(main);
		assertTrue(countPixels(shot, blue) > 100);
		// Space clears the selection, so no blue tint may remain.
		ProgramDriver.keys(main, " ");
		shot = ProgramDriver.shot(main);
		assertEquals(0, countPixels(shot, blue));
	}

	@Test
	public void facadeRendererTestOpensAndClosesTheEditor() throws Exception {
		FacadeRendererTest program = ProgramDriver.start(FacadeRendererTest.class);
		assertEquals(3, program.facade.getFloors().size());

		ProgramDriver.keys(program, "5");
		WindowEditorFrame frame = ProgramDriver.editorFrame();
		assertTrue(frame.isVisible());
		assertSame(program.facade.getFloorAtLevel(1).getWindow(), frame.getWindowEditor().getActiveWindow());

		// Enter goes to the editor applet, not to the facade program. The wait for frames
		// afterwards checks that the program goes on drawing.
		ProgramDriver.key(frame.getWindowEditor(), KeyEvent.VK_ENTER, '\n');
		assertFalse(frame.isVisible());
		ProgramDriver.frames(program, 3);
	}

	@Test
	public void windowEditorTestShowsFloor0Window() throws Exception {
		WindowEditorTest program = ProgramDriver.start(WindowEditorTest.class);
		WindowEditorFrame frame = ProgramDriver.editorFrame();
		// The editor is itself a PApplet, so it waits for its own frames.
		WindowEditor editor = ProgramDriver.frames(frame.getWindowEditor(), 3);

		assertTrue(frame.isVisible());
		assertSame(program.facade.getFloorAtLevel(0).getWindow(), editor.getActiveWindow());
		assertEquals(400, editor.g.height);

		// the window, drawn by WindowRenderer, shows its background colour
		PImage shot = ProgramDriver.shot(editor);
		int bg = editor.getActiveWindow().getBGColor().getRGB();
		// The pixel must equal the colour exactly, alpha included, and more than 100 such pixels
		// must appear.
		assertTrue(countPixels(shot, p -> p == bg) > 100);
	}
}
