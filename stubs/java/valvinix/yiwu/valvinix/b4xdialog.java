// Stand-in for the XUI Views library's B4XDialog class module, which B4A compiles into the app's
// package: shows a b4xinputtemplate with its buttons (layout names btnOK, btnNo, btnCancel) in a panel
// over the parent view, behind a cover that blocks the views below. A button press removes it, copies
// the typed text into the template's _text and completes the returned ResumableSubWrapper: "complete"
// is raised with the wrapper as sender and the response (-1 positive, -2 negative, -3 cancel).
package valvinix.yiwu.valvinix;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LayoutLoader;

public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * _title is kept but never shown in this stub, unlike B4XDialog, which shows a Title that is
	 * set as a title bar above the template.
	 */
	public String _title = "";
	public B4XViewWrapper _base = new B4XViewWrapper();
	private BA callerBA;
	private B4XViewWrapper parent;

	public String _initialize(BA _ba, B4XViewWrapper parent) {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.b4xdialog");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		callerBA = _ba;
		this.parent = parent;
		return "";
	}

	public Common.ResumableSubWrapper _showtemplate(Object template, String yes, String no, String cancel) {
		final b4xinputtemplate t = (b4xinputtemplate) template;
		final ViewGroup root = (ViewGroup) parent.getObject();
		final EditText field = (EditText) t._textfield1.getObject();
		final Common.ResumableSubWrapper rs = new Common.ResumableSubWrapper();
		Context ctx = root.getContext();
		final BALayout cover = new BALayout(ctx);
		cover.setClickable(true);
		cover.setBackgroundColor(0x80000000);
		int pw = parent.getWidth(), ph = parent.getHeight();
		root.addView(cover, new BALayout.LayoutParams(0, 0, pw, ph));
		int w = t._mbase.getWidth(), th = t._mbase.getHeight(), bh = Common.DipToCurrent(50);
		BALayout base = new BALayout(ctx);
		base.setBackgroundColor(Color.WHITE);
		base.addView(t._mbase.getObject(), new BALayout.LayoutParams(0, 0, w, th));
		String[] texts = {cancel, no, yes};
		String[] names = {"btnCancel", "btnNo", "btnOK"};
		int[] codes = {Common.DialogResponse.CANCEL, Common.DialogResponse.NEGATIVE, Common.DialogResponse.POSITIVE};
		int n = (yes.isEmpty() ? 0 : 1) + (no.isEmpty() ? 0 : 1) + (cancel.isEmpty() ? 0 : 1), x = 0;
		for (int i = 0; i < 3; i++) {
			if (texts[i].isEmpty())
				continue;
			final int code = codes[i];
			final Button b = new Button(ctx);
			b.setText(texts[i]);
			LayoutLoader.setName(b, names[i]);
			base.addView(b, new BALayout.LayoutParams(x, th, w / n, bh));
			x += w / n;
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					t._text = field.getText().toString();
					root.removeView(cover);
					rs.completed = true;
					callerBA.raiseEvent(rs, "complete", code);
				}
			});
			if (code == Common.DialogResponse.POSITIVE) {
				b.setEnabled(t.isValid(field.getText().toString()));
				field.addTextChangedListener(new TextWatcher() {
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					public void afterTextChanged(Editable s) {
						b.setEnabled(t.isValid(s.toString()));
					}
				});
			}
		}
		cover.addView(base, new BALayout.LayoutParams((pw - w) / 2, (ph - th - bh) / 2, w, th + bh));
		_base = new B4XViewWrapper();
		_base.setObject(base);
		return rs;
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
