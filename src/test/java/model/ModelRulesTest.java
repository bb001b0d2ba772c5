/*
 * Checks the rules of Facade, Floor, Window and BrickWall directly, with no applet running. Each
 * test builds a new Facade, so no state is shared between tests. Floor height is the window height
 * plus the top border plus 2. A floor's window row takes a brick height grown by the window's
 * defenestration height.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

/**
 * The rules of the model that the keys rest on.
 */
public class ModelRulesTest {

	@Test
	public void floorsStackOnTheBrickRowsWithAHigherWindowRow() {
		Facade facade = new Facade();
		Floor ground = facade.getFloorAtLevel(0);
		Floor first = facade.getFloorAtLevel(1);
		ground.setBorderTop(1);
		ground.getWindow().setWidth(20); // defenestration 0.5 + 20 * 0.05 = 1.5 bricks high

		assertEquals(0, facade.getBrickYPosForFloor(ground));
		// Ground has height 1 + 10 + 2 = 13, so the first floor starts at brick row 13. Row 1 is
		// the window row, 1.5 × 10 = 15 high.
		assertEquals(1 + 10 + 2, facade.getBrickYPosForFloor(first));
		assertEquals(15f, facade.getBrickWall().getBrick(1).getHeight(), 1e-4);
		// The first floor's y is 12 standard rows of 10, plus row 1 at 15, which gives 135.
		assertEquals(12 * 10f + 15f, facade.getYposForFloor(1), 1e-4);
		assertEquals(13 + 10 + 2, facade.getFacadeHeight());

		// moving the window row down gives the old row the standard height back
		ground.setWindowY(2);
		assertEquals(10f, facade.getBrickWall().getBrick(1).getHeight(), 0);
		assertEquals(15f, facade.getBrickWall().getBrick(2).getHeight(), 1e-4);
		assertEquals(2 + 10 + 2, facade.getBrickYPosForFloor(first));
	}

	@Test
	public void activeWindowStaysWithinTheActiveFloor() {
		Facade facade = new Facade();
		Floor floor = facade.getFloorAtLevel(0);
		floor.addWindow(4);
		floor.addWindow(30);

		facade.setActiveWindowPosition(0);
		// With no active floor, the index is refused and stays -1.
		assertEquals(-1, facade.getActiveWindowPosition());
		assertNull(facade.getActiveWindow());

		facade.setActiveFloor(floor);
		assertEquals(-1, facade.getActiveWindowXPosition());
		facade.setActiveWindowPosition(1);
		assertEquals(30, facade.getActiveWindowXPosition());
		facade.setActiveWindowPosition(2);
		// The floor holds only the two added windows, so index 2 is out of range and resets to -1.
		assertEquals(-1, facade.getActiveWindowPosition());
		assertEquals(-1, facade.getActiveWindowXPosition());
	}

	@Test
	public void floorHeightAndWindowRemoval() {
		Facade facade = new Facade();
		Floor floor = facade.getFloorAtLevel(0);
		floor.setBorderTop(3);
		floor.getWindow().setHeight(6);
		assertEquals(6 + 3 + 2, floor.getHeight());

		floor.addWindow(5);
		floor.addWindow(0);
		floor.addWindow(7);
		facade.setActiveFloor(floor);
		facade.setActiveWindowPosition(2);
		floor.removeWindowAtIndex(0);
		// Removing index 0 leaves [0, 7], so positions keep their insertion order and are not
		// sorted. Any removal also clears the selection.
		assertEquals(Arrays.asList(0, 7), floor.getWindowPositions());
		assertEquals(-1, facade.getActiveWindowPosition());
	}

	@Test
	public void windowDefenestrationAndClone() {
		Window win = new Facade().getFloorAtLevel(0).getWindow();
		win.setWidth(20);
		// For width 20, the height is 0.5 + 1.0 = 1.5 and the width is 22 + 0.2 = 22.2. The total
		// height is the window height of 10, minus 1, plus 1.5.
		assertEquals(0.5f + 20 * 0.05f, win.getDefenestrationHeight(), 1e-4);
		assertEquals(20 * 1.1f + 0.2f, win.getDefenestrationWidth(), 1e-4);
		assertEquals(10 - 1 + 1.5f, win.getTotalHeight(), 1e-4);

		win.setCasements(4);
		win.setFrameWidth(3);
		Window copy = win.clone();
		assertNotSame(win, copy);
		assertEquals(4, copy.getCasements());
		assertEquals(3f, copy.getFrameWidth(), 0);
		// Changing the clone's width leaves the original at 20.
		copy.setWidth(5);
		assertEquals(20, win.getWidth());
	}

	@Test
	public void brickWallGrowsAndClampsItsLook() {
		BrickWall wall = new Facade().getBrickWall();
		wall.setStdBrickHeight(12);
		int rows = wall.getBricks().size();
		// Asking for index rows + 4 extends the list to rows + 5 bricks. The new bricks use the
		// standard height of 12.
		assertEquals(12f, wall.getBrick(rows + 4).getHeight(), 0);
		assertEquals(rows + 5, wall.getBricks().size());

		wall.setGlobalBrickBorderWidth(-1);
		// The stroke width is held at 0 or above, and colour variation is held between 0 and 1.
		assertEquals(0f, wall.getBrick(rows + 4).getStrokeWidth(), 0);
		wall.setGlobalBrickColorVariation(2);
		assertEquals(1f, wall.getBrick(0).getColorVariation(), 0);
		wall.setGlobalBrickColorVariation(-1);
		assertEquals(0f, wall.getBrick(rows).getColorVariation(), 0);
	}
}
