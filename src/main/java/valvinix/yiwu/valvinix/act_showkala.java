/*
 * Shows one product's detail page and lets the user change its ordered piece and carton counts.
 * Android lifecycle callbacks forward to a process-wide BA object and to an activity-level BA that
 * is built once the first layout has a size. These raise named subs such as activity_create and
 * activity_resume, which fill a scrollable list with detail rows for the shared static _item
 * record. The two count handlers are resumable state machines: each shows a numeric input dialog,
 * suspends until it closes, checks the typed value against stock and an optional limit, updates
 * the record's remaining stock and count, then calls _addtosabad on the fourth row. Static
 * handlers reach views through mostCurrent, so they need the activity created and not paused.
 */
package valvinix.yiwu.valvinix;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class act_showkala extends Activity implements B4AActivity{
	/**
	 * Instance whose views the static subs use; set in onCreate and onResume, and cleared in
	 * onPause unless dontPause is set.
	 */
	public static act_showkala mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width; reset on every onCreate so each
	 * new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create and then cleared, so only the first creation in a process sees
	 * true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in the first onCreate and kept across instances; events and hooks
	 * are raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, null until afterFirstLayout builds it; onResume uses that null to tell a
	 * first creation from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to a paused instance that is not finishing, so the next onCreate can finish it if
     * a different instance is created.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Product record this page displays and the count handlers edit; static, so it outlives
     * activity instances.
     */
    public static mcode._adapterlistkala _item = null;
/**
 * Cached results of subExists, looked up on the first key event and reused after that.
 */
private Boolean onKeyUpSubExist = null;
private Boolean onKeySubExist = null;
public Common __c = null;
public valvinix.yiwu.valvinix.cls_top_panel _top = null;
public customlistview _clv1 = null;
public valvinix.yiwu.valvinix.b4xdialog _dialog = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _base = null;
/**
 * Fourth list row, held as a field unlike the other rows, so the count handlers can call
 * _addtosabad on it.
 */
public valvinix.yiwu.valvinix.cls_showkala4 _rec4 = null;
public dateutils _dateutils = null;
public valvinix.yiwu.valvinix.main _main = null;
public valvinix.yiwu.valvinix.act_home _act_home = null;
public valvinix.yiwu.valvinix.mcode _mcode = null;
public valvinix.yiwu.valvinix.mycode _mycode = null;
public valvinix.yiwu.valvinix.service_conection _service_conection = null;
public valvinix.yiwu.valvinix.act_sabadkharid _act_sabadkharid = null;
public valvinix.yiwu.valvinix.act_sabtfaktor _act_sabtfaktor = null;
public valvinix.yiwu.valvinix.act_rizfactorshow _act_rizfactorshow = null;
public valvinix.yiwu.valvinix.act_selpayment _act_selpayment = null;
public valvinix.yiwu.valvinix.act_camera _act_camera = null;
public valvinix.yiwu.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.yiwu.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.yiwu.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.yiwu.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
public valvinix.yiwu.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public valvinix.yiwu.valvinix.act_mysefaresh _act_mysefaresh = null;
public valvinix.yiwu.valvinix.act_newaddress _act_newaddress = null;
public valvinix.yiwu.valvinix.act_notif _act_notif = null;
public valvinix.yiwu.valvinix.act_profile _act_profile = null;
public valvinix.yiwu.valvinix.act_qavanin _act_qavanin = null;
public valvinix.yiwu.valvinix.act_regcode _act_regcode = null;
public valvinix.yiwu.valvinix.act_regmobile _act_regmobile = null;
public valvinix.yiwu.valvinix.act_regusername _act_regusername = null;
public valvinix.yiwu.valvinix.act_reptakhfifat _act_reptakhfifat = null;
public valvinix.yiwu.valvinix.act_search _act_search = null;
public valvinix.yiwu.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.yiwu.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.yiwu.valvinix.act_tamas _act_tamas = null;
public valvinix.yiwu.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.yiwu.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.yiwu.valvinix.act_update _act_update = null;
public valvinix.yiwu.valvinix.dbutils _dbutils = null;
public valvinix.yiwu.valvinix.firebasemessaging _firebasemessaging = null;
public valvinix.yiwu.valvinix.imagedownloader _imagedownloader = null;
public valvinix.yiwu.valvinix.starter _starter = null;
public valvinix.yiwu.valvinix.httputils2service _httputils2service = null;
public valvinix.yiwu.valvinix.newinst2 _newinst2 = null;

/**
 * Piece-count click handler written as a state machine: each resume call loops through states
 * until it returns, first at the dialog wait, where state 39 is the resume point, and finally at
 * -1. The states reach the page through mostCurrent rather than parent. An accepted value gives
 * the old piece count back to FldMande and takes the new one out.
 */
public static class ResumableSub_LblTedadJoz_Click extends BA.ResumableSub {
public ResumableSub_LblTedadJoz_Click(valvinix.yiwu.valvinix.act_showkala parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.act_showkala parent;
valvinix.yiwu.valvinix.b4xinputtemplate _input = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
/**
 * _a ends as the piece count written back in state 36; _b holds the stock left after the ordered
 * cartons.
 */
int _a = 0;
int _b = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The dialog is shared with the carton handler, so its title is reset before each use.
mostCurrent._dialog._title = "";
_input = new valvinix.yiwu.valvinix.b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
// Prompt text followed by the item's piece unit name.
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f " + _item.FldN_Vahed));
_input._configurefornumbers(false, false);
_rs = mostCurrent._dialog._showtemplate(_input, "OK", "", "CANCEL");
// centre the dialog vertically
mostCurrent._dialog._base.setTop((int) (Common.PerYToCurrent(50.0F, mostCurrent.activityBA) - mostCurrent._dialog._base.getHeight() / 2.0));
// Registers this object to be resumed when the dialog finishes and returns at once; the next
// resume call arrives with the response in result[0] and enters state 39.
Common.WaitFor("complete", processBA, this, _rs);
this.state = 39;
return;

case 39:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 38;
// Any response other than positive, such as CANCEL, goes to state 38 and ends with no change.
if (_result == mostCurrent._xui.DialogResponse_Positive) {
this.state = 3;
}
break;

case 3:
this.state = 4;
// The text is parsed as a double; empty or non-numeric text throws here, and any fraction is
// dropped later by the int casts.
_res = (float) Double.parseDouble(_input._text);
break;

case 4:
this.state = 37;
// Zero or negative input jumps to state 37, leaving both the count and the stock untouched.
if (_res > 0) {
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
// Values above 100 are capped, so typing 250 behaves like typing 100.
if (_res > 100) {
this.state = 9;
}
break;

case 9:
this.state = 12;
_res = 100.0F;
break;

case 12:
this.state = 13;
_a = 0;
_b = 0;
break;

case 13:
this.state = 36;
// The shared setting picks the path: text equal to 1 skips the stock check, and text equal to 0
// checks stock first.
if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) {
this.state = 15;
} else if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) {
this.state = 17;
}
break;

case 15:
this.state = 36;
_a = (int) _res;
// The carton product is added and then subtracted, so this equals FldMande + FldTedadJoz - _a: old
// pieces go back to stock and new ones come out. Example: FldMande 50, FldTedadJoz 5 and a typed 8
// give 47.
_item.FldMande = (int) (_item.FldMande + _item.FldTedadJoz + _item.FldTedadkol * _item.FldTedadKarton - _item.FldTedadkol * _item.FldTedadKarton - _a);
break;

case 17:
this.state = 18;
// Stock left for pieces after the ordered cartons; for example, FldMande 60, FldTedadkol 2 and
// FldTedadKarton 12 give 36.
_b = _item.FldMande - _item.FldTedadkol * _item.FldTedadKarton;
break;

case 18:
this.state = 35;
// The whole typed count is compared with that stock, not only its increase over the current piece
// count.
if (_b >= _res) {
this.state = 20;
} else {
this.state = 34;
}
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 32;
// FldMax is text parsed as a number; a value of 0 or less means no limit and goes to state 31.
if (Double.parseDouble(_item.FldMax) > 0) {
this.state = 23;
} else {
this.state = 31;
}
break;

case 23:
this.state = 24;
break;

case 24:
this.state = 29;
// Limit check on the carton pieces plus the typed pieces; for example, FldTedadkol 2,
// FldTedadKarton 12 and a typed 5 give 29, which is compared with FldMax.
if (_item.FldTedadkol * _item.FldTedadKarton + _res <= Double.parseDouble(_item.FldMax)) {
this.state = 26;
} else {
this.state = 28;
}
break;

case 26:
this.state = 29;
_a = (int) _res;
_item.FldMande = (int) (_item.FldMande + _item.FldTedadJoz + _item.FldTedadkol * _item.FldTedadKarton - _item.FldTedadkol * _item.FldTedadKarton - _a);
break;

case 28:
this.state = 29;
// Over the limit: shows a toast and keeps the old piece count, so the stock is not changed.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"), Common.True);
_a = (int) _item.FldTedadJoz;
break;

case 29:
this.state = 32;
break;

case 31:
this.state = 32;
_a = (int) _res;
_item.FldMande = (int) (_item.FldMande + _item.FldTedadJoz + _item.FldTedadkol * _item.FldTedadKarton - _item.FldTedadkol * _item.FldTedadKarton - _a);
break;

case 32:
this.state = 35;
break;

case 34:
this.state = 35;
// Not enough stock: shows a toast and keeps the old count.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"), Common.True);
_a = (int) _item.FldTedadJoz;
break;

case 35:
this.state = 36;
break;

case 36:
this.state = 37;
// Every path that reaches state 36 writes _a back here and then calls _addtosabad on the fourth
// row.
_item.FldTedadJoz = _a;
mostCurrent._rec4._addtosabad();
break;

case 37:
this.state = 38;
break;

case 38:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Entry for the piece-count label click: starts a new state machine at state 0 with no result,
 * which runs until the dialog wait and returns.
 */
public static void  _lbltedadjoz_click() throws Exception{
ResumableSub_LblTedadJoz_Click rsub = new ResumableSub_LblTedadJoz_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same flow as the piece-count handler, but for the carton count. Each accepted change gives the old
 * cartons back to stock and takes the typed ones out.
 */
public static class ResumableSub_LblTedadkol_Click extends BA.ResumableSub {
public ResumableSub_LblTedadkol_Click(valvinix.yiwu.valvinix.act_showkala parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.act_showkala parent;
valvinix.yiwu.valvinix.b4xinputtemplate _input = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _a = 0;
/**
 * Here _b is the stock left after both the cartons and the pieces already ordered.
 */
int _b = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._dialog._title = "";
_input = new valvinix.yiwu.valvinix.b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
// Prompt text followed by the carton unit name.
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f " + _item.FldN_Vahed_Kol));
_input._configurefornumbers(false, false);
_rs = mostCurrent._dialog._showtemplate(_input, "OK", "", "CANCEL");
// centre the dialog vertically
mostCurrent._dialog._base.setTop((int) (Common.PerYToCurrent(50.0F, mostCurrent.activityBA) - mostCurrent._dialog._base.getHeight() / 2.0));
Common.WaitFor("complete", processBA, this, _rs);
this.state = 39;
return;

case 39:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 38;
if (_result == mostCurrent._xui.DialogResponse_Positive) {
this.state = 3;
}
break;

case 3:
this.state = 4;
// Empty or non-numeric text throws here, as in the piece handler.
_res = (float) Double.parseDouble(_input._text);
break;

case 4:
this.state = 37;
if (_res > 0) {
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
// The cap of 100 applies to the number of cartons, before any multiplication by FldTedadKarton.
if (_res > 100) {
this.state = 9;
}
break;

case 9:
this.state = 12;
_res = 100.0F;
break;

case 12:
this.state = 13;
_a = 0;
_b = 0;
break;

case 13:
this.state = 36;
if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) {
this.state = 15;
} else if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) {
this.state = 17;
}
break;

case 15:
this.state = 36;
_a = (int) _res;
// Example: FldMande 100, FldTedadkol 2, FldTedadKarton 12 and a typed 3 give 100 + (2 - 3) * 12 =
// 88.
_item.FldMande = _item.FldMande + (_item.FldTedadkol - _a) * _item.FldTedadKarton;
break;

case 17:
this.state = 18;
// Example: FldMande 100 with 2 cartons of 12 and 3 pieces leaves 100 - 27 = 73.
_b = (int) (_item.FldMande - (_item.FldTedadkol * _item.FldTedadKarton + _item.FldTedadJoz));
break;

case 18:
this.state = 35;
// The cartons added to the count must fit in the stock left.
if (_b >= (_res - _item.FldTedadkol) * _item.FldTedadKarton) {
this.state = 20;
} else {
this.state = 34;
}
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 32;
// As in the piece handler, a FldMax of 0 or less skips the limit check.
if (Double.parseDouble(_item.FldMax) > 0) {
this.state = 23;
} else {
this.state = 31;
}
break;

case 23:
this.state = 24;
break;

case 24:
this.state = 29;
// Limit check for the total with the typed cartons. Example: _res 3, FldTedadKarton 12 and
// FldTedadJoz 3 give 3*12 + 3 = 39, which is compared with FldMax.
if (_res * _item.FldTedadKarton + _item.FldTedadJoz <= Double.parseDouble(_item.FldMax)) {
this.state = 26;
} else {
this.state = 28;
}
break;

case 26:
this.state = 29;
_a = (int) _res;
_item.FldMande = _item.FldMande + (_item.FldTedadkol - _a) * _item.FldTedadKarton;
break;

case 28:
this.state = 29;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a."), Common.True);
// Over the limit: shows a toast and keeps the old carton count, leaving the stock as it was.
_a = _item.FldTedadkol;
break;

case 29:
this.state = 32;
break;

case 31:
this.state = 32;
_a = (int) _res;
_item.FldMande = _item.FldMande + (_item.FldTedadkol - _a) * _item.FldTedadKarton;
break;

case 32:
this.state = 35;
break;

case 34:
this.state = 35;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"), Common.True);
_a = _item.FldTedadkol;
break;

case 35:
this.state = 36;
break;

case 36:
this.state = 37;
// Writes the resulting carton count back, then calls _addtosabad on the fourth row.
_item.FldTedadkol = _a;
mostCurrent._rec4._addtosabad();
break;

case 37:
this.state = 38;
break;

case 38:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Entry for the carton label click, started the same way as the piece handler.
 */
public static void  _lbltedadkol_click() throws Exception{
ResumableSub_LblTedadkol_Click rsub = new ResumableSub_LblTedadkol_Click(null);
rsub.resume(processBA, null);
}
/**
 * Returns the class itself; _activity_create passes it to the top panel.
 */
public static Class<?> getObject() {
		return act_showkala.class;
	}
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A registered hook may consume the key before any sub runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On newer systems the back key is posted to the handler instead of being handled
			// inside onKeyDown; any other key, or back on older systems, is raised at once.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			// A key not consumed by activity_keypress falls through to the platform default.
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
		
		@Override 
		public boolean onKeyUp(int keyCode, KeyEvent event) {
	        if(processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
	            return true;
	        if (onKeyUpSubExist == null)
	            onKeyUpSubExist = processBA.subExists("activity_keyup");
	        if (onKeyUpSubExist) {
	            // A null or true reply from activity_keyup consumes the key.
	            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
	            if (res == null || res == true) {
	                return true;
	            }
	        }
	        return super.onKeyUp(keyCode, event);
	    }
		private class HandleKeyDelayed implements Runnable {
	    	int kc;
			@Override
			public void run() {
				runDirectly(kc);
			}
			public boolean runDirectly(int keyCode) {
				// A null or true reply consumes the key, and a false reply to back finishes the
				// activity; _activity_keypress here always returns true and finishes the page
				// itself on back.
				Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				if (res == null || res == true)
					return true;
				else if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
					return true;
				}
				return false;
			}
	    }
        @Override
		public void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            // Stores the new intent so that later getIntent calls return it.
            this.setIntent(intent);
            processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    	@Override 
		public void onPause() {
			super.onPause();
            // Ignores the pause of an instance already replaced by a newer one, or of one whose
            // create never reached afterFirstLayout.
            if (_activity == null || this != mostCurrent)
                return;
            Msgbox.dismiss(true);
            if (!dontPause)
                BA.LogInfo("** Activity (act_showkala) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            else
                BA.LogInfo("** Activity (act_showkala) Pause event (activity is not paused). **");
            // Passes whether the activity is finishing as the UserClosed flag.
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
            // With dontPause set, the pause event is still raised, but the process stays marked
            // active and mostCurrent is kept.
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }

            // Only a paused instance that is not finishing is remembered, so a later onCreate can
            // finish it.
            if (!activityBA.activity.isFinishing())
                previousOne = new WeakReference<Activity>(this);
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
		}

		@Override
		public void onDestroy() {
            super.onDestroy();
            // The next onCreate then finds no previous instance to finish.
            previousOne = null;
            processBA.runHook("ondestroy", this, null); 
		}
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The sub is looked up on every focus change rather than cached.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Raises the item's event name plus _click, with the item title as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
	        try {
	            // The home button is enabled only when a handler for its click exists; reflection
	            // is used for the call, and any failure is only printed.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
                e.printStackTrace();
	        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added through addMenuItem, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar are asked, through reflection, to show in the action
                    // bar.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
                    e.printStackTrace();
				}
            }
			// Event names are lower-cased to match the registered sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // This item id is routed to activity_actionbarhomeclick, and every other item goes to the
    // platform.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
        // Each permission is reported separately; a grant result of 0 (PERMISSION_GRANTED) maps to
        // true and anything else to false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
			
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
         Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		// Runs _globals, which creates this instance's views and helpers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    public static void initializeProcessGlobals() {
        try {
            // Process globals are set up through the main class, found by reflection from the
            // package name; any failure becomes a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

@Override
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds the shared BA, loads the sub table and records
		// the screen density.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.act_showkala");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later creation finishes the remembered older instance if it is not this one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_showkala).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout has run create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The title feature must be requested before the setContentView call below.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
        // Clears the old activity BA link until afterFirstLayout builds the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also passed to startFromActivity, and it is posted here only when that call
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view is not laid out yet, so it polls again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size before create runs.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Skips an instance that was superseded while waiting for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.act_showkala");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the new instance's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.yiwu.valvinix.act_showkala", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before instance globals, and both run before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_showkala) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_showkala) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the options menu through reflection so that items added during create
				// appear.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
        
	}

	@Override
	 public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first add, and onCreateOptionsMenu reads it.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            
			// Skips a resume whose instance was paused or replaced before this ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_showkala) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}    	
    }
	@Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
        
	}

	@Override
	protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
        
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
// The top panel is set up first, and the page layout is loaded into its body rather than directly
// into the activity.
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.True,Common.True,"");
mostCurrent._top._getbody().LoadLayout("L_ShowKala",mostCurrent.activityBA);
// The activity itself is wrapped as the base view that the dialog is attached to.
mostCurrent._base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject());
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._base);
mostCurrent._top._colorbutton("Button5");
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back finishes the page, and true is returned for every key, so HandleKeyDelayed treats each key
// as consumed.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 }
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
valvinix.yiwu.valvinix.cls_showkala1 _rec1 = null;
valvinix.yiwu.valvinix.cls_showkala3 _rec3 = null;
// Runs on every resume, so the list is cleared and rebuilt from _item each time.
mcode._load_setting(mostCurrent.activityBA);
mostCurrent._clv1._clear();
_rec1 = new valvinix.yiwu.valvinix.cls_showkala1();
_rec1._initialize(mostCurrent.activityBA,_item);
// Rows go in at indexes 0, 1 and 2, and each is resized right after it is added to the height its
// class reports.
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _rec1._getpanel().getObject())),_rec1);
mostCurrent._clv1._resizeitem(0,_rec1._getheight());
_rec3 = new valvinix.yiwu.valvinix.cls_showkala3();
_rec3._initialize(mostCurrent.activityBA,_item);
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _rec3._getpanel().getObject())),_rec3);
mostCurrent._clv1._resizeitem(1,_rec3._getheight());
// _rec4 is initialized again rather than replaced, because the count handlers reach it through the
// field.
mostCurrent._rec4._initialize(mostCurrent.activityBA,_item);
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._rec4._getpanel().getObject())),mostCurrent._rec4);
mostCurrent._clv1._resizeitem(2,mostCurrent._rec4._getheight());
mostCurrent._rec4._refreshtedadkalaonlistkala();
// Comments are requested by product code through service_conection, in a call that runs after this
// sub returns.
Common.CallSubDelayed2(processBA,service_conection.getObject(),"GetComments",_item.FldC_Kala);
mostCurrent._top._refresh();
return "";
}
public static String  _btn_back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _createlistcomments() throws Exception{
int _i = 0;
valvinix.yiwu.valvinix.cls_showkala2 _rec2 = null;
valvinix.yiwu.valvinix.cls_showkala5 _rec5 = null;
{
// With no comments, limit2 is -1 and the loop is skipped, so only the closing row is added below.
final int limit2 = mcode._listcomments.getSize()-1;
_i = 0 ;
for (;_i <= limit2 ;_i = _i + 1 ) {
_rec2 = new valvinix.yiwu.valvinix.cls_showkala2();
_rec2._initialize(mostCurrent.activityBA,(valvinix.yiwu.valvinix.mcode._adapterlistcomments)(mcode._listcomments.Get(_i)));
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _rec2._getpanel().getObject())),_rec2);
// _getsize()-1 is the index of the row just added, after the three fixed rows and any earlier
// comment rows.
mostCurrent._clv1._resizeitem(mostCurrent._clv1._getsize()-1,_rec2._getheight());
 }
};
// The closing row always comes after all comment rows.
_rec5 = new valvinix.yiwu.valvinix.cls_showkala5();
_rec5._initialize(mostCurrent.activityBA);
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _rec5._getpanel().getObject())),_rec5);
mostCurrent._clv1._resizeitem(mostCurrent._clv1._getsize()-1,_rec5._getheight());
return "";
}
public static String  _globals() throws Exception{
// Runs through initializeGlobals for each new instance, so the views and helpers are fresh for
// each activity.
mostCurrent._top = new valvinix.yiwu.valvinix.cls_top_panel();
mostCurrent._clv1 = new customlistview();
mostCurrent._dialog = new valvinix.yiwu.valvinix.b4xdialog();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._base = new B4XViewWrapper();
mostCurrent._rec4 = new valvinix.yiwu.valvinix.cls_showkala4();
return "";
}
public static String  _process_globals() throws Exception{
// Process-level, so it survives activity recreation, unlike the fields set in _globals.
_item = new valvinix.yiwu.valvinix.mcode._adapterlistkala();
return "";
}
public static String  _refresh() throws Exception{
// Refreshes only the top panel, not the list rows.
mostCurrent._top._refresh();
return "";
}
public static void  _complete(int _result) throws Exception{
}
}
