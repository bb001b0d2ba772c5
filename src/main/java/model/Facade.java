/*
 * Models a facade as floors stacked from level 0 and measured in brick rows, plus a brick wall
 * whose row heights follow those floors, and the floor and window index chosen for editing.
 * updateBrickWall turns the floor layout into row heights, so getYposForFloor can add those
 * heights up. Changes flag the object for its Observable observers.
 */
package model;

import java.util.ArrayList;
import java.util.Observable;

public class Facade extends Observable {
	private BrickWall brickWall = new BrickWall(this);

	private ArrayList<Floor> floors = new ArrayList<Floor>();
	private int facadeHeight;
	private Floor activeFloor;
	private int activeWindowPosition;

	public Facade() {
		addFloor(new Floor(this));
	}

	public void addFloor(Floor fl) {
		fl.setLevel(floors.size());
		floors.add(fl);
		updateBrickWall();
		setChanged();
	}

	public Floor addFloor() {
		Floor f = new Floor(this);
		addFloor(f);
		return f;
	}

	public ArrayList<Floor> getFloors() {
		return floors;
	}

	/**
	 * get the floor at the given level, adding floors if needed
	 */
	public Floor getFloorAtLevel(int level) {
		// Missing levels are appended, so asking for level 2 on a one-floor facade adds two
		// floors.
		for (int i = floors.size(); i <= level; i++)
			addFloor();
		return floors.get(level);
	}

	public BrickWall getBrickWall() {
		return brickWall;
	}

	public float getYposForFloor(int level) {
		return getYposForFloor(getFloorAtLevel(level));
	}

	/**
	 * get the y position of the floor in brick coordinates
	 * 
	 * @param fl
	 * @return
	 */
	public float getYposForFloor(Floor fl) {
		return brickWall.getYposForBrickLevel(getBrickYPosForFloor(fl));
	}

	/**
	 * get the row level of the floor in brickwall coordinates
	 *
	 * @param fl
	 * @return
	 */
	public int getBrickYPosForFloor(Floor fl) {
		// Adds the row heights of the floors before fl. With floors of 7, 9 and 16 rows, floor 2
		// starts at row 16.
		int pos = 0;
		for (int i = 0; i < floors.size(); i++) {
			Floor f = floors.get(i);
			if (f == fl)
				break;
			pos += f.getHeight();
		}
		return pos;
	}

	public void setFacadeHeight(int height) {
		this.facadeHeight = height;
		setChanged();
	}

	public int getFacadeHeight() {
		return facadeHeight;
	}

	/**
	 * update brickwall
	 */
	public void updateBrickWall() {
		int currentBrickLevel = 0;
		// Rows first go back to the standard height. Then each floor's row at its start plus
		// borderTop gets the defenestration height times the standard height, for example (0.5 +
		// 20 × 0.05) × 10 = 15 for a window 20 wide.
		brickWall.revertBrickHeight();
		for (int i = 0; i < floors.size(); i++) {
			Floor fl = floors.get(i);
			Window win = fl.getWindow();
			brickWall.setBrickSize(getBrickYPosForFloor(fl) + fl.getBorderTop(),
					win.getDefenestrationHeight() * getBrickWall().getStdBrickHeight());
			currentBrickLevel += fl.getHeight();

		}
		setFacadeHeight(currentBrickLevel);
		setChanged();
	}

	public Window getActiveWindow() {
		if (activeFloor == null)
			return null;
		return getActiveFloor().getWindow();
	}

	/**
	 * the active floor is the floor that hosts activeWindow
	 */
	public Floor getActiveFloor() {
		return activeFloor;
	}

	public void setActiveFloor(Floor activeFloor) {
		setActiveWindowPosition(-1);
		this.activeFloor = activeFloor;
		setChanged();
	}

	public int getActiveWindowXPosition() {
		if (activeFloor == null || activeWindowPosition == -1)
			return -1;
		return activeFloor.getWindowPosition(getActiveWindowPosition());
	}

	public void setActiveWindowPosition(int i) {
		// An index at or beyond the floor's window count, or any index when there is no active
		// floor, becomes -1, meaning no window.
		if (getActiveFloor() == null || i >= getActiveFloor().getWindowCount())
			activeWindowPosition=-1;
		else
			activeWindowPosition = i;
		setChanged();
	}

	public int getActiveWindowPosition() {
		return activeWindowPosition;
	}

}
