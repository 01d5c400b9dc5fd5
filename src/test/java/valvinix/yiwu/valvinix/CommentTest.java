package valvinix.yiwu.valvinix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.keywords.Common;

/** A comment goes to the server with its rating and comes back in the list; short texts and guests are refused; a failed send says so. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
	@Test
	public void aRegisteredUsersCommentIsSavedAndShownShortOnesAndGuestsAreRefused() throws Exception {
		Phone phone = new Phone();
		try {
			phone.start();
			String s = ShowKalaTest.open(phone, ShowKalaTest.article("0203005"));
			// No lbl_name means the page opened with no comments for this article.
			assertFalse(s, s.contains("lbl_name"));

			// a guest is asked to sign up, whatever the text
			s = phone.run("type txtComments چای خوش رنگی است", "click btnSend", "screen");
			assertTrue(s, s.contains("toast: جهت ارسال نظر باید ثبت نام کنید!"));

			// registered as sign-up leaves it: TblSetting (read on each resume) and the name
			mcode._sql1.ExecNonQuery2("UPDATE TblSetting SET FldRegister = ?, FldName = ?",
					Common.ArrayToList(new Object[] {"Register", "علی رضایی"}));
			mcode._name = "علی رضایی";
			// The page is opened again so its resume reads the changed TblSetting.
			phone.run("back");
			ShowKalaTest.open(phone, ShowKalaTest.article("0203005"));
			s = phone.run("type txtComments خو", "click btnSend", "screen");
			assertTrue(s, s.contains("toast: لطفا یک متن مناسب جهت ارسال وارد کنید"));

			// three characters or more, with four stars picked by the user
			RatingBar bar = (RatingBar) phone.view("RatingBar1");
			bar.setRating(4);
			// setRating alone reports the change as not from the user, so the listener is called
			// by hand as a user pick.
			bar.getOnRatingBarChangeListener().onRatingChanged(bar, 4, true);
			s = phone.run("type txtComments چای خوش رنگی است", "click btnSend", "screen");
			assertTrue(s, s.contains("toast: نظر و امتیاز شما با موفقیت ثبت گردید"));
			assertTrue(s, s.contains("lbl_name (TextView): علی رضایی"));
			assertTrue(s, s.contains("lbl_text (TextView): چای خوش رنگی است"));
			// Four filled and one empty star, out of five.
			assertTrue(s, s.contains("lbl_rate (TextView): ★★★★☆"));
			// the server keeps it: the page opened again fetches it once more
			phone.run("back");
			s = ShowKalaTest.open(phone, ShowKalaTest.article("0203005"));
			assertTrue(s, s.contains("lbl_text (TextView): چای خوش رنگی است"));
			// with the server out of reach the wait ends and the failure is told
			phone.server.stop();
			s = phone.run("type txtComments چای تازه است", "click btnSend", "screen");
			assertTrue(s, s.contains("toast: ثبت نظر شما با اشکال مواجه شد"));
			// The waiting dialog must be closed after the failure, not left showing.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			phone.stop();
		}
	}
}
