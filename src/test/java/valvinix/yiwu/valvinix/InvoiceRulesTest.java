package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;

/**
 * The invoice (act_sabtfaktor) over a cart: item, amount, special and tier discounts, free shipping, and
 * the shipping option it needs before it goes on to the payment.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceRulesTest {
	/**
	 * Quantity is loose + cartons × perCarton, so rice "1", "2", "4" is 1 + 2 × 4 = 9 bags. A
	 * feeAfterDiscount of "0" means no item discount. Stock is 50, and min and max are "0".
	 */
	static void addToCart(String code, String name, String fee, String feeAfterDiscount, String loose, String cartons, String perCarton) {
		mcode._sql1.ExecNonQuery2("INSERT INTO TblSabad (FldC_Kala, FldACode_C, FldN_Kala, FldFee, FldFeeBadAzTakhfif, FldN_Vahed, FldN_Vahed_Kol, FldMande, FldLink, FldTedadJoz, FldTedadKol, FldTedadKarton, FldMin, FldMax) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
				Common.ArrayToList(new Object[] {code, "1", name, fee, feeAfterDiscount, "عدد", "کارتن", "50", "", loose, cartons, perCarton, "0", "0"}));
	}

	/** The seed user, registered as sign-up leaves it. */
	static void registered() {
		// Both the table and the mcode fields are set, so a later _load_setting and the in-memory
		// values agree.
		mcode._sql1.ExecNonQuery2("UPDATE TblSetting SET FldRegister = ?, FldMob = ?", Common.ArrayToList(new Object[] {"Register", "09121234567"}));
		mcode._register = "Register";
		mcode._mobile = "09121234567";
	}

	@Test
	public void theInvoiceAppliesTheDiscountsAndNeedsAShippingOption() throws Exception {
		Phone phone = new Phone();
		try {
			phone.start();
			registered();
			mcode._darsadtakhfifvizhe = "2";  // this user's special discount, as GetUser gives it
			// the shop (seed): amount discount 3% from 20,000,000; free shipping above 10,000,000 (option 1)
			// and 30,000,000 (option 2); tier discounts on. Rice has tiers "4,2" and "8,5", lentils none.
			addToCart("0101001", "برنج ایرانی 10 کیلویی", "25000000", "23000000", "1", "2", "4");  // 9 bags
			addToCart("0101002", "عدس 900 گرمی", "3500000", "0", "2", "0", "12");

			String s = phone.run("click Button1", "click btn_next", "screen");
			assertEquals(act_sabtfaktor.class, phone.top().getClass());
			// total 9 × 25,000,000 + 2 × 3,500,000
			assertTrue(s, s.contains("lblMablaghKol (TextView): 232,000,000 ریال"));
			// item discount: (25,000,000 − 23,000,000) × 9
			assertTrue(s, s.contains("lblTakhfifKala (TextView): 18,000,000 ریال"));
			// amount discount 3% × (232,000,000 − 18,000,000) = 6,420,000, shown with the tier discount:
			// 9 bags reach both tiers and the last one wins, 5% × 25,000,000 × 9 = 11,250,000
			assertTrue(s, s.contains("lblTakhfifRiali (TextView): 17,670,000 ریال"));
			// special discount 2% × (232,000,000 − 18,000,000 − 6,420,000)
			assertTrue(s, s.contains("lblTakhfifVizhe (TextView): 4,151,600 ریال"));
			// 232,000,000 − 18,000,000 − 17,670,000 − 4,151,600 = 192,178,400. The special
			// discount's base leaves out the tier discount: 2% × 207,580,000.
			assertTrue(s, s.contains("lblMablaghPardakhti (TextView): 192,178,400 ریال"));
			assertEquals(192178400L, mcode._mablaghkolfaktor);
			// above both limits both options are free and the second is chosen
			assertTrue(s, s.contains("lblPeyk1 (TextView): 0 ریال"));
			assertTrue(s, s.contains("lblPeyk2 (TextView): 0 ریال"));
			assertTrue(s, s.contains("RadioButton2 (RadioButton) [x]"));
			assertEquals(0, mcode._hazineersal);

			// the rules' edges: the amount discount starts at its limit; tiers count only when the shop turns them on
			assertEquals(0L, act_sabtfaktor._takhfifriali(19999999L));
			// The limit is checked against the total before the item discount, while the 3%
			// applies after it. 20,000,000 gives 3% × 2,000,000 = 60,000, and 19,999,999 gives
			// nothing.
			assertEquals((long) (0.03 * (20000000L - 18000000L)), act_sabtfaktor._takhfifriali(20000000L));
			// The setting is read on each call, so no reload is needed. It is turned back on
			// because the steps below rebuild the invoice with tiers on.
			mycode._setsetting(null, "data.dat", "checkTakhfif", "false");
			assertEquals(0L, act_sabtfaktor._calctakhfif());
			mycode._setsetting(null, "data.dat", "checkTakhfif", "true");
			assertEquals(11250000L, act_sabtfaktor._calctakhfif());

			// one bag of rice: above the first limit only, so the first option is chosen and charges nothing
			mcode._sql1.ExecNonQuery("UPDATE TblSabad SET FldTedadJoz = 1, FldTedadKol = 0 WHERE FldC_Kala = '0101001'");
			// Going back and on again rebuilds the invoice from the changed cart row.
			s = phone.run("click btn_back", "click btn_next", "screen");
			assertTrue(s, s.contains("RadioButton1 (RadioButton) [x]") && s.contains("lblPeyk1 (TextView): 0 ریال"));
			assertEquals(0, mcode._hazineersal);

			// a small cart: no amount discount, no free shipping, so no option is chosen for the user
			phone.run("click btn_back", "click lblRemove", "dialog بله");
			s = phone.run("click btn_next", "screen");
			assertTrue(s, s.contains("lblTakhfifRiali (TextView): 0 ریال"));
			assertTrue(s, s.contains("lblMablaghPardakhti (TextView): 6,860,000 ریال"));  // 7,000,000 less 2%
			assertTrue(s, s.contains("lblPeyk2 (TextView): 1,200,000 ریال"));
			s = phone.run("click btn_save", "screen");
			assertEquals(act_sabtfaktor.class, phone.top().getClass());
			// With no option chosen, btn_save stays on the invoice and only shows the toast.
			assertTrue(s, s.contains("toast: لطفا هزینه ارسال را انتخاب کنید"));
			// with the second option it goes on to the payment, the shipping added
			s = phone.run("click RadioButton2", "click btn_save", "screen");
			assertEquals(act_selpayment.class, phone.top().getClass());
			// The payment amount is the invoice's payable amount plus the chosen shipping:
			// 6,860,000 + 1,200,000 = 8,060,000.
			assertEquals(6860000L + 1200000L, mcode._mablaghkolfaktor);
			assertTrue(s, s.contains("lblMablagh (TextView): 8,060,000 ریال"));
			// The chosen option's description is the one saved in post.dat.
			assertEquals(mcode._ersal_tozih2, mycode._getsetting(null, "post.dat", "post", ""));
		} finally {
			phone.stop();
		}
	}
}
