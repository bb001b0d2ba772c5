import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;

import processing.core.PApplet;
import processing.core.PImage;

import view.WindowEditorFrame;

/**
 * Starts the programs as their main() does and hands them keys the way a user's keys arrive.
 */
public class ProgramDriver {

	/**
	 * Exceptions from any thread, including the animation thread, are gathered here so that
	 * frames() fails the test. The list is written from other threads and read from the test
	 * thread.
	 */
	static final List<Throwable> thrown = new CopyOnWriteArrayList<Throwable>();

	static {
		// This handler is installed once, when the class loads, and then serves every test in the
		// JVM.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
	}

	/**
	 * runs the program's main() and returns its applet once it draws
	 */
	static <T extends PApplet> T start(Class<T> program) throws Exception {
		// main() has no arguments. The applet is found as the first component of a displayable
		// frame.
		program.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		for (Frame f : Frame.getFrames())
			if (f.isDisplayable() && f.getComponentCount() > 0 && program.isInstance(f.getComponent(0)))
				return frames(program.cast(f.getComponent(0)), 3);
		throw new AssertionError(program + " opened no frame");
	}

	/**
	 * waits until the applet has drawn n more frames
	 */
	static <T extends PApplet> T frames(T applet, int n) throws InterruptedException {
		int until = applet.frameCount + n;
		// The wait is at most 500 × 20 ms = 10 s, and it stops early once an exception arrives.
		for (int i = 0; i < 500 && applet.frameCount < until && thrown.isEmpty(); i++)
			Thread.sleep(20);
		assertTrue("exception in the animation thread: " + thrown, thrown.isEmpty());
		assertTrue("the applet goes on drawing", applet.frameCount >= until);
		return applet;
	}

	/**
	 * a key pressed on the applet; Processing queues it for its animation thread
	 */
	static void key(PApplet applet, int keyCode, char keyChar) throws InterruptedException {
		// Only KEY_PRESSED is sent, with no released or typed event.
		applet.dispatchEvent(new KeyEvent(applet, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
				keyCode, keyChar));
		// Three frames give the animation thread time to handle the queued key before the caller
		// asserts.
		frames(applet, 3);
	}

	static void keys(PApplet applet, String chars) throws InterruptedException {
		for (char c : chars.toCharArray())
			key(applet, KeyEvent.getExtendedKeyCodeForChar(c), c);
	}

	static void arrow(PApplet applet, int keyCode) throws InterruptedException {
		key(applet, keyCode, KeyEvent.CHAR_UNDEFINED);
	}

	/**
	 * the applet's picture between two frames
	 */
	static PImage shot(PApplet applet) throws InterruptedException {
		// noLoop() stops drawing so that get() reads a finished frame. The 300 ms let the current
		// frame end.
		applet.noLoop();
		Thread.sleep(300);
		PImage shot = applet.get();
		applet.loop();
		// The pixels are loaded so that countPixels can read them.
		shot.loadPixels();
		return shot;
	}

	static WindowEditorFrame editorFrame() {
		for (Frame f : Frame.getFrames())
			if (f instanceof WindowEditorFrame && f.isDisplayable())
				return (WindowEditorFrame) f;
		throw new AssertionError("no window editor frame");
	}

	/**
	 * stops every applet that a test started and closes its frame
	 */
	static void stopAll() {
		for (Frame f : Frame.getFrames()) {
			// In a JFrame the applet sits in the content pane, not in the frame itself.
			Container pane = f instanceof JFrame ? ((JFrame) f).getContentPane() : f;
			for (java.awt.Component c : pane.getComponents())
				if (c instanceof PApplet)
					((PApplet) c).stop();
			f.dispose();
		}
		// Clearing the list stops exceptions from one test failing the next.
		thrown.clear();
	}
}
