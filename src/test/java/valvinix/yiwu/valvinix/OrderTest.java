/*
 * Sends three orders through the cart, invoice and payment screens and checks what the in-process
 * ShopServer stored, read by reflection. The first pays later and checks totals, discounts,
 * address and rows. The second and third pay online, first with the gateway's paid switch off,
 * then on. Each one must leave the cart empty and return to home.
 */
package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;
import ir.payment.PaymentGateway;
import valvinix.yiwu.valvinix.server.ShopServer;

/** Sending the order (act_selpayment): paying later, paying online unpaid and, when the gateway says so, paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	/**
	 * Reads the server's private orders field through reflection. It is fetched again at each
	 * check, so it reflects the orders sent so far.
	 */
	@SuppressWarnings("unchecked")
	private static List<JSONObject> orders(Phone phone) throws Exception {
		Field f = ShopServer.class.getDeclaredField("orders");
		f.setAccessible(true);
		return (List<JSONObject>) f.get(phone.server);
	}

	/**
	 * count(*) comes back as text, so an emptied cart reads "0".
	 */
	private static String cartRows() {
		return mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblSabad");
	}

	@Test
	public void anOrderIsStoredOnTheServerWithItsRowsAndTheCartIsCleared() throws Exception {
		Phone phone = new Phone();
		try {
			phone.start();
			// The user is marked registered before the second start so that start fetches the
			// user's data.
			mcode._sql1.ExecNonQuery2("UPDATE TblSetting SET FldRegister = ?, FldMob = ?", Common.ArrayToList(new Object[] {"Register", "09121234567"}));
			// a registered user comes back: the start fetches the user's address and special discount
			phone.start();
			assertEquals("2", mcode._darsadtakhfifvizhe);
			InvoiceRulesTest.addToCart("0101001", "برنج ایرانی 10 کیلویی", "25000000", "23000000", "1", "2", "4");
			InvoiceRulesTest.addToCart("0101002", "عدس 900 گرمی", "3500000", "0", "2", "0", "12");
			phone.run("click Button1", "click btn_next");
			// the discounts as the invoice computes them
			long total = 232000000L, kala = act_sabtfaktor._takhfifkala();
			long riali = act_sabtfaktor._takhfifriali(total) + act_sabtfaktor._calctakhfif(), vizhe = act_sabtfaktor._takhfifvizhe(total);

			// paying later: the order is stored with its rows, the cart is emptied and home opens
			String s = phone.run("click btn_save", "click btn_later", "screen");
			assertEquals(1, orders(phone).size());
			JSONObject o = orders(phone).get(0);
			assertEquals("09121234567", o.getString("phone"));
			assertEquals(total - kala - riali - vizhe, o.getLong("fldTotalFaktor"));
			assertEquals(kala, o.getLong("fldTakhfifKala"));
			assertEquals(riali, o.getLong("fldTakhfifRiali"));
			assertEquals(vizhe, o.getLong("fldTakhfifVizhe"));
			assertEquals("تهران، خیابان آزادی، کوچه بهار، پلاک 12", o.getString("fldAddress"));
			assertEquals("", o.getString("fldPayId"));
			JSONArray rows = o.getJSONArray("rows");
			assertEquals(2, rows.length());
			// Rows keep the cart's order. The rice row carries its 1 loose item and 2 cartons
			// separately.
			assertEquals("0101001", rows.getJSONObject(0).getString("fldC_Kala"));
			assertEquals(1, rows.getJSONObject(0).getInt("fldTedad"));
			assertEquals(2, rows.getJSONObject(0).getInt("fldTedadKol"));
			assertEquals("0101002", rows.getJSONObject(1).getString("fldC_Kala"));
			assertEquals("0", cartRows());
			assertEquals(act_home.class, phone.top().getClass());
			assertTrue(s, s.contains("toast: سفارش شما با موفقیت ثبت شد"));

			// paying online: the gateway answers unpaid, the order stays unpaid on the server
			InvoiceRulesTest.addToCart("0101002", "عدس 900 گرمی", "3500000", "0", "2", "0", "12");
			// Lentils alone reach no free-shipping limit, so no option is preselected and
			// RadioButton2 must be tapped before saving.
			phone.run("click Button1", "click btn_next", "click RadioButton2", "click btn_save", "click btn_online");
			assertEquals(2, orders(phone).size());
			assertEquals("ثبت شده", orders(phone).get(1).getString("fldVaziat"));
			assertTrue(ShadowToast.showedToast("پرداخت انجام نشد، سفارش بدون پرداخت ثبت شد"));
			assertEquals("0", cartRows());
			assertEquals(act_home.class, phone.top().getClass());

			// when the gateway says paid, the order gets its payment id
			PaymentGateway.setPaid(true);
			InvoiceRulesTest.addToCart("0101002", "عدس 900 گرمی", "3500000", "0", "2", "0", "12");
			phone.run("click Button1", "click btn_next", "click RadioButton2", "click btn_save", "click btn_online");
			o = orders(phone).get(2);
			assertEquals("پرداخت شده", o.getString("fldVaziat"));
			assertEquals("0", cartRows());
			assertEquals(act_home.class, phone.top().getClass());
		} finally {
			// It is reset in finally so later tests start with an unpaid gateway.
			PaymentGateway.setPaid(false);
			phone.stop();
		}
	}
}
