package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The product page: header, description, quantity row and the server's comments; a quantity change writes TblSabad. */
@RunWith(RobolectricTestRunner.class)
public class ShowKalaTest {
	static mcode._adapterlistkala article(String code) {
		for (int i = 0; i < mcode._orginalartikle.getSize(); i++) {
			mcode._adapterlistkala k = (mcode._adapterlistkala) mcode._orginalartikle.Get(i);
			if (k.FldC_Kala.equals(code))
				return k;
		}
		throw new AssertionError("no article " + code);
	}

	/** Opens the product page for that article, as a tap on a product row does. */
	static String open(Phone phone, mcode._adapterlistkala k) {
		// The page reads its item from this static field, so the field is set before the activity
		// starts.
		act_showkala._item = k;
		// Started from the top activity, so Phone picks it up and opens it when it settles.
		phone.top().startActivity(new Intent(phone.top(), act_showkala.class));
		phone.settle();
		return phone.run("screen");
	}

	private static String cart(String column) throws Exception {
		return mcode._sql1.ExecQuerySingleResult("SELECT " + column + " FROM TblSabad WHERE FldC_Kala = '0101001'");
	}

	@Test
	public void productPageShowsTheItemAndItsCommentsAndWritesTheQuantity() throws Exception {
		Phone phone = new Phone();
		try {
			phone.start();
			// a tap on the product's row on home
			((android.view.View) phone.view("برنج ایرانی 10 کیلویی").getParent()).performClick();
			phone.settle();
			String s = phone.run("screen");
			assertTrue(s, s.startsWith("== act_showkala"));
			assertTrue(s, s.contains("lbl_title (TextView): برنج ایرانی 10 کیلویی"));
			// The price is the fee less its 8 %: 25,000,000 × 0.92 = 23,000,000.
			assertTrue(s, s.contains("lbl_price (TextView): 23,000,000"));
			assertTrue(s, s.contains("lbl_fee (TextView): 25,000,000"));
			assertTrue(s, s.contains("lbl_darsad (TextView): %8 تخفیف"));
			assertTrue(s, s.contains("lbl_tozihat (TextView): برنج دانه بلند معطر"));
			assertTrue(s, s.contains("btn_ShowFullText"));
			assertTrue(s, s.contains("lblVahedJoz (TextView): تعداد به کیسه"));
			assertTrue(s, s.contains("lblTedadJoz (TextView): 0"));
			// the two comments that the server holds for this article, then the comment form
			assertTrue(s, s.contains("lbl_name (TextView): مریم"));
			assertTrue(s, s.contains("lbl_text (TextView): کیفیت برنج عالی بود و زود رسید."));
			assertTrue(s, s.contains("lbl_rate (TextView): ★★★★☆"));
			assertTrue(s, s.contains("txtComments") && s.contains("btnSend"));

			// pieces: 3 of 40 in stock; the row is inserted
			s = phone.run("click lblTedadJoz", "type TextField1 3", "click btnOK", "screen");
			assertEquals("3", cart("FldTedadJoz"));
			assertEquals("0", cart("FldTedadKol"));
			assertTrue(s, s.contains("lblTedadJoz (TextView): 3"));
			assertTrue(s, s.contains("lbl_vsabad (TextView): 1"));
			// cartons: the row's counts are updated, not doubled
			phone.run("click lblTedadKol", "type TextField1 2", "click btnOK");
			assertEquals("2", cart("FldTedadKol"));
			assertEquals("3", cart("FldTedadJoz"));
			assertEquals("29", cart("FldMande"));  // two cartons of 4 from the 37 left
			assertEquals("1", mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblSabad"));
			// opened again with an item that knows no counts, the row reads them from the cart
			phone.run("back");
			mcode._adapterlistkala fresh = article("0101001");
			// With zero counts on the item, any count shown must come from TblSabad.
			fresh.FldTedadJoz = 0;
			fresh.FldTedadkol = 0;
			fresh.FldMax = "11";
			s = open(phone, fresh);
			assertTrue(s, s.contains("lblTedadJoz (TextView): 3") && s.contains("lblTedadKol (TextView): 2"));
			// at most 11: a third carton, or 4 singles beside the 8, is refused, as 20 cartons are by the stock;
			// the counts stay
			s = phone.run("click lblTedadKol", "type TextField1 3", "click btnOK", "click lblTedadJoz", "type TextField1 4",
					"click btnOK", "click lblTedadKol", "type TextField1 20", "click btnOK", "screen");
			// In order: 3 cartons of 4 make 12 > 11; 4 singles beside 2 × 4 make 12 > 11; then 20
			// cartons.
			assertTrue(s, s.contains("toast: مقدار انتخابی شما بیشتر از حد مجاز است.\n  toast: مقدار انتخابی شما بیش از حد مجاز است\n"
					+ "  toast: سفارش شما بیشتر از موجودی می باشد"));
			assertEquals("3", cart("FldTedadJoz"));
			assertEquals("2", cart("FldTedadKol"));

			// an item without a discount or description; one sold only by phone takes no counts
			s = open(phone, article("0101002"));
			assertTrue(s, s.contains("lbl_price (TextView): 3,500,000"));
			// No discount means no fee label, and no comments means no lbl_name.
			assertFalse(s, s.contains("lbl_fee") || s.contains("lbl_name"));
			s = open(phone, article("0306012"));
			assertTrue(s, s.contains("lbl_fee (TextView): لطفا تماس بگیرید"));
			// An item sold only by phone takes no counts, so its count cannot be tapped.
			assertFalse(phone.view("lblTedadJoz").isEnabled());
		} finally {
			phone.stop();
		}
	}
}
