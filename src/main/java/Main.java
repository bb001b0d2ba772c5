import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import model.Facade;
import model.Floor;

import processing.core.PApplet;

import view.EditControl;
import view.FacadeRenderer;
import view.WindowEditor;
import view.WindowEditorFrame;

public class Main extends PApplet {

	Facade facade; // Hilfsklasse zum Transport der Hausdaten

	FacadeRenderer fcRenderer; // zeichnen
	public Color bgColor;

	private WindowEditor windowEditor;// Fensterbearbeitung
	private EditControl editControl; // Tastatursteuerung
	private WindowEditorFrame windowEditorFrame;// Fensterbearbeitung

	public void init() {
		// Hintergrundfarbe laden, Orange falls nicht lesbar
		String col = "";
		System.out.println(" loaded Color " + col);
		try {
			this.bgColor = Color.decode(col);
		} catch (Exception e) {
			bgColor = Color.ORANGE;
		}

		// super.init() starts the sketch thread, whose setup() reads bgColor, so the colour is
		// chosen first.
		super.init();
		// Takes keyboard focus so that key presses reach EditControl.
		requestFocus();
	}

	// Fenstergroesse, von init() gelesen, bevor der Zeichen-Thread laeuft
	public int sketchWidth() {
		return 600;
	}

	public int sketchHeight() {
		return 600;
	}

	/**
	 * Floor height is window height plus both borders: level 0 = 5+1+1 = 7, level 1 = 5+2+2 = 9,
	 * level 2 = 10+3+3 = 16, so the facade is 32 rows tall. Each height, width or border setter
	 * below rebuilds the brick wall.
	 */
	public void setup() {
		background(bgColor.getRed(), bgColor.getGreen(), bgColor.getBlue());
		facade = new Facade(); // Hauslogik

		Floor fl = facade.getFloorAtLevel(0); // Alias
		fl.getWindow().setHeight(5); // anschliessend die verschiedene Geschosse (hier Stockwerke genannt) erstellen
		// und Fenster darin hinzufuegen
		fl.setBorderTop(1);
		fl.setBorderBottom(1);
		fl.getWindow().setWidth(5);
		fl.addWindow(1);
		fl.addWindow(10);
		fl.addWindow(20);

		fl = facade.getFloorAtLevel(1);
		fl.getWindow().setHeight(5);
		fl.getWindow().setWidth(4);
		fl.getWindow().setFrameWidth(1);
		fl.setBorderTop(2);
		fl.setBorderBottom(2);
		fl.addWindow(0);
		fl.addWindow(8);
		fl.addWindow(15);

		fl = facade.getFloorAtLevel(2);
		fl.getWindow().setWidth(20);
		fl.getWindow().setCasements(5);
		fl.setBorderTop(3);
		fl.setBorderBottom(3);
		fl.addWindow(1);
		fl.addWindow(50);

		// Must come before setActiveWindowPosition, because it resets the window index to -1.
		// Index 1 on level 1 is x position 8.
		facade.setActiveFloor(facade.getFloorAtLevel(1)); // das Stockwerk mit Level 1 ist aktiv
		facade.setActiveWindowPosition(1); // das Fenster mit Index 1 in diesem Stockwerk ist aktiv

		fcRenderer = new FacadeRenderer(this, facade); // Renderer Gebaeude

		windowEditorFrame = new WindowEditorFrame(fcRenderer.getPfont(), facade); // Fensterfenster verdrahten

		windowEditor = windowEditorFrame.getWindowEditor(); // Fensterfenster verdrahten
		windowEditor.setVisible(false); // Fensterfenster wird standardmaessig zunaechst versteckt

		editControl = new EditControl(this, facade, fcRenderer, windowEditorFrame, windowEditor); // Steuerung ueber die
																									// Tastatur
	}

	/* ------ MAIN DRAW ------- */
	public void draw() {
		if (fcRenderer != null) {
			fcRenderer.draw(); // Hausfassade
			editControl.draw(); // Anzeige der Steuerung
		}
	}

	/**
	 * Hauptprogramm
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		Frame f = new Frame("Fassaden Master 3000");
		f.setResizable(true);
		f.setSize(600, 600);
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		Main applet = new Main();
		f.add("Center", applet);
		applet.init();
		applet.start();
		// Read only after init(), which is where bgColor is assigned.
		f.setBackground(applet.bgColor);
		f.setVisible(true);
		f.pack();
	}

	/**
	 * Input durch Keyboard
	 */
	@Override
	public void keyPressed() {
		editControl.keyPressed(); // an die Tastatursteuerung weiterreichen
	}

	public void keyRelease() {

	}

}
