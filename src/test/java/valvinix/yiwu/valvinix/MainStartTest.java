package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The README's start with no steps: main comes up, hands over to the home screen, which is printed. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
	@Test
	public void startPrintsTheFirstScreen() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Cleared so a "steps" value left by an earlier run adds no steps.
		System.clearProperty("steps");
		// Output is captured as UTF-8 for the Persian text. The finally restores System.out even
		// if start fails.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			new Start().start();
		} finally {
			System.setOut(out);
		}
		String screen = buf.toString("UTF-8");
		assertTrue(screen, screen.startsWith("== act_home"));
		// main has handed over: its process is up but it no longer has a current activity.
		assertTrue(screen, main.processBA != null && main.mostCurrent == null);
	}
}
