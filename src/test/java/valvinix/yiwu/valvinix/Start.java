package valvinix.yiwu.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: runs the app under Robolectric as a phone would and follows the steps given by the property
 * `steps` (a file, or steps separated by ';'); with none it prints the first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		String steps = System.getProperty("steps", "").trim();
		// A value that names a file is read as the steps; any other value is taken as the steps
		// themselves, with ';' between them.
		if (!steps.isEmpty() && Files.isRegularFile(Paths.get(steps)))
			steps = new String(Files.readAllBytes(Paths.get(steps)), "UTF-8");
		Phone phone = new Phone();
		try {
			phone.start();
			System.out.print(phone.run(steps.isEmpty() ? "screen" : steps.replace(';', '\n')));
		} finally {
			phone.stop();
		}
	}
}
