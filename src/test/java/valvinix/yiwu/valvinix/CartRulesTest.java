package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cart rules of a search row: its buttons and quantity prompts add to, change and remove from TblSabad
 * under the stock and maximum rules, a refused amount keeps the one before, and the badge follows.
 */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {
	private static final String STOCK = "سفارش شما بیشتر از موجودی می باشد";

	private static String cart(String column) throws Exception {
		return mcode._sql1.ExecQuerySingleResult("SELECT " + column + " FROM TblSabad WHERE FldC_Kala = '0102004'");
	}

	private static String badge() {
		View b = act_search.mostCurrent._top._lbl_vsabad.getObject();
		// A hidden badge reads as "", so "" means hidden, not a blank text.
		return b.getVisibility() == View.VISIBLE ? ((TextView) b).getText().toString() : "";
	}

	@Test
	public void rowsAddChangeAndRemoveUnderTheStockAndMaximum() throws Exception {
		Phone phone = new Phone();
		try {
			phone.start();
			// 0102004: 15 in stock, at most 8, 4 to a carton
			phone.run("click btn_search", "type txtSearch روغن جامد");
			assertEquals(1, mcode._listkala.getSize());
			assertEquals("", badge());
			phone.run("click btnUpJoz");
			assertEquals("1", cart("FldTedadJoz"));
			assertEquals("1", badge());

			// the prompt: over the stock, then over the maximum, is refused and keeps 1; 5 is taken
			String s = phone.run("click lblTedadJoz", "type TextField1 20", "dialog OK",
					"click lblTedadJoz", "type TextField1 9", "dialog OK", "screen");
			// Both toasts must appear in this order: 20 is over the stock of 15, then 9 is over
			// the maximum of 8.
			assertTrue(s, s.contains("toast: " + STOCK + "\n  toast: مقدار انتخابی شما بیش از حد مجاز است\n"));
			assertEquals("1", cart("FldTedadJoz"));
			assertEquals("1", badge());
			phone.run("click lblTedadJoz", "type TextField1 5", "dialog OK");
			assertEquals("5", cart("FldTedadJoz"));

			// a carton needs a whole carton of the 10 left: two are taken, the third is refused
			s = phone.run("click btnUpKol", "click btnUpKol", "click btnUpKol", "screen");
			assertTrue(s, s.contains("toast: " + STOCK));
			assertEquals("2", cart("FldTedadKol"));
			// one more single would pass the maximum (2 x 4 + 5 units); the carton prompt is refused too
			s = phone.run("click btnUpJoz", "click lblTedadKol", "type TextField1 1", "dialog OK", "screen");
			assertTrue(s, s.contains("toast: مقدار انتخابی شما بیشتر از حد مجاز است.\n  toast: " + STOCK));
			assertEquals("5", cart("FldTedadJoz"));
			assertEquals("2", cart("FldTedadKol"));

			// down to nothing removes the row and hides the badge
			for (int i = 0; i < 7; i++)
				phone.run(i < 2 ? "click btnDownKol" : "click btnDownJoz");
			assertEquals("0", mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblSabad"));
			assertEquals("", badge());

			// 0101002 has no stock: refused, unless the shop sells beyond its stock
			s = phone.run("type txtSearch عدس", "click btnUpJoz", "screen");
			assertTrue(s, s.contains("toast: " + STOCK));
			assertEquals("0", mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblSabad"));
			// The flag lives in mcode for the whole process, so every later step here sells beyond
			// stock.
			mcode._forooshbishazmojoodi = "1";
			phone.run("click btnUpJoz");
			assertEquals("1", mcode._sql1.ExecQuerySingleResult("SELECT FldTedadJoz FROM TblSabad WHERE FldC_Kala = '0101002'"));
			assertEquals("1", badge());
			// three cartons by the prompt take three cartons of 12 from its stock
			phone.run("click lblTedadKol", "type TextField1 3", "dialog OK");
			// With no stock, 0 minus 1 single minus 3 cartons of 12 gives -37.
			assertEquals("-37", mcode._sql1.ExecQuerySingleResult("SELECT FldMande FROM TblSabad WHERE FldC_Kala = '0101002'"));
			// removed in the cart, the row shows none when the search comes back
			InvoiceRulesTest.registered();
			phone.run("click Button1", "click lblRemove", "dialog بله");
			assertEquals("0", ((TextView) phone.view("lblTedadJoz")).getText().toString());
		} finally {
			phone.stop();
		}
	}
}
