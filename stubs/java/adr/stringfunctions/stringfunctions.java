// Stand-in for the StringFunctions B4X library class (adr.stringfunctions.stringfunctions): only the
// two members that the app calls.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	public String _initialize(BA ba) { return ""; }

	/** The first n characters of s (the library's Left). */
	public String _vvv6(String s, long n) { return s.substring(0, (int) Math.max(0, Math.min(n, s.length()))); }
}
