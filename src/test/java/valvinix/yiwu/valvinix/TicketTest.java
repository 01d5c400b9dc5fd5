/*
 * Shows that the tickets button (Button4) does nothing for an unregistered user. The user then
 * registers with the texted code, and a ticket without text is refused. A ticket with a title,
 * priority and text is sent and is found in the ticket list.
 */
package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A registered user sends a ticket and then finds it in the ticket list. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {
	@Test
	public void aSentTicketIsInTheTicketList() throws Exception {
		Phone phone = new Phone();
		try {
			phone.start();
			// unregistered, the tickets button does nothing
			phone.run("click Button4");
			assertEquals(act_home.class, phone.top().getClass());
			phone.run("click btn_menu", "click pnl_login", "type txt_mobile 09121234567", "click btn_send");
			// The argument is built after the previous run has returned, so mcode._codesms already
			// holds the code sent for this number.
			phone.run("type txt_code " + mcode._codesms, "click btn_ok", "click btn_save");
			phone.run("click btn_menu", "click pnl_sendtiket", "type txt_onvan تاخیر در ارسال", "click btn_send");
			// toasts() returns every toast shown so far, so this checks that the message appeared
			// at some point.
			assertTrue(phone.toasts().contains("عنوان و متن تیکت را وارد کنید"));
			phone.run("check rb_olaviat3", "type txt_tozihat سفارش دیروز هنوز نرسیده است", "click btn_send");
			assertTrue(phone.toasts().contains("تیکت شما ارسال شد"));
			assertEquals(act_home.class, phone.top().getClass());
			String list = phone.run("click Button4", "screen");
			assertEquals(act_ticketlist.class, phone.top().getClass());
			// Exactly one entry means the first, refused send created no ticket.
			assertEquals(1, mcode._listticket.getSize());
			assertTrue(list, list.contains("lbl_onvan (TextView): تاخیر در ارسال  (اولویت : فوری)"));
			assertTrue(list, list.contains("lbl_tozihat (TextView): سفارش دیروز هنوز نرسیده است"));
			assertTrue(list, list.contains("در انتظار پاسخ"));
		} finally {
			phone.stop();
		}
	}
}
