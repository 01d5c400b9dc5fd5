package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders (act_mysefaresh), an order's rows (act_rizfactorshow) and the discount report (act_reptakhfifat). */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
	@Test
	public void aUserSeesTheOrdersSentAndTheirRows() throws Exception {
		Phone phone = new Phone();
		try {
			phone.start();
			// The special discount is set by hand here, as the invoice test does.
			InvoiceRulesTest.registered();
			mcode._darsadtakhfifvizhe = "2";

			// no orders yet: an empty list that says so
			String s = phone.run("click Button3", "screen");
			assertEquals(act_mysefaresh.class, phone.top().getClass());
			assertEquals(0, mcode._listsefaresh.getSize());
			assertTrue(s, s.contains("lblNothing (TextView): سفارشی ثبت نشده است"));

			// an order of two cartons of lentils, paid later: 7,000,000 less the 2% special discount
			InvoiceRulesTest.addToCart("0101002", "عدس 900 گرمی", "3500000", "0", "2", "0", "12");
			// Back from the empty list, then the cart, the invoice, shipping option 2, save, and
			// pay later.
			phone.run("back", "click Button1", "click btn_next", "click RadioButton2", "click btn_save", "click btn_later");
			s = phone.run("click Button3", "screen");
			assertEquals(act_mysefaresh.class, phone.top().getClass());
			assertEquals(1, mcode._listsefaresh.getSize());
			// The number is read from the list, so the test does not depend on how the server
			// numbers orders.
			String id = ((mcode._adapterlistsefaresh) mcode._listsefaresh.Get(0)).FldShomareFaktor;
			assertTrue(s, s.contains("lbl_shomare (TextView): سفارش شماره " + id));
			// 7,000,000 − 2% (140,000) = 6,860,000. The 1,200,000 shipping that the payment screen
			// adds is not in it.
			assertTrue(s, s.contains("lbl_total (TextView): مبلغ: 6,860,000 ریال"));
			assertTrue(s, s.contains("lbl_takhfif (TextView): تخفیف: 140,000 ریال"));
			assertTrue(s, s.contains("lbl_vaziat (TextView): وضعیت: ثبت شده"));
			assertFalse(s, s.contains("lblNothing"));

			// a tap opens the order's rows, read only
			s = phone.run("click pnl_sefaresh", "screen");
			assertEquals(act_rizfactorshow.class, phone.top().getClass());
			assertEquals(id, act_rizfactorshow._shomarefaktor);
			assertTrue(s, s.contains("lbl_title (TextView): ریز فاکتور شماره " + id));
			assertTrue(s, s.contains("lbl_title (TextView): عدس 900 گرمی"));
			assertTrue(s, s.contains("lbl_price (TextView): 7,000,000"));
			// Read only: no remove button, and the description field is disabled.
			assertFalse(s, s.contains("lblRemove"));
			assertFalse(phone.view("txtDescriptionKala").isEnabled());

			// the discount report lists the same orders and opens them too
			s = phone.run("back", "click btnTakhfifat", "screen");
			assertEquals(act_reptakhfifat.class, phone.top().getClass());
			assertTrue(s, s.contains("lbl_c_factor (TextView): " + id));
			assertTrue(s, s.contains("lbl_thakhfif (TextView): 140,000 ریال"));
			phone.run("click pnl_bk");
			assertEquals(act_rizfactorshow.class, phone.top().getClass());
			// One row: the lentils.
			assertEquals(1, mcode._listsefareshriz.getSize());
		} finally {
			phone.stop();
		}
	}
}
