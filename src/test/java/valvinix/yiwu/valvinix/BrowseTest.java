package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.LayoutLoader;

/**
 * Browsing: categories, a main group's sub-groups and goods, a sub-group's goods under the switches and
 * the search text, adding to the cart from them; the gift and discount groups.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
	/** The first view of that layout name under v. */
	private static View named(View v, String name) {
		// Depth-first, parent before children. The first match wins, and null means no view under
		// v has that name.
		if (name.equals(LayoutLoader.nameOf(v)))
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = named(((ViewGroup) v).getChildAt(i), name);
			if (f != null)
				return f;
		}
		return null;
	}

	private static String titles(wir.hitex.recycler.Hitex_LayoutView list) {
		StringBuilder sb = new StringBuilder();
		// The rows are the children of the list view's first child.
		ViewGroup rows = (ViewGroup) list.getObject().getChildAt(0);
		for (int i = 0; i < rows.getChildCount(); i++)
			sb.append(sb.length() > 0 ? "," : "").append(((TextView) named(rows.getChildAt(i), "lbl_title")).getText());
		return sb.toString();
	}

	@Test
	public void categoriesLeadToAGroupsGoodsAndTheCart() throws Exception {
		Phone phone = new Phone();
		try {
			phone.start();
			// categories: the main groups that are shown
			phone.run("click Button5");
			assertEquals(act_showmaindastebandi.class, phone.top().getClass());
			assertEquals("خوراکی,نوشیدنی,بهداشتی", titles(act_showmaindastebandi.mostCurrent._hlv));

			// a main group: its sub-groups as tiles, its goods as cards
			phone.run("click pnl_bk");
			assertEquals(act_dastebandi.class, phone.top().getClass());
			assertEquals("01", act_dastebandi._c_grooh);
			assertEquals("برنج و حبوبات,روغن", titles(act_dastebandi.mostCurrent._hlv));
			assertEquals(4, act_dastebandi.mostCurrent._listkala.getSize());
			// Every card on the page belongs to the opened main group 01.
			for (int i = 0; i < 4; i++)
				assertEquals("01", ((mcode._adapterlistkala) act_dastebandi.mostCurrent._listkala.Get(i)).FldC_M_GroohKala);
			// a card opens the product page
			View card = named(act_dastebandi.mostCurrent._hlvkala.getObject(), "pnl_bk");
			card.performClick();
			phone.settle();
			assertEquals(act_showkala.class, phone.top().getClass());
			phone.run("back");

			// a tile: that sub-group's goods
			phone.run("click pnl_bk");
			assertEquals(act_listkaladefault.class, phone.top().getClass());
			assertEquals("Kala", mcode._page);
			assertEquals("01", act_listkaladefault._group.FldC_S_GroohKala);
			assertEquals(2, mcode._listkala.getSize());
			phone.run("check swMojod");
			assertEquals(1, mcode._listkala.getSize());
			phone.run("check swMojod", "type txtSearch عدس");
			assertEquals(1, mcode._listkala.getSize());
			assertEquals("0101002", ((mcode._adapterlistkala) mcode._listkala.Get(0)).FldC_Kala);

			// adding from the list: the buttons and the prompt write TblSabad and the badge follows
			phone.run("type txtSearch برنج", "click btnUpJoz", "click lblTedadJoz", "type TextField1 3", "dialog OK");
			assertEquals("3", mcode._sql1.ExecQuerySingleResult("SELECT FldTedadJoz FROM TblSabad WHERE FldC_Kala = '0101001'"));
			TextView badge = (TextView) act_listkaladefault.mostCurrent._top._lbl_vsabad.getObject();
			assertEquals(View.VISIBLE, badge.getVisibility());
			assertEquals("1", badge.getText().toString());
			// the carton prompt: ten (40) are more than the 34 left beside the singles; two take 8 of the 37
			String s = phone.run("click lblTedadKol", "type TextField1 10", "dialog OK", "screen");
			assertTrue(s, s.contains("toast: سفارش شما بیشتر از موجودی می باشد"));
			phone.run("click lblTedadKol", "type TextField1 2", "dialog OK");
			assertEquals("2", mcode._sql1.ExecQuerySingleResult("SELECT FldTedadKol FROM TblSabad WHERE FldC_Kala = '0101001'"));
			assertEquals("29", mcode._sql1.ExecQuerySingleResult("SELECT FldMande FROM TblSabad WHERE FldC_Kala = '0101001'"));

			// the oil sub-group: 0102004 takes at most 8, so three cartons of 4 are refused
			mcode._adapterlistgroohkala oil = new mcode._adapterlistgroohkala();
			oil.Initialize();
			oil.FldC_M_GroohKala = "01";
			oil.FldC_S_GroohKala = "02";
			act_listkaladefault._group = oil;
			phone.top().startActivity(new Intent(phone.top(), act_listkaladefault.class));
			phone.settle();
			s = phone.run("type txtSearch جامد", "click lblTedadKol", "type TextField1 3", "dialog OK", "screen");
			assertTrue(s, s.contains("toast: مقدار انتخابی شما بیشتر از حد مجاز است."));

			// the groups -1 and -2 turn on the gift and the discount switch
			for (String id : new String[] {"-1", "-2"}) {
				mcode._adapterlistgroohkala g = new mcode._adapterlistgroohkala();
				g.Initialize();
				g.FldId = id;
				act_listkaladefault._group = g;
				phone.top().startActivity(new Intent(phone.top(), act_listkaladefault.class));
				phone.settle();
				assertTrue(((CompoundButton) phone.view(id.equals("-1") ? "swGift" : "swTakhfif")).isChecked());
			}
		} finally {
			// Stopping in finally keeps a failed assertion from leaving the phone running.
			phone.stop();
		}
	}
}
