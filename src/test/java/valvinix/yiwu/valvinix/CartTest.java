package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cart (act_sabadkharid): goods added from a list, a note, removing, opening a product, on to the invoice. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
	private static String single(String sql) {
		return mcode._sql1.ExecQuerySingleResult(sql);
	}

	@Test
	public void goodsFromAListShowInTheCartAndRemovingOneReloadsIt() throws Exception {
		Phone phone = new Phone();
		try {
			phone.start();
			// registered as sign-up leaves it
			InvoiceRulesTest.registered();
			// two bags of rice from the discounted goods, and a carton of lentils stored as a list row stores it
			phone.run("click بیشتر(4)", "click btnUpJoz", "click btnUpJoz", "back");
			InvoiceRulesTest.addToCart("0101002", "عدس 900 گرمی", "3500000", "0", "0", "1", "12");

			String s = phone.run("click Button1", "screen");
			assertEquals(act_sabadkharid.class, phone.top().getClass());
			assertTrue(s, s.contains("lbl_title (TextView): برنج ایرانی 10 کیلویی"));
			// Two bags at the discounted fee of 23,000,000 each.
			assertTrue(s, s.contains("lbl_price (TextView): 46,000,000"));  // 2 × the discounted fee
			assertTrue(s, s.contains("lbl_price (TextView): 42,000,000"));  // 1 carton × 12 × 3,500,000
			// The badge counts cart rows, not units: two rows here.
			assertTrue(s, s.contains("lbl_vsabad (TextView): 2"));

			// a note is kept with its row
			phone.run("type txtDescriptionKala بدون کیسه پلاستیکی");
			assertEquals("بدون کیسه پلاستیکی", single("SELECT FldTozihat FROM TblSabad WHERE FldC_Kala = '0101001'"));

			// removing asks first: "no" keeps the row, "yes" removes it and the cart is read again
			phone.run("click lblRemove", "dialog خیر");
			assertEquals("2", single("SELECT count(*) FROM TblSabad"));
			s = phone.run("click lblRemove", "dialog بله", "screen");
			assertEquals("1", single("SELECT count(*) FROM TblSabad"));
			assertFalse(s, s.contains("برنج"));
			assertTrue(s, s.contains("lbl_title (TextView): عدس 900 گرمی"));
			assertTrue(s, s.contains("lbl_vsabad (TextView): 1"));

			// a row opens its product
			phone.run("click pnl_bk");
			assertEquals(act_showkala.class, phone.top().getClass());
			assertEquals("0101002", act_showkala._item.FldC_Kala);
			phone.run("back");

			// the cart goes on to the invoice, which totals it
			s = phone.run("click btn_next", "screen");
			assertEquals(act_sabtfaktor.class, phone.top().getClass());
			// Only the lentils are left, so the invoice total is that one row.
			assertTrue(s, s.contains("lblMablaghKol (TextView): 42,000,000"));
			phone.run("back");

			// removing the last row closes the empty cart
			s = phone.run("click lblRemove", "dialog بله", "screen");
			assertEquals("0", single("SELECT count(*) FROM TblSabad"));
			// The empty cart closes itself, so another activity is on top.
			assertFalse(phone.top() instanceof act_sabadkharid);
			assertTrue(s, s.contains("toast: سبد خرید شما خالی می باشد"));
		} finally {
			phone.stop();
		}
	}
}
