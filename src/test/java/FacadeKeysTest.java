/*
 * Drives the Main applet with simulated key presses and checks the Facade model after each one.
 * The start method in the Before step launches Main afresh for each test and keeps its facade, and
 * the After step stops every applet and closes the frames so the next test begins clean. Each key
 * call waits three frames, so the assertions read the model only after the animation thread has
 * handled the key.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import model.BrickWall;
import model.Facade;
import model.Floor;

import processing.core.PImage;

/**
 * The keys on the facade, pressed in Main.
 */
public class FacadeKeysTest {

	private Main main;
	private Facade facade;

	@Before
	public void start() throws Exception {
		main = ProgramDriver.start(Main.class);
		facade = main.facade;
	}

	@After
	public void stop() {
		ProgramDriver.stopAll();
	}

	/**
	 * This reads getActiveFloor().getLevel(), so it throws a NullPointerException when no floor is
	 * selected. Where nothing is selected, the tests use assertNull instead.
	 */
	private void assertSelected(int level, int window) {
		assertEquals(level, facade.getActiveFloor().getLevel());
		assertEquals(window, facade.getActiveWindowPosition());
	}

	@Test
	public void selectsFloorsAndWindows() throws Exception {
		// Main starts on level 1 with window index 1 selected, and that floor has three windows.
		// One RIGHT selects index 2, and a second RIGHT past the last window leaves -1. Enter then
		// selects index 0, and LEFT from index 0 goes back to -1.
		ProgramDriver.arrow(main, KeyEvent.VK_RIGHT);
		assertSelected(1, 2);
		ProgramDriver.arrow(main, KeyEvent.VK_RIGHT);
		assertSelected(1, -1);
		ProgramDriver.key(main, KeyEvent.VK_ENTER, '\n');
		assertSelected(1, 0);
		ProgramDriver.arrow(main, KeyEvent.VK_LEFT);
		assertSelected(1, -1);

		ProgramDriver.arrow(main, KeyEvent.VK_DOWN);
		assertSelected(2, -1);
		ProgramDriver.arrow(main, KeyEvent.VK_DOWN);
		assertSelected(3, -1);
		// Main starts with three floors, so reaching level 3 with DOWN must have added a fourth
		// floor.
		assertEquals(4, facade.getFloors().size());
		ProgramDriver.arrow(main, KeyEvent.VK_UP);
		assertSelected(2, -1);

		// Space clears the floor selection. Enter then selects level 0 with no window, and UP from
		// level 0 leaves no floor selected.
		ProgramDriver.keys(main, " ");
		assertNull(facade.getActiveFloor());
		ProgramDriver.key(main, KeyEvent.VK_ENTER, '\n');
		assertSelected(0, -1);
		ProgramDriver.arrow(main, KeyEvent.VK_UP);
		assertNull(facade.getActiveFloor());
	}

	@Test
	public void addsAndRemovesWindows() throws Exception {
		Floor floor = facade.getActiveFloor();
		ProgramDriver.keys(main, "+");
		// The new window lands at the last position 15, plus the window width of 4, plus 5, which
		// gives 24.
		assertEquals(Arrays.asList(0, 8, 15, 15 + 4 + 5), floor.getWindowPositions());

		ProgramDriver.arrow(main, KeyEvent.VK_RIGHT);
		ProgramDriver.keys(main, "-");
		// Each remove key takes out the first remaining position. So RIGHT selects index 0 each
		// time, which means that neither '+' nor a removal leaves a window selected.
		assertEquals(Arrays.asList(8, 15, 24), floor.getWindowPositions());
		ProgramDriver.arrow(main, KeyEvent.VK_RIGHT);
		ProgramDriver.key(main, KeyEvent.VK_DELETE, (char) KeyEvent.VK_DELETE);
		assertEquals(Arrays.asList(15, 24), floor.getWindowPositions());
		ProgramDriver.arrow(main, KeyEvent.VK_RIGHT);
		ProgramDriver.key(main, KeyEvent.VK_BACK_SPACE, '\b');
		assertEquals(Arrays.asList(24), floor.getWindowPositions());
		// nothing selected: nothing removed
		ProgramDriver.keys(main, "-");
		// The removal just before this left no selection, so '-' has nothing to remove.
		assertEquals(1, floor.getWindowCount());

		ProgramDriver.arrow(main, KeyEvent.VK_DOWN);
		ProgramDriver.arrow(main, KeyEvent.VK_DOWN);
		ProgramDriver.keys(main, "+");
		// Two DOWNs go from level 1 to the newly added level 3. '+' on a floor with no windows
		// puts the first one at 10.
		assertEquals(Arrays.asList(10), facade.getFloorAtLevel(3).getWindowPositions());
	}

