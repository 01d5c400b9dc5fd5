package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new number: a code is sent, a wrong code is refused, the right one and a name register the user; log-out undoes it. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
	private static String single(String sql) throws Exception {
		return mcode._sql1.ExecQuerySingleResult(sql);
	}

	@Test
	public void aNewNumberSignsUpAndLogsOut() throws Exception {
		Phone phone = new Phone();
		try {
			phone.start();
			// an unregistered user asked to sign up before the tickets opens the mobile screen
			phone.run("click btn_menu", "click pnl_sendtiket", "dialog ورود/ثبت نام");
			assertEquals(act_regmobile.class, phone.top().getClass());
			// Four digits is not a full number, so a toast is shown and the screen stays.
			phone.run("type txt_mobile 0912", "click btn_send");
			assertTrue(phone.toasts().contains("شماره موبایل را درست وارد کنید"));
			// Persian digits are read as digits
			phone.run("type txt_mobile ۰۹۳۵۱۱۱۲۲۳۳", "click btn_send");
			assertEquals(act_regcode.class, phone.top().getClass());
			assertEquals("09351112233", mcode._mobile);
			// the app keeps the code that the server texted to the number, and checks the typed one against it
			String code = mcode._codesms;
			assertEquals(phone.server.sms("09351112233"), code);
			// A leading "1" gives a code that is never the sent one.
			phone.run("type txt_code 1" + code, "click btn_ok");
			assertEquals(act_regcode.class, phone.top().getClass());
			assertEquals(View.VISIBLE, phone.view("lbl_error").getVisibility());
			// "-" is FldRegister while no one is registered.
			assertEquals("-", single("SELECT FldRegister FROM TblSetting"));
			phone.run("type txt_code " + code, "click btn_ok");
			assertEquals(act_regusername.class, phone.top().getClass());
			assertEquals("", ((TextView) phone.view("txt_name")).getText().toString());
			// a name that the server fails to store registers nothing
			phone.run("type txt_name " + "م".repeat(51), "click btn_save");
			assertEquals(act_regusername.class, phone.top().getClass());
			assertEquals("-", single("SELECT FldRegister FROM TblSetting"));
			phone.run("type txt_name مریم احمدی", "type txt_address شیراز", "click btn_save");
			assertEquals(act_home.class, phone.top().getClass());
			assertTrue(phone.toasts().contains("ثبت نام شما با موفقیت انجام شد"));
			assertEquals("Register", single("SELECT FldRegister FROM TblSetting"));
			assertEquals("مریم احمدی", single("SELECT FldName FROM TblSetting"));
			assertEquals("09351112233", single("SELECT FldMob FROM TblSetting"));
			assertEquals("مریم احمدی", mcode._name);
			// the push token went to the server once registered
			java.lang.reflect.Field tokens = phone.server.getClass().getDeclaredField("tokens");
			tokens.setAccessible(true);
			assertEquals(firebasemessaging._fm.getToken(), ((java.util.Map<?, ?>) tokens.get(phone.server)).get("09351112233"));
			// the menu shows the name, the balance and log-out
			phone.run("click btn_menu");
			assertEquals("مریم احمدی", ((TextView) phone.view("lbl_username")).getText().toString());
			assertTrue(((TextView) phone.view("lbl_mojodiashkhas")).getText().toString().startsWith("مانده : 0"));
			assertEquals(View.VISIBLE, phone.view("pnl_exit").getVisibility());
			// a screen that needs registration opens
			phone.run("click pnl_sendtiket");
			assertEquals(act_ticketsend.class, phone.top().getClass());
			phone.run("back", "click btn_menu", "click pnl_exit", "wait 600");
			assertEquals("-", single("SELECT FldRegister FROM TblSetting"));
			// After log-out the mobile number reads "0".
			assertEquals("0", mcode._mobile);
			String menu = phone.run("click btn_menu", "screen");
			assertTrue(menu, menu.contains("pnl_login") && !menu.contains("pnl_exit"));
		} finally {
			phone.stop();
		}
	}
}
