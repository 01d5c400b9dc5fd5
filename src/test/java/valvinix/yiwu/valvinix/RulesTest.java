package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The side menu's rules, contact and change-of-branch entries open their screens; the rules are the server's. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void theRulesScreenShowsTheServersRules() throws Exception {
		// The expected texts are read from the seed file, so the test follows it when it changes.
		JSONObject setting = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"))
				.getJSONObject("setting");
		Phone phone = new Phone();
		try {
			phone.start();
			// Each label puts its title before the server's text.
			String screen = phone.run("click btn_menu", "click pnl_setting", "screen");
			assertEquals(act_qavanin.class, phone.top().getClass());
			assertTrue(screen, screen.contains("lbl_rules (TextView): قوانین و مقررات " + setting.getString("rules")));
			assertTrue(screen, screen.contains("lbl_aboutus (TextView): درباره ما " + setting.getString("aboutUs")));
			phone.run("back", "click btn_menu", "click pnl_callus");
			assertEquals(act_tamas.class, phone.top().getClass());
			// the change of branch closes the app, then opens the branch list; GetShobe posts to the empty mcode._s.Url
			screen = phone.run("back", "click btn_menu", "click pnl_changeshobe", "screen");
			assertEquals(act_selectshobe.class, phone.top().getClass());
			// With no branch found, lblNothing is shown.
			assertTrue(screen, screen.contains("lblNothing (TextView): شعبه ای یافت نشد"));
		} finally {
			phone.stop();
		}
	}
}
