package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The search screen: the first search on open, the 1.5 s timer, the text and the three switches of its
 * WHERE clause, an empty result, the barcode's camera permission, and a tap on a row.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	/** The codes of the goods listed, sorted. */
	private static String listed() {
		ArrayList<String> l = new ArrayList<>();
		// Reads the app's current result list, not what is drawn on screen.
		for (int i = 0; i < mcode._listkala.getSize(); i++)
			l.add(((mcode._adapterlistkala) mcode._listkala.Get(i)).FldC_Kala);
		Collections.sort(l);
		return String.join(",", l);
	}

	private static int nothing() {
		return act_search.mostCurrent._lblnothing.getObject().getVisibility();
	}

	@Test
	public void searchListsTheGoodsThatMatchTheTextAndTheSwitches() throws Exception {
		Phone phone = new Phone();
		try {
			phone.start();
			phone.run("click btn_search");
			assertEquals(act_search.class, phone.top().getClass());
			assertEquals("Search", mcode._page);
			// the first search on open lists every good that is shown
			assertEquals(12, mcode._listkala.getSize());
			assertEquals(View.GONE, nothing());

			// typing restarts the 1.5 s timer; the list changes only when it ticks
			EditText text = (EditText) phone.view("txtSearch");
			text.setText("روغ");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
			text.setText("روغن");
			// 1400 ms after the second edit is still short of 1.5 s; the further 200 ms at the
			// next step passes it.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
			assertEquals(12, mcode._listkala.getSize());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			assertEquals("0102003,0102004", listed());
			phone.settle();

			// one character does not filter; the Arabic yeh is taken as the Persian one; Persian digits are
			// mapped (here to the code 1003); a number in Latin digits is looked for after a space
			phone.run("type txtSearch ر");
			assertEquals(12, mcode._listkala.getSize());
			phone.run("type txtSearch چاي");
			assertEquals("0203005,0203006", listed());
			phone.run("type txtSearch ۱۰۰۳");
			assertEquals("0102003", listed());
			phone.run("type txtSearch 10");
			assertEquals("0101001,0306011", listed());
			// a quote is doubled inside the literal: no error, nothing matches, lblNothing shows
			phone.run("type txtSearch روغن'");
			assertEquals(0, mcode._listkala.getSize());
			assertEquals(View.VISIBLE, nothing());

			// each switch adds its condition at once
			phone.run("type txtSearch ", "check swTakhfif");
			assertEquals(View.GONE, nothing());
			assertEquals("0101001,0102003,0204007,0305010", listed());
			// A second check turns swTakhfif off again.
			phone.run("check swTakhfif", "check swMojod");
			assertEquals(10, mcode._listkala.getSize());
			phone.run("check swGift");
			assertEquals("0102003,0203005,0306011", listed());
			phone.run("type txtSearch چای");
			assertEquals("0203005", listed());

			// the barcode asks for the camera: refused, nothing is scanned; allowed, the scanner is set up and starts
			phone.run("click lblBarcode", "deny");
			assertEquals(act_search.class, phone.top().getClass());
			assertFalse(ice.zxing.b4aZXingLib.isportrait);
			phone.run("click lblBarcode", "allow");
			assertTrue(ice.zxing.b4aZXingLib.isportrait);

			// a tap on a row opens the product page with that good
			phone.run("click pnl_bk");
			assertEquals(act_showkala.class, phone.top().getClass());
			assertEquals("0203005", act_showkala._item.FldC_Kala);
		} finally {
			phone.stop();
		}
	}
}
