/*
 * Renders a model window as Processing shapes, sized in units of the facade's brick wall
 * dimensions. A window must be set with setWindow before drawing, since every drawing step reads
 * it. The draw method refreshes the cached brick sizes, optionally paints a background, and draws
 * the frame and casements shifted below the defenestration band. It then draws the defenestration
 * rectangle at the origin. createImage sizes an offscreen canvas from the same values, draws into
 * it and returns a snapshot.
 */
package view;

import model.Facade;
import model.Window;

import processing.core.PApplet;
import processing.core.PGraphics;
import processing.core.PImage;

public class WindowRenderer {

    private Facade facade;
    private Window win;
    /**
     * Brick sizes are rewritten by each call to draw, and the private drawing helpers read these
     * cached values.
     */
    private float brickHeight;
    private float brickWidth;

    public WindowRenderer(Facade facade) {
        this.facade = facade;
    }

    public PImage createImage(PApplet p) {
        this.brickHeight = this.facade.getBrickWall().getStdBrickHeight();
        this.brickWidth = this.facade.getBrickWall().getBrickWidth();
        // Canvas width is the defenestration width in bricks plus its border width, and canvas
        // height stacks the defenestration rows above the full window height in rows.
        float width = this.win.getDefenestrationWidth() * this.brickWidth + this.win.getDefenestrationBorderWidth();
        float frameHeight = ((this.win.getHeight()) * this.brickHeight);
        float height = (this.win.getDefenestrationHeight() * this.brickHeight) + frameHeight;
        PGraphics g = p.createGraphics((int) width, (int) height, PApplet.JAVA2D);
        g.beginDraw();
        this.draw(g);
        g.endDraw();
        return g.get();
    }

    public void draw(PGraphics g) {
        this.draw(g, false);
    }

    public void draw(PGraphics g, boolean active) {
        this.brickHeight = this.facade.getBrickWall().getStdBrickHeight();
        this.brickWidth = this.facade.getBrickWall().getBrickWidth();
        float totalWidth = this.win.getDefenestrationWidth() * this.brickWidth;
        float frameWidth = this.win.getWidth() * this.brickWidth;
        float frameHeight = ((this.win.getHeight() - 1) * this.brickHeight);

        if (active) {
            this.drawBackground(g);
        }

        g.pushMatrix();
        // This centres the frame within the defenestration width and moves it below the
        // defenestration band; popMatrix undoes the shift, so the defenestration rectangle stays
        // at the origin.
        g.translate((totalWidth - frameWidth) / 2, this.win.getDefenestrationHeight() * this.brickHeight);
        this.drawWindowFrame(g, frameWidth, frameHeight);
        this.drawWindowCasements(g, frameWidth, frameHeight);
        g.popMatrix();
        this.drawWindowDefenestration(g);
    }

    private void drawWindowFrame(PGraphics g, float frameWidth, float frameHeight) {
        g.fill(this.win.getBGColor().getRGB());
        g.strokeWeight(this.win.getFrameBorderWidth());
        g.stroke(this.win.getFrameBorderColor().getRGB());
        g.rect(0, 0, frameWidth, frameHeight);
    }

    private void drawWindowCasements(PGraphics g, float frameWidth, float frameHeight) {
        float frameBorder = this.win.getFrameWidth();
        int cs = this.win.getCasements();
        // Borders sit before, between and after the casements, so with frameWidth 100, a border of
        // 5 and 2 casements, each is (100 - 15) / 2 = 42.5 wide, at x = 5 and x = 52.5.
        float csWidth = (frameWidth - (cs + 1) * frameBorder) / cs;
        float csHeight = frameHeight - (2 * frameBorder);

        g.stroke(this.win.getCasementBorderColor().getRGB());
        g.strokeWeight(this.win.getCasementBorderWidth());
        g.fill(this.win.getCasementColor().getRGB());
        for (int i = 0; i < cs; i++) {
            float xpos = frameBorder + i * (csWidth + frameBorder);
            g.rect((int) xpos, (int) frameBorder, (int) csWidth, (int) csHeight);
        }
    }

    private void drawWindowDefenestration(PGraphics g) {
        g.fill(this.win.getDefenestrationColor().getRGB());
        g.strokeWeight(this.win.getDefenestrationBorderWidth());
        g.stroke(this.win.getDefenestrationBorderColor().getRGB());
        g.rect(0, 0, this.win.getDefenestrationWidth() * this.brickWidth, this.win.getDefenestrationHeight() * this.brickHeight);
    }

    private void drawBackground(PGraphics g) {
        // The background uses the window's total height and whatever fill and stroke are already
        // set on the graphics.
        g.rect(0, 0, this.win.getDefenestrationWidth() * this.brickWidth, this.win.getTotalHeight() * this.brickHeight);
    }
    
    public void setWindow(Window win){
        this.win = win;
    }
    
    public Window getWindow(){
        return this.win;
    }
    
}
