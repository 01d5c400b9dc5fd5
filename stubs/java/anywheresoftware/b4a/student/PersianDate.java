// Stand-in for the B4A PersianDate library (anywheresoftware.b4a.student.PersianDate): today's date
// in the Jalali (Persian) calendar.
package anywheresoftware.b4a.student;

import java.util.Calendar;

public class PersianDate {
	/** Called as (0, 0, 0, sep): today's Jalali date as year sep month sep day, without padding. */
	public String getDate(int year, int month, int day, String sep) {
		Calendar c = Calendar.getInstance();
		int[] j = toJalali(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		return j[0] + sep + j[1] + sep + j[2];
	}

	/** Gregorian to Jalali by day count (33-year cycles of 12053 days, 4-year cycles of 1461). */
	public static int[] toJalali(int gy, int gm, int gd) {
		int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
		int gy2 = gm > 2 ? gy + 1 : gy;
		int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + before[gm - 1];
		int jy = -1595 + 33 * (days / 12053);
		days %= 12053;
		jy += 4 * (days / 1461);
		days %= 1461;
		if (days > 365) {
			jy += (days - 1) / 365;
			days = (days - 1) % 365;
		}
		return days < 186 ? new int[] {jy, 1 + days / 31, 1 + days % 31}
				: new int[] {jy, 7 + (days - 186) / 30, 1 + (days - 186) % 30};
	}
}
