package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;

/** The home screen: its rows from the server's data, the cart badge, the rows' taps, and a reload that rebuilds them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Test
	public void homeShowsTheShopsRowsAndRebuildsThemAfterAReload() throws Exception {
		// stop() sits in finally so a failed assertion still shuts the phone down before the next
		// test starts one.
		Phone phone = new Phone();
		try {
			phone.start();
			assertEquals(act_home.class, phone.top().getClass());
			assertEquals("Act_Home", mcode._page);
			String s = phone.run("screen");
			// the chips are the main groups (the seed's wshowMainGroup is "true")
			for (String g : new String[] {"خوراکی", "نوشیدنی", "بهداشتی"})
				assertTrue(g, s.contains("lbl_title (TextView): " + g + "\n"));
			// the four discounted goods, with the discounted and the original price and the percentage
			assertTrue(s.contains("lblMore (TextView): بیشتر(4)"));
			assertTrue(s.contains("lbl_title (TextView): برنج ایرانی 10 کیلویی\n  lbl_darsad (TextView): %8\n"
					+ "  lbl_price (TextView): 23,000,000\n  lblVahedPool (TextView): ریال\n  lbl_fee (TextView): 25,000,000\n"));
			// the selected goods: the ten best-selling of the twelve, a good without discount shows one price
			assertTrue(s.contains("lblMore (TextView): بیشتر(12)"));
			assertTrue(s.contains("lbl_title (TextView): چای سیاه 500 گرمی\n  lbl_price (TextView): 12,000,000\n  lblVahedPool"));
			assertFalse(s.contains("چای سبز کیسه ای"));
			// the goods' images come from the server (32 px) in place of the placeholder (64 px)
			ImageView img = (ImageView) phone.view("img_kala");
			assertEquals(32, ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth());

			// the cart badge: hidden while the cart is empty, the row count once the home screen comes back;
			// "more" opens the full lists
			View badge = act_home.mostCurrent._top._lbl_vsabad.getObject();
			assertEquals(View.GONE, badge.getVisibility());
			// The row goes straight into TblSabad, not through the UI, so the badge only changes
			// when home is shown again. That is why the test leaves home and comes back before it
			// checks the badge.
			mcode._sql1.ExecNonQuery2("INSERT INTO TblSabad (FldC_Kala, FldN_Kala, FldFee, FldFeeBadAzTakhfif, FldTedadJoz,"
					+ " FldTedadKol, FldTedadKarton, FldMande) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", Common.ArrayToList(
					new Object[] {"0203005", "چای سیاه 500 گرمی", "12000000", "0", "1", "0", "10", "50"}));
			phone.run("click بیشتر(4)");
			assertEquals(act_listkalastakhfifdar.class, phone.top().getClass());
			phone.run("back");
			assertEquals(act_home.class, phone.top().getClass());
			assertEquals(View.VISIBLE, badge.getVisibility());
			assertEquals("1", ((TextView) badge).getText().toString());
			phone.run("click بیشتر(12)");
			assertEquals(act_listkalamontakhab.class, phone.top().getClass());
			phone.run("back");

			// a chip opens the sub-groups of its main group
			((View) phone.view("نوشیدنی").getParent()).performClick();
			phone.settle();
			assertEquals(act_dastebandi.class, phone.top().getClass());
			assertEquals("02", act_dastebandi._c_grooh);
			phone.run("back");

			// a reload of the shop's data asked from the home screen ends in its NextPage, which rebuilds the rows
			android.app.Activity home = phone.top();
			// Keeps the old row list so that assertNotSame can prove the reload built new rows
			// rather than refilling the old ones.
			Object rows = act_home.mostCurrent._montakhab;
			// Emptied so that the twelve selected goods counted after the reload can only come
			// from the reload's data.
			mcode._orginalartikle.Clear();
			// for a customer of fee type 1, who pays the full fee, the discounted goods show no old fee or percentage
			mcode._sql1.ExecNonQuery2("UPDATE TblSetting SET FldFeeTip = ?", Common.ArrayToList(new Object[] {"1"}));
			// Reads the changed TblSetting into mcode before the reload runs; otherwise the rows
			// would be built with the old fee type.
			mcode._load_setting(act_home.mostCurrent.activityBA);
			// This only queues the call. settle() lets it and the NextPage that follows run, and
			// assertSame then shows that no new home screen was started.
			Common.CallSubDelayed(act_home.processBA, service_conection.getObject(), "Getsetting_New");
			phone.settle();
			assertSame(home, phone.top());
			assertNotSame(rows, act_home.mostCurrent._montakhab);
			String s2 = phone.run("screen");
			assertTrue(s2.contains("lblMore (TextView): بیشتر(12)"));
			assertFalse(s2, s2.contains("lbl_darsad (TextView)\n") || s2.contains("lbl_fee (TextView)\n"));
		} finally {
			phone.stop();
		}
	}
}
