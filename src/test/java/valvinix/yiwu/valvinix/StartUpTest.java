/*
 * Starts the app on a simulated phone whose shop server is seeded from stubs/server/seed.json,
 * then compares the local database and the in-memory lists with that seed. Next it records the
 * column counts of TblSetting and TblSabad, writes a cart row and starts the app a second time.
 * The test then checks that neither table gained columns and that the row is still there, so a
 * second start keeps the data and runs the migration only once.
 */
package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import anywheresoftware.b4a.sql.SQL;

/** Start-up: the bundled database is copied and migrated, and the shop's data is loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
	private static String single(String sql) throws Exception {
		return mcode._sql1.ExecQuerySingleResult(sql);
	}

	private static int columns(String table) throws Exception {
		SQL.CursorWrapper c = new SQL.CursorWrapper();
		c.setObject(mcode._sql1.ExecQuery("PRAGMA table_info(" + table + ")"));
		return c.getRowCount();
	}

	@Test
	public void startUpLoadsTheShopAndASecondStartKeepsTheDatabase() throws Exception {
		JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"));
		Phone phone = new Phone();
		try {
			phone.start();
			assertEquals(act_home.class, phone.top().getClass());
			assertEquals(String.valueOf(seed.getJSONArray("articles").length()), single("SELECT count(*) FROM TblKala"));
			assertEquals(seed.getJSONArray("mGroup").length(), mcode._listmaingoroohkala.getSize());
			assertEquals(seed.getJSONArray("sGroup").length(), mcode._listsgoroohkala.getSize());
			assertEquals(12, mcode._orginalartikle.getSize());
			assertEquals(4, mcode._listkalatakhfifi.getSize());
			JSONObject setting = seed.getJSONObject("setting");
			assertEquals(setting.getString("rules"), single("SELECT rules FROM TblSetting"));
			assertEquals(setting.get("fldErsal_Tozih1").toString(), single("SELECT fldErsal_Tozih1 FROM TblSetting"));
			// the migration added its columns once; a second start keeps the data and adds nothing
			int settingColumns = columns("TblSetting"), cartColumns = columns("TblSabad");
			// This row can only survive the second start if the database is kept rather than
			// copied again from the bundle.
			mcode._sql1.ExecNonQuery2("INSERT INTO TblSabad (FldC_Kala, FldTedadJoz) VALUES (?, ?)",
					anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {"0101001", "2"}));
			// Phone.start opens the launch intent again on top of the current stack, pausing the
			// home screen below it.
			phone.start();
			assertEquals(act_home.class, phone.top().getClass());
			assertEquals(settingColumns, columns("TblSetting"));
			assertEquals(cartColumns, columns("TblSabad"));
			assertEquals("2", single("SELECT FldTedadJoz FROM TblSabad WHERE FldC_Kala = '0101001'"));
		} finally {
			phone.stop();
		}
	}
}
