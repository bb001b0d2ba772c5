/*
 * Sends keys straight to the WindowEditor applet and checks the active Window's fields, as well as
 * the facade height that depends on them. The first test lets the window grow and shrink, sets
 * some fields directly and then hits the lower limits. The second test checks that Enter and space
 * each hide the editor and return control to Main.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Test;

import model.Window;

import view.WindowEditor;
import view.WindowEditorFrame;

/**
 * The keys in the window editor, as WindowEditorFrame starts it.
 */
public class WindowEditorKeysTest {

	@After
	public void stop() {
		ProgramDriver.stopAll();
	}

	@Test
	public void editsTheWindowAndTheFacadeFollows() throws Exception {
		WindowEditorTest program = ProgramDriver.start(WindowEditorTest.class);
		WindowEditor editor = ProgramDriver.editorFrame().getWindowEditor();
		Window win = editor.getActiveWindow();
		int facadeHeight = program.facade.getFacadeHeight();

		ProgramDriver.arrow(editor, KeyEvent.VK_RIGHT);
		assertEquals(11, win.getWidth());
		ProgramDriver.arrow(editor, KeyEvent.VK_DOWN);
		assertEquals(11, win.getHeight());
		// The window height feeds the facade height, so one more row of window adds one to the
		// facade.
		assertEquals(facadeHeight + 1, program.facade.getFacadeHeight());
		ProgramDriver.arrow(editor, KeyEvent.VK_UP);
		assertEquals(10, win.getHeight());
		win.setWidth(2);
		win.setHeight(3);
		ProgramDriver.arrow(editor, KeyEvent.VK_LEFT);
		ProgramDriver.arrow(editor, KeyEvent.VK_LEFT);
		ProgramDriver.arrow(editor, KeyEvent.VK_UP);
		ProgramDriver.arrow(editor, KeyEvent.VK_UP);
		// Width is set to 2 and height to 3, then each is lowered twice. Width stops at 1 and
		// height stops at 2.
		assertEquals(1, win.getWidth());
		assertEquals(2, win.getHeight());

		ProgramDriver.keys(editor, "++-");
		// Each '+' adds a casement and '-' removes one, giving a net gain of one.
		assertEquals(3, win.getCasements());
		ProgramDriver.keys(editor, "96");
		assertEquals(10f, win.getFrameWidth(), 0);
		ProgramDriver.keys(editor, "8");
		assertEquals(2f, win.getCasementBorderWidth(), 0);
		ProgramDriver.keys(editor, "7");
		assertEquals(1f, win.getFrameBorderWidth(), 0);

		win.setFrameWidth(2);
		// Three presses each of '6', '5' and '4' drive frame width down to its floor of 1. The
		// casement border and frame border widths go down to 0.
		ProgramDriver.keys(editor, "666555444");
		assertEquals(1f, win.getFrameWidth(), 0);
		assertEquals(0f, win.getCasementBorderWidth(), 0);
		assertEquals(0f, win.getFrameBorderWidth(), 0);
		// line widths of 0 draw no lines around the window and its casements
		int line = win.getFrameBorderColor().getRGB() & 0xffffff;
		// Only the RGB part of the border colour is compared, so alpha does not matter.
		assertEquals(0, ProgramsTest.countPixels(ProgramDriver.shot(editor), p -> (p & 0xffffff) == line));
	}

	@Test
	public void enterAndSpaceReturnToTheBrickWall() throws Exception {
		Main main = ProgramDriver.start(Main.class);
		WindowEditorFrame frame = ProgramDriver.editorFrame();
		// Each pass shows the editor with '5', closes it with one key, and waits until Main draws
		// again.
		for (char key : new char[] { '\n', ' ' }) {
			ProgramDriver.keys(main, "5");
			assertTrue(frame.isVisible());
			ProgramDriver.key(frame.getWindowEditor(), KeyEvent.getExtendedKeyCodeForChar(key), key);
			assertFalse(frame.isVisible());
			ProgramDriver.frames(main, 3);
		}
	}
}
