package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A known number logs in with the name the server has; its balance and fee type come from the server, again
 * when the app is opened anew.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {
	private static String text(Phone phone, String view) {
		return ((TextView) phone.view(view)).getText().toString();
	}

	@Test
	public void aKnownNumberLogsInAndSeesItsBalanceAndPrices() throws Exception {
		Phone phone = new Phone();
		try {
			phone.start();
			// the rice costs 25,000,000 (23,000,000 discounted); the seed's user has fee type 3: 24,000,000
			String home = phone.run("screen");
			// Before log-in the full fee shows and the fee-type price does not.
			assertTrue(home.contains("lbl_fee (TextView): 25,000,000") && !home.contains("24,000,000"));
			phone.run("click btn_menu", "click pnl_username", "type txt_mobile 09121234567", "click btn_send");
			phone.run("type txt_code {sms}", "click btn_ok");
			// no new name: the server's is there
			assertEquals(act_regusername.class, phone.top().getClass());
			assertEquals("علی رضایی", text(phone, "txt_name"));
			assertEquals("تهران، خیابان آزادی، کوچه بهار، پلاک 12", text(phone, "txt_address"));
			phone.run("click btn_save");
			assertTrue(phone.toasts().contains("شما با موفقیت وارد شدید"));
			assertEquals(act_home.class, phone.top().getClass());
			assertEquals("علی رضایی", mcode._name);
			assertEquals("3", mcode._feetip);
			home = phone.run("screen");
			// After log-in fee type 3 prices the rice at 24,000,000, and the full fee no longer
			// shows.
			assertTrue(home, home.contains("lbl_price (TextView): 24,000,000") && !home.contains("25,000,000"));
			phone.run("click btn_menu");
			assertEquals("مانده : 1,500,000 ریال  (بستانکار) ", text(phone, "lbl_mojodiashkhas"));
			phone.run("click pnl_username");
			assertEquals(act_profile.class, phone.top().getClass());
			assertEquals("مانده حساب : 1,500,000 ریال", text(phone, "lbl_mande"));
			assertEquals("موبایل : 09121234567", text(phone, "lbl_mobile"));
			assertEquals("آدرس : تهران، خیابان آزادی، کوچه بهار، پلاک 12", text(phone, "lbl_address"));

			// opened again from its launcher, main asks the server for the balance again
			mcode._sql1.ExecNonQuery("UPDATE TblSetting SET FldV_Hesab = 0");
			// Goes back until no activity is left, so "start" below is a fresh launch.
			while (phone.top() != null)
				phone.run("back");
			phone.run("start", "click btn_menu");
			assertEquals("مانده : 1,500,000 ریال  (بستانکار) ", text(phone, "lbl_mojodiashkhas"));
		} finally {
			phone.stop();
		}
	}
}
