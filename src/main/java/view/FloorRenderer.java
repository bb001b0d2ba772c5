/*
 * Draws every floor of the facade: it moves to the floor's y position, covers the active floor
 * with a translucent white band, moves down by the floor's top border in brick rows, and stamps
 * the floor's window image at each window position. The window image is rendered again for every
 * floor on every frame using one shared WindowRenderer. The selected window of the active floor is
 * tinted.
 */
package view;

import model.Facade;
import model.Floor;

import processing.core.PApplet;
import processing.core.PGraphics;
import processing.core.PImage;

public class FloorRenderer {
	
	private Facade facade;

	private WindowRenderer windowRenderer;

	private PImage winImage;

	private PApplet papplet;

	public FloorRenderer(PApplet p, Facade facade) {
		this.papplet = p;
		this.facade = facade;
		this.windowRenderer = new WindowRenderer(this.facade);
	}

	public void draw(PGraphics g) {
		for (Floor fl : this.facade.getFloors()) {
			g.pushMatrix();
			float ypos = this.facade.getYposForFloor(fl);
			g.translate(0, ypos);
			this.drawFloorNumber(g, fl);
			// The top border is counted in brick rows and becomes pixels through the standard
			// brick height.
			g.translate(0, fl.getBorderTop() * this.facade.getBrickWall().getStdBrickHeight());
			this.createFloorWindowImage(fl);
			this.drawFloorWindows(g, fl);
			g.popMatrix();
		}
	}

	private void drawFloorNumber(PGraphics g, Floor fl) {
		if (fl == this.facade.getActiveFloor()) {
			this.drawFloorNumberActive(g, fl);
		}
	}

	private void drawFloorNumberActive(PGraphics g, Floor fl) {
		g.fill(255, 128f);
		g.strokeWeight(0);
		// The band height is (floor height - 1 + defenestration height) brick rows; for example (4
		// - 1 + 1) × 20 gives 80 pixels.
		float height = (fl.getHeight() - 1 + fl.getWindow()
				.getDefenestrationHeight())
				* this.facade.getBrickWall().getStdBrickHeight();
		g.rect(0, 0, g.width, height);

		// Leaves the fill black for whatever is drawn next.
		g.fill(0);
	}

	private void drawFloorNumberInactive(PGraphics g, Floor fl) {
		// Unlike the active variant, this draws a black column one brick wide and leaves the fill
		// white.
		g.fill(0);
		g.strokeWeight(0);
		float height = (fl.getHeight() - 1 + fl.getWindow()
				.getDefenestrationHeight())
				* this.facade.getBrickWall().getStdBrickHeight();
		float width = this.facade.getBrickWall().getBrickWidth();
		g.rect(0, 0, width, height);

		g.fill(255);
	}

	private void createFloorWindowImage(Floor fl) {
		// The shared renderer must be given this floor's window before createImage is called.
		this.windowRenderer.setWindow(fl.getWindow());
		this.winImage = this.windowRenderer.createImage(this.papplet);
	}

	private void drawFloorWindows(PGraphics g, Floor fl) {
		// The brick row index where this floor's windows begin.
		int floorBrickPos = this.facade.getBrickYPosForFloor(fl) + fl.getBorderTop();
		// windows follow the half-brick offset of the line they start on
		float oddBrick = (floorBrickPos % 2 == 0) ? this.facade.getBrickWall()
				.getBrickWidth() / 2 : 0;
		
		for (int x : fl.getWindowPositions()) {
			// Positions are counted in brick widths; for example x = 3 with a 40-pixel brick on an
			// even row gives 120 + 20 = 140.
			float xpos = x * this.facade.getBrickWall().getBrickWidth()
					+ oddBrick;
			if (fl == this.facade.getActiveFloor()
					&& x == this.facade.getActiveWindowXPosition()) {
				g.tint(0, 153, 204);
				g.image(this.winImage, xpos, 0);
				// Resets the tint so later images are drawn untinted.
				g.noTint();
			} else {
				g.image(this.winImage, xpos, 0);
			}
		}
	}

}