	@Test
	public void movesTheSelectedWindow() throws Exception {
		Floor floor = facade.getActiveFloor();
		ProgramDriver.keys(main, "4");
		// '4' moves the selected window, index 1 at position 8, one step left to 7. '66' then
		// moves it two steps right to 9.
		assertEquals(7, facade.getActiveWindowXPosition());
		ProgramDriver.keys(main, "66");
		assertEquals(Arrays.asList(0, 9, 15), floor.getWindowPositions());

		ProgramDriver.keys(main, "8");
		// '8' lowers the top border by one and '2' raises it by one. The second '8' in '88' would
		// go below 0, but the border stays at 0.
		assertEquals(1, floor.getBorderTop());
		ProgramDriver.keys(main, "88");
		assertEquals(0, floor.getBorderTop());
		ProgramDriver.keys(main, "2");
		assertEquals(1, floor.getBorderTop());
	}

	@Test
	public void changesTheBrickWallLook() throws Exception {
		BrickWall wall = facade.getBrickWall();
		int last = wall.getBricks().size() - 1;
		ProgramDriver.keys(main, ";");
		// ';' gives the last brick a stroke width of 1.5. The four ':' presses bring it down to 0
		// and no lower.
		assertEquals(1.5f, wall.getBrick(last).getStrokeWidth(), 0);
		ProgramDriver.keys(main, "::::");
		assertEquals(0f, wall.getBrick(last).getStrokeWidth(), 0);
		// a line width of 0 draws no brick lines on the wall below the floors
		int line = wall.getBrick(last).getStrokeColor().getRGB() & 0xffffff;
		// The mask drops alpha from the line colour. The strip 20 pixels high, starting 140 pixels
		// above the bottom edge, is counted for that colour.
		PImage wallRows = ProgramDriver.shot(main).get(0, main.height - 140, main.width, 20);
		assertEquals(0, ProgramsTest.countPixels(wallRows, p -> (p & 0xffffff) == line));

		ProgramDriver.keys(main, ",");
		// The delta of 1e-6 absorbs float rounding. ',' gives 0.05 and each '.' adds 0.05, so '..'
		// reaches 0.15.
		assertEquals(0.05f, wall.getBrick(last).getColorVariation(), 1e-6);
		ProgramDriver.keys(main, "..");
		assertEquals(0.15f, wall.getBrick(last).getColorVariation(), 1e-6);
	}

	@Test
	public void copiesAndPastesTheWindows() throws Exception {
		Floor source = facade.getActiveFloor();
		// 'c' copies level 1's windows, DOWN moves to level 2, and 'v' pastes. The asserts below
		// expect equal positions and window settings, but separate list and Window objects.
		ProgramDriver.keys(main, "c");
		ProgramDriver.arrow(main, KeyEvent.VK_DOWN);
		ProgramDriver.keys(main, "v");

		Floor target = facade.getFloorAtLevel(2);
		assertEquals(Arrays.asList(0, 8, 15), target.getWindowPositions());
		assertNotSame(source.getWindowPositions(), target.getWindowPositions());
		assertNotSame(source.getWindow(), target.getWindow());
		assertEquals(4, target.getWindow().getWidth());
		assertEquals(2, target.getWindow().getCasements());
		assertEquals(1f, target.getWindow().getFrameWidth(), 0);

		// a second paste is a copy of its own: moving its window leaves the first paste
		ProgramDriver.arrow(main, KeyEvent.VK_DOWN);
		ProgramDriver.keys(main, "v");
		ProgramDriver.arrow(main, KeyEvent.VK_RIGHT);
		ProgramDriver.keys(main, "6");
		// After the paste, RIGHT selects index 0, and '6' moves it from 0 to 1. Level 2 keeps 0,
		// which shows that the pastes share nothing.
		assertEquals(Arrays.asList(1, 8, 15), facade.getFloorAtLevel(3).getWindowPositions());
		assertEquals(Arrays.asList(0, 8, 15), target.getWindowPositions());
		assertNotSame(target.getWindow(), facade.getFloorAtLevel(3).getWindow());
	}

	@Test
	public void opensTheWindowEditorOnlyOnAFloor() throws Exception {
		// '5' shows the editor frame holding level 1's Window object itself, not a copy.
		ProgramDriver.keys(main, "5");
		assertTrue(ProgramDriver.editorFrame().isVisible());
		assertSame(facade.getFloorAtLevel(1).getWindow(), ProgramDriver.editorFrame().getWindowEditor().getActiveWindow());

		// Space clears the floor selection, so the next '5' leaves the editor hidden. The DOWN
		// that then selects level 0 shows that Main still takes keys.
		ProgramDriver.keys(main, " 5");
		assertFalse(ProgramDriver.editorFrame().isVisible());
		ProgramDriver.arrow(main, KeyEvent.VK_DOWN);
		assertSelected(0, -1);
	}
}
