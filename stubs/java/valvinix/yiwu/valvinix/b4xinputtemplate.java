// Stand-in for the XUI Views library's B4XInputTemplate class module, which B4A compiles into the app's
// package: a panel with a title label and an EditText (layout names lblTitle and TextField1), shown by
// b4xdialog; _text holds the typed text once the dialog has closed.
package valvinix.yiwu.valvinix;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LayoutLoader;

public class b4xinputtemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public B4XViewWrapper _mbase = new B4XViewWrapper();
	public B4XViewWrapper _lbltitle = new B4XViewWrapper();
	public B4XViewWrapper _textfield1 = new B4XViewWrapper();
	public String _text = "";
	private boolean numbers, decimals, negatives;

	public String _initialize(BA _ba) {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.b4xinputtemplate");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		Context ctx = ba.context;
		int w = Common.DipToCurrent(280), m = Common.DipToCurrent(10);
		BALayout base = new BALayout(ctx);
		base.setLayoutParams(new BALayout.LayoutParams(0, 0, w, Common.DipToCurrent(110)));
		TextView title = new TextView(ctx);
		base.addView(title, new BALayout.LayoutParams(m, m / 2, w - 2 * m, Common.DipToCurrent(40)));
		EditText field = new EditText(ctx);
		field.setSingleLine(true);
		base.addView(field, new BALayout.LayoutParams(m, Common.DipToCurrent(50), w - 2 * m, Common.DipToCurrent(50)));
		LayoutLoader.setName(title, "lblTitle");
		LayoutLoader.setName(field, "TextField1");
		_mbase.setObject(base);
		_lbltitle.setObject(title);
		_textfield1.setObject(field);
		return "";
	}

	/** Numeric input; decimals and negative numbers only when allowed. */
	public String _configurefornumbers(boolean allowDecimals, boolean allowNegative) {
		numbers = true;
		decimals = allowDecimals;
		negatives = allowNegative;
		((EditText) _textfield1.getObject()).setInputType(InputType.TYPE_CLASS_NUMBER
				| (allowDecimals ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0)
				| (allowNegative ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
		return "";
	}

	/** Whether the dialog may accept the text (its OK button is enabled only then). */
	boolean isValid(String s) {
		return !numbers || s.matches((negatives ? "-?" : "") + (decimals ? "(\\d+\\.?\\d*|\\.\\d+)" : "\\d+"));
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
