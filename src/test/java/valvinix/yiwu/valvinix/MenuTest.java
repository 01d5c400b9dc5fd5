package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;

/** The bottom bar and the side menu: what a user who is not registered and one who is gets, and the log-out. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private static final String SIGN_UP = "جهت مشاهده این قسمت یک حساب کاربری ایجاد کنید یا وارد حساب کاربری خود شوید";
	private static final String EMPTY_CART = "سبد خرید شما خالی می باشد";

	private Phone phone;

	/**
	 * Runs the steps, records the activity on top, and goes back unless it is home. Each check
	 * therefore starts from home, and the caller asserts what opened.
	 */
	private Class<?> open(String... steps) {
		phone.run(steps);
		Class<?> c = phone.top().getClass();
		if (c != act_home.class)
			phone.run("back");
		assertEquals(act_home.class, phone.top().getClass());
		return c;
	}

	private static int shown(anywheresoftware.b4a.objects.PanelWrapper p) {
		return p.getObject().getVisibility();
	}

	@Test
	public void menuAndBottomBarFollowTheRegistration() throws Exception {
		phone = new Phone();
		try {
			phone.start();
			cls_submenu1 menu = act_home.mostCurrent._top._submenu1;

			// not registered: log-in shows; the cart and the ticket form ask to sign up, whose yes opens sign-up;
			// my orders and my tickets open nothing; the user's name opens sign-up
			assertEquals(View.VISIBLE, shown(menu._pnl_login));
			assertEquals(View.GONE, shown(menu._pnl_exit));
			String s = phone.run("click btn_menu", "click pnl_sabadkharid", "dialog منصرف", "screen");
			assertTrue(s.contains("dialog: " + SIGN_UP));
			assertEquals(act_home.class, phone.top().getClass());
			// Unregistered, the cart button shows the sign-up dialog, and its yes opens the
			// mobile-number screen.
			assertEquals(act_regmobile.class, open("click Button1", "dialog ورود/ثبت نام"));
			assertEquals(act_regmobile.class, open("click btn_menu", "click pnl_sendtiket", "dialog ورود/ثبت نام"));
			// All these steps run in one call; getting home back means none of them opened a
			// screen.
			assertEquals(act_home.class, open("click Button3", "click Button4", "click btn_menu", "click pnl_mysefaresh",
					"click btn_menu", "click pnl_mytiket"));
			assertEquals(act_regmobile.class, open("click btn_menu", "click pnl_username"));
			// for everyone: the categories, and the WhatsApp, tutorial and privacy entries hand their URL to the browser
			assertEquals(act_showmaindastebandi.class, open("click Button5"));
			s = phone.run("click btn_menu", "click pnl_whatsapp", "click btn_menu", "click pnl_amoozesh",
					"click btn_menu", "click pnl_showinfo", "click BtnBackMenu");
			// Compared exactly and in order: one browser intent per entry, with the WhatsApp
			// number after +98.
			assertEquals("opened outside the app: android.intent.action.VIEW https://wa.me/+98" + mcode._s.NumberWhatsApp + "\n"
					+ "opened outside the app: android.intent.action.VIEW https://api.example/amoozesh\n"
					+ "opened outside the app: android.intent.action.VIEW " + mcode._s.PrivacyURL + "\n", s);

			// registered: log-out shows with the user's name; an empty cart is a toast; my orders, the ticket form and the
			// profile open; a cart with goods opens
			mcode._sql1.ExecNonQuery2("UPDATE TblSetting SET FldRegister = ?, FldMob = ?, FldName = ?",
					Common.ArrayToList(new Object[] {"Register", "09121234567", "مریم"}));
			// The stored row is read into mcode and the resume redraws the menu. Without both, the
			// menu would still show log-in.
			mcode._load_setting(act_home.mostCurrent.activityBA);
			act_home._activity_resume();
			assertEquals(View.GONE, shown(menu._pnl_login));
			assertEquals(View.VISIBLE, shown(menu._pnl_exit));
			assertEquals("مریم", menu._lbl_username.getText());
			// Both the menu's cart entry and Button1 toast the empty cart, hence two more toasts.
			int toasts = ShadowToast.shownToastCount();
			assertEquals(act_home.class, open("click btn_menu", "click pnl_sabadkharid", "click Button1"));
			assertEquals(toasts + 2, ShadowToast.shownToastCount());
			assertEquals(EMPTY_CART, ShadowToast.getTextOfLatestToast());
			assertEquals(act_mysefaresh.class, open("click Button3"));
			assertEquals(act_ticketsend.class, open("click btn_menu", "click pnl_sendtiket"));
			assertEquals(act_profile.class, open("click btn_menu", "click pnl_username"));
			mcode._sql1.ExecNonQuery2("INSERT INTO TblSabad (FldC_Kala, FldN_Kala, FldFee, FldFeeBadAzTakhfif, FldTedadJoz,"
					+ " FldTedadKol, FldTedadKarton, FldMande) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", Common.ArrayToList(
					new Object[] {"0203005", "چای سیاه 500 گرمی", "12000000", "0", "1", "0", "10", "50"}));
			assertEquals(act_sabadkharid.class, open("click Button1"));

			// log-out empties the cart, forgets the user and shows log-in again
			phone.run("click btn_menu", "click pnl_exit");
			assertEquals("خروج از حساب با موفقیت انجام شد", ShadowToast.getTextOfLatestToast());
			assertEquals("0", mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblSabad"));
			// Log-out leaves "-" as the registration state.
			assertEquals("-", mcode._sql1.ExecQuerySingleResult("SELECT FldRegister FROM TblSetting"));
			assertEquals(View.VISIBLE, shown(menu._pnl_login));
			assertEquals(View.GONE, shown(menu._pnl_exit));
			assertEquals("نام کاربری", menu._lbl_username.getText());
		} finally {
			phone.stop();
		}
	}
}
