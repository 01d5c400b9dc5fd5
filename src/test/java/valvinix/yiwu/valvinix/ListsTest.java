package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.LayoutLoader;

/**
 * The discounted and the selected goods, opened from the side menu: what each lists, the discounted
 * list's search, and adding to the cart from each, with the selected list's quantity prompts.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	private Phone phone;

	/**
	 * Returns null when the cart has no row for 0102004.
	 */
	private static String cart(String column) throws Exception {
		return mcode._sql1.ExecQuerySingleResult("SELECT " + column + " FROM TblSabad WHERE FldC_Kala = '0102004'");
	}

	/** Answers the prompt of the label (lblTedadJoz or lblTedadKol) of the row of that title; returns the screen. */
	private String prompt(String title, String label, String amount) {
		// The row is the title's parent. Every child with that layout name is clicked, then
		// settle() lets the dialog open before the amount is typed.
		ViewGroup row = (ViewGroup) phone.view(title).getParent();
		for (int i = 0; i < row.getChildCount(); i++)
			if (label.equals(LayoutLoader.nameOf(row.getChildAt(i))))
				row.getChildAt(i).performClick();
		phone.settle();
		return phone.run("type TextField1 " + amount, "dialog OK", "screen");
	}

	@Test
	public void theDiscountedAndTheSelectedGoodsListAndAddToTheCart() throws Exception {
		phone = new Phone();
		try {
			phone.start();
			// the discounted goods saved as ListKalaTakhfifi, filtered in memory by the search text
			phone.run("click btn_menu", "click pnl_takhfif");
			assertEquals(act_listkalastakhfifdar.class, phone.top().getClass());
			assertEquals("KalaTakhfifdar", mcode._page);
			assertEquals(4, act_listkalastakhfifdar.mostCurrent._listkala.getSize());
			phone.run("type txtSearch روغن");
			assertEquals(1, act_listkalastakhfifdar.mostCurrent._listkala.getSize());
			// Only the oil row is left after the search, so this adds one single of 0102003.
			phone.run("click btnUpJoz");
			assertEquals("1", mcode._sql1.ExecQuerySingleResult("SELECT FldTedadJoz FROM TblSabad WHERE FldC_Kala = '0102003'"));
			TextView badge = (TextView) act_listkalastakhfifdar.mostCurrent._top._lbl_vsabad.getObject();
			assertEquals("1", badge.getText().toString());
			// each carton takes one carton (6) from its stock of 59 and gives it back; the cart row keeps the stock
			// left for the row shown again after a prompt; its gift panel shows the offer
			phone.run("click btnUpKol", "click btnUpKol", "click btnUpKol", "click btnUpKol", "click btnUpKol", "click btnDownKol");
			// Five up and one down leave 4 cartons.
			assertEquals("4", mcode._sql1.ExecQuerySingleResult("SELECT FldTedadKol FROM TblSabad WHERE FldC_Kala = '0102003'"));
			prompt("روغن مایع 1.5 لیتری", "lblTedadJoz", "1");
			// 59 − 4 × 6 = 35. After the prompt sets the cartons to 2, the row shows 59 − 2 × 6 =
			// 47.
			assertEquals(35, ((mcode._adapterlistkala) act_listkalastakhfifdar.mostCurrent._listkala.Get(0)).FldMande);
			prompt("روغن مایع 1.5 لیتری", "lblTedadKol", "2");  // two of the four cartons give two back
			mcode._adapterlistkala oil = (mcode._adapterlistkala) act_listkalastakhfifdar.mostCurrent._listkala.Get(0);
			assertEquals(47, oil.FldMande);
			// with a maximum of 30, twenty singles beside the two cartons are refused and the one stays
			oil.FldMax = "30";
			prompt("روغن مایع 1.5 لیتری", "lblTedadJoz", "20");
			assertEquals("1", mcode._sql1.ExecQuerySingleResult("SELECT FldTedadJoz FROM TblSabad WHERE FldC_Kala = '0102003'"));
			String gift = phone.run("click pnl_gift", "screen");
			assertTrue(gift, gift.contains("dialog: \n10 تا بخر ---------> 1 تا روغن مایع 1.5 لیتری ببر (open)"));
			phone.run("dialog OK");
			// the search opened above it takes the page; coming back makes this list the page again
			phone.run("click btn_search");
			assertEquals("Search", mcode._page);
			phone.run("back");
			assertEquals("KalaTakhfifdar", mcode._page);
			phone.run("back");

			// the selected goods: all of them, and this screen is the page that the rows refresh
			phone.run("click btn_menu", "click pnl_kalamontakhab");
			assertEquals(act_listkalamontakhab.class, phone.top().getClass());
			assertEquals("KalaMontakhab", mcode._page);
			assertEquals(12, act_listkalamontakhab.mostCurrent._listkala.getSize());
			// Unlike home, which shows ten, this list has every selected good.
			assertEquals(mcode._orginalartikle.getSize(), act_listkalamontakhab.mostCurrent._listkala.getSize());

			// its prompts, for 0102004 (15 in stock, at most 8, 4 to a carton): over the maximum and over the
			// stock are refused; 5 is taken; a carton would pass the maximum; 4 singles and a carton fit
			String s = prompt("روغن جامد 4 کیلویی", "lblTedadJoz", "9");
			assertTrue(s, s.contains("toast: مقدار انتخابی شما بیش از حد مجاز است"));
			s = prompt("روغن جامد 4 کیلویی", "lblTedadJoz", "20");
			assertTrue(s, s.contains("toast: سفارش شما بیشتر از موجودی می باشد"));
			// A refused answer adds no cart row at all.
			assertEquals(null, cart("FldTedadJoz"));
			prompt("روغن جامد 4 کیلویی", "lblTedadJoz", "5");
			assertEquals("5", cart("FldTedadJoz"));
			// Two cart rows now: the oil 0102003 and this 0102004.
			assertEquals("2", ((TextView) act_listkalamontakhab.mostCurrent._top._lbl_vsabad.getObject()).getText().toString());
			s = prompt("روغن جامد 4 کیلویی", "lblTedadKol", "1");
			assertTrue(s, s.contains("toast: مقدار انتخابی شما بیشتر از حد مجاز است."));
			assertEquals("0", cart("FldTedadKol"));
			// Singles are first cut to 4 so that one carton brings the total to exactly 8, the
			// maximum, which is allowed.
			prompt("روغن جامد 4 کیلویی", "lblTedadJoz", "4");
			prompt("روغن جامد 4 کیلویی", "lblTedadKol", "1");
			assertEquals("4", cart("FldTedadJoz"));
			assertEquals("1", cart("FldTedadKol"));
			assertEquals(View.VISIBLE, act_listkalamontakhab.mostCurrent._top._lbl_vsabad.getObject().getVisibility());
		} finally {
			phone.stop();
		}
	}
}
