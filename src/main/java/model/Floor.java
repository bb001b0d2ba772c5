package model;

import java.util.ArrayList;

/**
 * the data for one building floor (Storey)
 *
 */
public class Floor {

	public static final int DEF_FLOOR_HEIGHT = 15;

	private int height;
	private int level;
	private ArrayList<Integer> windowPositions;
	private Window window;
	private Facade facade;
	private int borderTop = 0;
	private int borderBottom = 2;

	public Floor(Facade facade) {
		windowPositions = new ArrayList<Integer>();
		this.facade = facade;
		height = DEF_FLOOR_HEIGHT;
		// Creates the default window up front; update() then refreshes the facade's brick wall.
		getWindow();
		update();
	}

	/**
	 * Get window. If it does not exist, create a default one
	 * 
	 * @return
	 */
	public Window getWindow() {
		if (window == null)
			window = new Window(this);
		return window;
	}

	/**
	 * add a window to the floor
	 * 
	 * @param xpos
	 * @return New window position index
	 */
	public int addWindow(int xpos) {
		// Duplicates are allowed. The brick wall is not rebuilt, because getHeight does not use x
		// positions.
		windowPositions.add(xpos);
		return windowPositions.size() - 1;
	}

	/**
	 * set the x and y position of window windowIndex (floor coordinates)
	 * 
	 * @param windowIndex
	 * @param xpos
	 * @param yPos
	 */
	public void setWindowPosition(int windowIndex, int xpos, int yPos) {
		setWindowPosition(windowIndex, xpos);
		setWindowY(yPos);
	}

	/**
	 * set the x position of window windowIndex in floor coordinates
	 * 
	 * @param windowIndex
	 * @param xpos
	 */
	public void setWindowPosition(int windowIndex, int xpos) {
		windowPositions.set(windowIndex, xpos);
	}

	/**
	 * get the x position of a window in floor coordinates
	 * 
	 * @param windowIndex
	 * @return
	 */
	public int getWindowPosition(int windowIndex) {
		// A negative index means no window and yields -1; an index past the end throws from
		// ArrayList.
		if (windowIndex < 0)
			return -1;
		return windowPositions.get(windowIndex);
	}

	/**
	 * set a universal window vertical position for the floor
	 * 
	 * @param yPos
	 */
	public void setWindowY(int yPos) {
		// The window y position is the floor's top border, shared by all windows on the floor, and
		// setting it rebuilds the brick wall.
		setBorderTop(yPos);
	}

	public ArrayList<Integer> getWindowPositions() {
		return windowPositions;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * get the height of the floor, floor coordinates
	 */
	public int getHeight() {
		// With the defaults this is 10 + 2 + 0 = 12 rows.
		return getWindow().getHeight() + getBorderBottom() + getBorderTop();
	}

	/**
	 * call Facade update method
	 */
	public void update() {
		facade.updateBrickWall();
	}

	public int getWindowCount() {
		return windowPositions.size();
	}

	public int getBorderBottom() {
		return borderBottom;
	}

	public void setBorderBottom(int borderBottom) {
		this.borderBottom = borderBottom;
		update();
	}

	public int getBorderTop() {
		return borderTop;
	}

	public void setBorderTop(int borderTop) {
		this.borderTop = borderTop;
		update();
	}

	public void removeWindowAtIndex(int index) {
		windowPositions.remove(index);
		// Indices after the removed window shift down, so the facade's window selection is
		// cleared.
		facade.setActiveWindowPosition(-1);
	}

	public void setWindow(Window window) {
		this.window = window;
		update();
	}

	public void setWindowPositions(ArrayList<Integer> windowPositions) {
		// Keeps the caller's list itself, so later changes made to that list show up here.
		this.windowPositions = windowPositions;
		update();
	}

}
