/*
 * Starts the phone, taps Button2 and checks the notifications screen. The list must hold two
 * entries, and the printed screen must show one notification's title, body and date as the server
 * sends them.
 */
package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notifications button lists the server's notifications, also for an unregistered user. */
@RunWith(RobolectricTestRunner.class)
public class NotifTest {
	@Test
	public void theNotificationsListShowsTheServersNotifications() throws Exception {
		Phone phone = new Phone();
		try {
			phone.start();
			String screen = phone.run("click Button2", "screen");
			assertEquals(act_notif.class, phone.top().getClass());
			assertEquals(2, mcode._listnotif.getSize());
			assertTrue(screen, screen.contains("lbl_title (TextView): جشنواره تخفیف"));
			assertTrue(screen, screen.contains("lbl_body (TextView): سفارش های ثبت شده پس از ساعت 18 روز بعد ارسال می شوند."));
			assertTrue(screen, screen.contains("lbl_date (TextView): 1403/03/05  09:30"));
		} finally {
			// Stopping in the finally block shuts the phone down even when an assertion fails.
			phone.stop();
		}
	}
}
