/*
 * Draws the whole facade onto the main applet's graphics: first the brick wall, then the floors
 * with their windows on top. Nothing is drawn while the visible flag is off, which EditControl
 * also reads to decide which keys to handle. The constructor loads the font, sets it on the applet
 * at size 20, and builds both sub-renderers on the same facade.
 */
package view;

import model.Facade;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.core.PFont;

public class FacadeRenderer {

	PApplet papplet;
	
	Facade facade;
	
	private BrickWallRenderer brickWallRenderer;
	private FloorRenderer floorRenderer;
	private boolean isVisible;
	private PFont pfont;

	public FacadeRenderer(PApplet applet, Facade facade) {
		isVisible = true;
		
		this.papplet = applet;
		
		pfont = this.papplet.loadFont("DIN-Regular-12.vlw");
		papplet.textFont(pfont, 20);
		
		this.facade = facade;
	
		this.brickWallRenderer = new BrickWallRenderer(papplet, this.facade.getBrickWall());
		this.floorRenderer = new FloorRenderer(applet, this.facade);
	}

	public void draw() {
		if (!this.isVisible)
			return;
		// Round joins and smoothing are set every frame, before either sub-renderer draws.
		this.papplet.g.strokeJoin(PConstants.ROUND);
		this.papplet.g.smooth();
		// The wall is drawn first so the floors' windows appear over it.
		this.brickWallRenderer.draw(this.papplet.g);
		this.floorRenderer.draw(this.papplet.g);
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}
	
	public PFont getPfont() {
		return pfont;
	}
	
	

}
