/*
 * Shows a searchable, filterable list of goods for one product group and lets the user set carton
 * and loose counts for each item. The static _group picks the group. _search_sw turns the three
 * switches, the search box and the WTypeApk setting into a SELECT on TblKala, _loadlistkala fills
 * mcode._listkala from the cursor, and the hlv_* callbacks draw each entry through a
 * cls_reclistkaladefault holder. Typing restarts a 1500 ms timer, so a search runs only after the
 * user pauses. Tedadkol and TedadJoz ask for a number in a dialog, check it against stock and
 * FldMax, and write it back to the item and the cart, while lblBarcode_Click gets the camera
 * permission before a scan. The rest runs the Android lifecycle for the B4A runtime: processBA
 * lives for the process, activityBA is rebuilt per instance once the first layout has a size, and
 * mostCurrent points at the instance that events reach.
 */
package valvinix.yiwu.valvinix;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;

import ir.aghajari.radius.Radius;

import java.lang.ref.WeakReference;

public class act_listkaladefault extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set, so static subs
	 * reach the visible instance's views through it; it is null between a real pause and the next
	 * resume.
	 */
	public static act_listkaladefault mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero width; it keeps the polling runnable
	 * from starting the create sequence a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process, where it is passed as the
	 * first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once, when still null, and kept across instances; it raises this class's subs and
	 * holds the paused flag.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA tied to the layout; it stays null until afterFirstLayout, and onResume uses
	 * that to tell a first create from a return.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Cached on the first key press so subExists runs once per instance; null means not yet
	 * checked.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to a paused instance that was not finishing; a later onCreate finishes it so only
     * one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the paused flag and mostCurrent
     * unchanged.
     */
    public static boolean dontPause;

public static RuntimePermissions _rp = null;
/**
 * Static group record shared by all instances: FldN_S_GroohKala titles the top panel, the FldC_M
 * and FldC_S codes filter the query, and an FldId of -1 or -2 turns on a switch on resume.
 */
public static mcode._adapterlistgroohkala _group = null;
/**
 * Debounce timer for the search box; each tick runs one search and stops the timer.
 */
public static Timer _tmr = null;
public static String _str_sort = "";
public b4a.example.dateutils _dateutils = null;
public ice.zxing.b4aZXingLib _zx = null;
public valvinix.yiwu.valvinix.cls_top_panel _top = null;
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public valvinix.yiwu.valvinix.httpjob _jobinternet = null;
public anywheresoftware.b4a.objects.collections.List _listgoroohkala = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtgift1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _txttakhfif = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtmojod = null;
public anywheresoftware.b4a.objects.SwitchWrapper _swmojod = null;
public anywheresoftware.b4a.objects.SwitchWrapper _swtakhfif = null;
public anywheresoftware.b4a.objects.SwitchWrapper _swgift = null;
public valvinix.yiwu.valvinix.b4xdialog _dialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
/**
 * Replaced on every create and bind of a row holder, so at any moment it refers to the holder
 * touched last; Tedadkol and TedadJoz pass the edited item through it.
 */
public valvinix.yiwu.valvinix.cls_reclistkaladefault _rec = null;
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
public valvinix.yiwu.valvinix.act_showkala _act_showkala = null;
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
 * Each case is one step. WaitFor followed by return suspends the sub, and the runtime calls resume
 * again with the permission name in result[0] and the grant flag in result[1].
 */
public static class ResumableSub_lblBarcode_Click extends BA.ResumableSub {
public ResumableSub_lblBarcode_Click(valvinix.yiwu.valvinix.act_listkaladefault parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.act_listkaladefault parent;
boolean _result = false;
String _permission = "";

@Override
public void resume(anywheresoftware.b4a.BA processBA, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Starts true, so a permission already held skips the request and goes straight to the scan in
// state 7.
_result = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(_rp.Check("android.permission.CAMERA"))) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
_rp.CheckAndRequest(act_listkaladefault.processBA, "android.permission.CAMERA");
// CheckAndRequest shows the system prompt, and onRequestPermissionsResult raises
// activity_permissionresult, which this WaitFor catches; state is set to 8 before returning so the
// next resume reads the answer.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", act_listkaladefault.processBA, this, null);
this.state = 8;
return;
case 8:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 4:
this.state = 7;
if (!_result) {
this.state = 6;
}
if (true) break;

case 6:
// permission denied: end without scanning
this.state = 7;
return;

case 7:
this.state = -1;
// The scanner settings are static, so they outlive _zx; they are set again before every scan.
mostCurrent._zx.isportrait = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._zx.displayOrientation = (int) (90);
mostCurrent._zx.useFrontCam = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._zx.timeoutDuration = (int) (3000);
mostCurrent._zx.islasteruptodown = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._zx.theViewFinderXfactor = 0.9;
mostCurrent._zx.theViewFinderYfactor = 0.6;
mostCurrent._zx.theFrameColor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
mostCurrent._zx.theLaserColor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
mostCurrent._zx.theMaskColor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
mostCurrent._zx.theResultColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
mostCurrent._zx.theResultPointColor = anywheresoftware.b4a.keywords.Common.Colors.Red;
mostCurrent._zx.theTopPromptMessage = "";
mostCurrent._zx.theTopPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._zx.topPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
mostCurrent._zx.topPromptDistanceFromTop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
mostCurrent._zx.textSkewnessTop = 0f;
mostCurrent._zx.theBottomPromptMessage = "";
mostCurrent._zx.theBottomPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._zx.bottomPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
mostCurrent._zx.bottomPromptDistanceFromBottom = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._zx.textSkewnessBottom = 0f;
mostCurrent._zx.mustBeep = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._zx.mustVibrate = anywheresoftware.b4a.keywords.Common.True;
// Starts the scanner with myzx as the event prefix.
mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myzx");
if (true) break;
}
}
}
}

/**
 * Runs as a resumable sub: each return after WaitFor suspends it, and the next resume call
 * re-enters at the saved state. Asks for a count in FldN_Vahed_Kol units. Cancel, or a value of 0
 * or less, changes nothing. Otherwise the value is capped at 100, then taken as is when
 * mcode._forooshbishazmojoodi is "1" and checked against stock and FldMax when it is "0". The
 * outcome is then written to FldTedadkol and handed to _rec._addtosabadbylbltedad.
 */
public static class ResumableSub_Tedadkol extends BA.ResumableSub {
public ResumableSub_Tedadkol(valvinix.yiwu.valvinix.act_listkaladefault parent,valvinix.yiwu.valvinix.mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
valvinix.yiwu.valvinix.act_listkaladefault parent;
valvinix.yiwu.valvinix.mcode._adapterlistkala _item;
valvinix.yiwu.valvinix.b4xinputtemplate _input = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _a = 0;
int _b = 0;

@Override
public void resume(anywheresoftware.b4a.BA processBA, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Empty title, so only the label set below names what is being counted.
parent.mostCurrent._dialog._title = "";
_input = new valvinix.yiwu.valvinix.b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
// The label is a fixed caption followed by FldN_Vahed_Kol.
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f "+_item.FldN_Vahed_Kol));
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// Centres the dialog vertically: half the activity height minus half the dialog height. With a
// 2000 px activity and a 600 px dialog, top = 1000 - 300 = 700.
parent.mostCurrent._dialog._base.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-parent.mostCurrent._dialog._base.getHeight()/(double)2)));
// Suspends until the dialog's ResumableSubWrapper completes; result[0] then holds the response of
// the pressed button.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", act_listkaladefault.processBA, this, _rs);
this.state = 39;
return;
case 39:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 38;
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
// The text is parsed as a double and narrowed to float, and later to int when stored, so 2.7 ends
// up as 2.
_res = (float) (Double.parseDouble(_input._text));
if (true) break;

case 4:
this.state = 37;
if (_res>0) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (_res>100) { 
this.state = 9;
}
if (true) break;

case 9:
this.state = 12;
_res = (float) (100);
 if (true) break;

case 12:
this.state = 13;
// _a holds the count to store and _b the free stock, both reset to 0. When _forooshbishazmojoodi
// is neither "1" nor "0", no branch runs and state 36 stores this 0 as FldTedadkol.
_a = (int) (0);
_b = (int) (0);
if (true) break;

case 13:
this.state = 36;
if (parent.mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
this.state = 15;
}else if(parent.mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
this.state = 17;
}if (true) break;

case 15:
this.state = 36;
_a = (int) (_res);
// The old cartons go back to stock and the new ones are taken out. With FldTedadkol 1,
// FldTedadKarton 12 and _a 3, stock falls by 24.
_item.FldMande = (int) (_item.FldMande+(_item.FldTedadkol-_a)*_item.FldTedadKarton);
 if (true) break;

case 17:
this.state = 18;
// Free stock is what remains after the units already chosen. FldMande 50, FldTedadkol 2,
// FldTedadKarton 12, FldTedadJoz 5 gives 50 - 29 = 21. Since 21 >= 12, a count of 3 (one carton
// more) goes on to state 20.
_b = (int) (_item.FldMande-((_item.FldTedadkol*_item.FldTedadKarton)+_item.FldTedadJoz));
if (true) break;

case 18:
this.state = 35;
// The extra units needed are the change in cartons times the units per carton. Lowering the count
// gives a negative need, which passes whenever _b is not below it.
if (_b>=(_res-_item.FldTedadkol)*_item.FldTedadKarton) { 
this.state = 20;
}else {
this.state = 34;
}if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 32;
// FldMax is parsed on each check; a value of 0 or less means no cap and goes to state 31.
if (Double.parseDouble(_item.FldMax)>0) { 
this.state = 23;
}else {
this.state = 31;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 29;
// Tests the typed count of cartons. With FldMax 40, _res 3 and the numbers above, (3*12)+5 = 41
// > 40, so the toast is shown.
if (((_res*_item.FldTedadKarton)+_item.FldTedadJoz<=Double.parseDouble(_item.FldMax))) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
// Same stock update as in state 15, applied only once the cap test has passed.
_a = (int) (_res);
_item.FldMande = (int) (_item.FldMande+(_item.FldTedadkol-_a)*_item.FldTedadKarton);
 if (true) break;

case 28:
this.state = 29;
// After this toast, and after the one in case 34, the previous carton count is kept.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
_a = _item.FldTedadkol;
 if (true) break;

case 29:
this.state = 32;
 if (true) break;

case 31:
this.state = 32;
// No cap applies, so the stock check alone has decided.
_a = (int) (_res);
_item.FldMande = (int) (_item.FldMande+(_item.FldTedadkol-_a)*_item.FldTedadKarton);
 if (true) break;

case 32:
this.state = 35;
 if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
_a = _item.FldTedadkol;
 if (true) break;

case 35:
this.state = 36;
 if (true) break;

case 36:
this.state = 37;
// Stores the new count, or the old one after a refusal, then asks the last bound row holder to
// update the cart and redraws the whole list.
_item.FldTedadkol = _a;
parent.mostCurrent._rec._addtosabadbylbltedad(_item);
parent.mostCurrent._hlv.notifyDataSetChanged();
 if (true) break;

case 37:
this.state = 38;
 if (true) break;

case 38:
this.state = -1;
if (true) return ;
}
}
}
}

/**
 * Same dialog flow as ResumableSub_Tedadkol, but for the loose count FldTedadJoz, compared unit by
 * unit instead of by carton.
 */
public static class ResumableSub_TedadJoz extends BA.ResumableSub {
public ResumableSub_TedadJoz(valvinix.yiwu.valvinix.act_listkaladefault parent,valvinix.yiwu.valvinix.mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
valvinix.yiwu.valvinix.act_listkaladefault parent;
valvinix.yiwu.valvinix.mcode._adapterlistkala _item;
valvinix.yiwu.valvinix.b4xinputtemplate _input = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _a = 0;
int _b = 0;

@Override
public void resume(anywheresoftware.b4a.BA processBA, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._dialog._title = "";
_input = new valvinix.yiwu.valvinix.b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
// The caption here ends with FldN_Vahed instead of the carton unit.
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f "+_item.FldN_Vahed));
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
parent.mostCurrent._dialog._base.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-parent.mostCurrent._dialog._base.getHeight()/(double)2)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", act_listkaladefault.processBA, this, _rs);
this.state = 39;
return;
case 39:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 38;
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
_res = (float) (Double.parseDouble(_input._text));
if (true) break;

case 4:
this.state = 37;
if (_res>0) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (_res>100) { 
this.state = 9;
}
if (true) break;

case 9:
this.state = 12;
_res = (float) (100);
 if (true) break;

case 12:
this.state = 13;
_a = (int) (0);
_b = (int) (0);
if (true) break;

case 13:
this.state = 36;
if (parent.mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
this.state = 15;
}else if(parent.mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
this.state = 17;
}if (true) break;

case 15:
this.state = 36;
_a = (int) (_res);
// The carton terms cancel, so stock changes by the old loose count minus the new one: FldMande 30,
// FldTedadJoz 4 and _a 10 give 24.
_item.FldMande = (int) ((_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-_a));
 if (true) break;

case 17:
this.state = 18;
// Free stock subtracts only the cartons already chosen, not the old loose units: FldMande 50,
// FldTedadkol 2 and FldTedadKarton 12 give 26, so any count up to 26 passes state 18.
_b = (int) (_item.FldMande-(_item.FldTedadkol*_item.FldTedadKarton));
if (true) break;

case 18:
this.state = 35;
if (_b>=_res) { 
this.state = 20;
}else {
this.state = 34;
}if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 32;
if (Double.parseDouble(_item.FldMax)>0) { 
this.state = 23;
}else {
this.state = 31;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 29;
// The cap covers the cartons in units plus the new loose count. With 2 cartons of 12 and FldMax
// 40, a count of 20 gives 44 and is refused, while 16 gives exactly 40 and passes.
if (((_item.FldTedadkol*_item.FldTedadKarton)+_res<=Double.parseDouble(_item.FldMax))) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_a = (int) (_res);
_item.FldMande = (int) ((_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-_a));
 if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
_a = (int) (_item.FldTedadJoz);
 if (true) break;

case 29:
this.state = 32;
 if (true) break;

case 31:
this.state = 32;
_a = (int) (_res);
_item.FldMande = (int) ((_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-_a));
 if (true) break;

case 32:
this.state = 35;
 if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
// On a stock refusal, as on a FldMax refusal (case 28), the previous loose count is kept.
_a = (int) (_item.FldTedadJoz);
 if (true) break;

case 35:
this.state = 36;
 if (true) break;

case 36:
this.state = 37;
// Stores the new or kept loose count before the cart update reads the item.
_item.FldTedadJoz = _a;
parent.mostCurrent._rec._addtosabadbylbltedad(_item);
parent.mostCurrent._hlv.notifyDataSetChanged();
 if (true) break;

case 37:
this.state = 38;
 if (true) break;

case 38:
this.state = -1;
if (true) return ;
}
}
}
}
@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Marked current first, so the layout runnable and the static subs find this instance.
        mostCurrent = this;
		// The first instance in the process builds processBA and loads its sub table, and the
		// device density is set once for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.act_listkaladefault");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later instance finishes the paused one held in previousOne, unless it is this same
			// object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_listkaladefault).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature before setContentView, which follows.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Cleared so nothing reaches an old activity BA until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, polling for the layout starts 5 ms later; otherwise
        // this call posts nothing.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a width, then fixes the layout params to the
	 * measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over during the wait; this one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.act_listkaladefault");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids are counted from 0 again for this instance's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.yiwu.valvinix.act_listkaladefault", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then this instance's _globals, then
        // activity_create with isFirst, which uses the objects the globals created.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_listkaladefault) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, this one stops before raising
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_listkaladefault) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection, only on API 11 and up; any failure is
        // printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items collected here become real menu entries in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		
		// Returning false shows no menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry raises its event name in lower case plus _click, with the item title as
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id raises activity_actionbarhomeclick and consumes the event; any other item goes to
    // the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
 }
 @Override
 public void onWindowFocusChanged(boolean hasFocus){
       super.onWindowFocusChanged(hasFocus);
       // Raised only when such a sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
public static Class<?> getObject() {
		return act_listkaladefault.class;
	}
	@Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
            if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
                return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and up, back is handled after a post while onKeyDown reports it consumed at
		// once; other keys are handled inline and go to the system when the sub returns false.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true return from activity_keypress consumes the key; false finishes the
			// activity on back and leaves other keys to the system.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
            if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule for key-up: null or true consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause before afterFirstLayout has built _activity.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_listkaladefault) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_listkaladefault) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // The paused flag and mostCurrent are cleared only on a real pause.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance is no longer a candidate for onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is raised from a posted message, after the rest of onResume has run.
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
		public void run() {
			// Dropped if another instance became current, or this one was collected before the
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_listkaladefault) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; hooks then get only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
for (int i = 0;i < permissions.length;i++) {
// One activity_permissionresult per permission, with the flag true when the grant result is
// PERMISSION_GRANTED (0).
Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
}
    
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static void initializeProcessGlobals() {
             try {
                // main's initializeProcessGlobals is called by reflection through the package
                // name, and any failure is rethrown as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
// Raises tmr_tick every 1500 ms once a text change enables it.
_tmr.Initialize(processBA,"tmr",(long) (1500));
// The shared list is emptied, so the item count stays 0 until the first search fills it.
mostCurrent._mcode._listkala.Initialize();
mostCurrent._mcode._listkala.Clear();
mostCurrent._jobinternet._initialize(processBA,"jobInternet",act_listkaladefault.getObject());
// The top panel takes the group name as its title.
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,act_listkaladefault.getObject(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,_group.FldN_S_GroohKala);
// Builds a vertical list whose rows come from the hlv_* subs below.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
// The list layout loads into the top panel's body.
mostCurrent._top._getbody().LoadLayout("L_ListKala",mostCurrent.activityBA);
mostCurrent._listgoroohkala.Initialize();
mostCurrent._listgoroohkala.Clear();
// The recycler fills the panel at the panel's current size.
mostCurrent._pnl_hlv.AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
mostCurrent._hlv.Show();
mostCurrent._pnltop.setColor(mostCurrent._mcode._s.TopPanelBackColor);
Radius _radius1 = new Radius();
_radius1.Initialize(mostCurrent._pnlsearch.getObject(),processBA);
// A radius of half the height rounds the ends fully: a 60 px search panel gets 30 px corners.
_radius1.setRadius((int) (mostCurrent._pnlsearch.getHeight()/(double)2));
_radius1.setStrokeColor(mostCurrent._mcode._s.TopPanelBackColor);
_radius1.setStrokeEnabledColor(mostCurrent._mcode._s.TopPanelBackColor);
_radius1.setStrokeWidth(3);
_radius1.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_radius1.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_radius1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_radius1.Start();
// The dialog is anchored on the activity's own view, so it covers the whole screen.
mostCurrent._base = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._activity.getObject()));
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._base);
mostCurrent._mycode._textboxbackcolorwhite(mostCurrent.activityBA,mostCurrent._txtsearch);
mostCurrent._mcode._page = "Kala";
mostCurrent._top._colorbutton("Button5");
// Runs the first query with the default switches and an empty search box.
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Set again on resume, so that the rows' Refresh reaches this screen after another screen set the page.
mostCurrent._mcode._page = "Kala";
// FldId "-1" checks the gift switch and "-2" the discount switch; other ids leave both as they
// are.
switch (BA.switchObjectToInt(_group.FldId,BA.NumberToString(-1),BA.NumberToString(-2))) {
case 0:
mostCurrent._swgift.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break;
case 1:
mostCurrent._swtakhfif.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
mostCurrent._top._refresh();
// The list is reloaded and retitled only when mcode._dastebandireset is set; otherwise the earlier
// rows stay.
if (mostCurrent._mcode._dastebandireset==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._top._refreshtitle(_group.FldN_S_GroohKala);
_search_sw(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// target of the Wait For in lblBarcode_Click; nothing to do here
}
public static void  _complete(int _result) throws Exception{
// target of the Wait For in TedadJoz and Tedadkol; nothing to do here
}
public static String  _createlistview() throws Exception{
// Back to the top, then a redraw. The progress dialog from _search_sw is hidden here, and a toast
// shows the row count.
mostCurrent._hlv.ScrollToPosition((int) (0));
mostCurrent._hlv.notifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u06a9\u0627\u0644\u0627: "+BA.NumberToString(mostCurrent._mcode._listkala.getSize())),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _globals() throws Exception{
act_listkaladefault.mostCurrent._zx = new ice.zxing.b4aZXingLib();
_str_sort = " ORDER BY CAST(FldPorForoosh AS int) DESC";
mostCurrent._top = new valvinix.yiwu.valvinix.cls_top_panel();
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._jobinternet = new valvinix.yiwu.valvinix.httpjob();
mostCurrent._listgoroohkala = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtgift1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txttakhfif = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtmojod = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._swmojod = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._swtakhfif = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._swgift = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._dialog = new valvinix.yiwu.valvinix.b4xdialog();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._base = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rec = new valvinix.yiwu.valvinix.cls_reclistkaladefault();
return "";
}
public static int  _hlv_getitemcount() throws Exception{
// The row count comes from the shared mcode._listkala, not from _listgoroohkala.
return mostCurrent._mcode._listkala.getSize();
}
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,int _Position) throws Exception{
// Reads back the holder stored in the panel's tag by hlv_oncreateviewholder, fills it with the
// entry at this position and sizes the row to the holder's height.
mostCurrent._rec = (valvinix.yiwu.valvinix.cls_reclistkaladefault)(_vh.getTag());
mostCurrent._rec._show_data((valvinix.yiwu.valvinix.mcode._adapterlistkala)(mostCurrent._mcode._listkala.Get(_Position)));
_vh.setHeight(mostCurrent._rec._getheight());
return "";
}
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,int _ViewType) throws Exception{
// Each new row panel gets its own holder, added at the holder's size and stored in the tag for
// reuse on later binds.
mostCurrent._rec = new valvinix.yiwu.valvinix.cls_reclistkaladefault();
mostCurrent._rec._initialize(mostCurrent.activityBA,act_listkaladefault.getObject());
_vh.AddView((android.view.View)(mostCurrent._rec._getpanel().getObject()),(int) (0),(int) (0),mostCurrent._rec._getwidth(),mostCurrent._rec._getheight());
_vh.setTag((Object)(mostCurrent._rec));
return "";
}
public static String  _jobdone(valvinix.yiwu.valvinix.httpjob _job) throws Exception{
String _s = "";
// The progress dialog is hidden whether the job succeeded or not.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_s = _job._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("138338564",_s,0);
// A body of exactly "No Result" shows a toast instead of being parsed.
if ((_s).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0632\u06cc\u0631 \u06af\u0631\u0648\u0647\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_loadgetgorookala(_s);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("138338571",_job._errormessage,0);
 };
// The job is released on both paths.
mostCurrent._jobinternet._release();
return "";
}
public static void  _lblbarcode_click() throws Exception{
// Starts the permission check and scan; this call returns at the first suspension.
ResumableSub_lblBarcode_Click rsub = new ResumableSub_lblBarcode_Click(null);
rsub.resume(processBA, null);
}
public static String  _loadgetgorookala(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.List _data = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
valvinix.yiwu.valvinix.mcode._adapterlistgroohkala _a = null;
int _i = 0;
_data = new anywheresoftware.b4a.objects.collections.List();
_map = new anywheresoftware.b4a.objects.collections.Map();
_a = new valvinix.yiwu.valvinix.mcode._adapterlistgroohkala();
// Cleared before parsing, so old groups never mix with new ones.
mostCurrent._listgoroohkala.Clear();
mostCurrent._mcode._json.Initialize(_json.trim());
// The top level must be a JSON array of objects, and each object becomes one group record.
_data = mostCurrent._mcode._json.NextArray();
{
final int step8 = 1;
// limit is size - 1, so an empty array runs no iterations.
final int limit8 = (int) (_data.getSize()-1);
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8))) {
// A new record per row; reusing one object would make every entry the same.
_a = new valvinix.yiwu.valvinix.mcode._adapterlistgroohkala();
_map.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_data.Get(_i)));
_a.FldId /*String*/  = BA.ObjectToString(_map.Get((Object)("FldId")));
_a.FldC_M_GroohKala /*String*/  = BA.ObjectToString(_map.Get((Object)("FldC_M_GroohKala")));
_a.FldC_S_GroohKala /*String*/  = BA.ObjectToString(_map.Get((Object)("FldC_S_GroohKala")));
_a.FldN_S_GroohKala /*String*/  = BA.ObjectToString(_map.Get((Object)("FldN_S_GroohKala")));
_a.FldLink /*String*/  = BA.ObjectToString(_map.Get((Object)("FldLink")));
mostCurrent._listgoroohkala.Add((Object)(_a));
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("138404113",BA.NumberToString(mostCurrent._listgoroohkala.getSize()),0);
// Redraws the list view, whose count still comes from mcode._listkala.
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
public static String  _loadlistkala(String _sql) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
valvinix.yiwu.valvinix.mcode._adapterlistkala _a = null;
int _i = 0;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// mcode._result runs the query and returns a cursor over its rows.
_cursor1 = mostCurrent._mcode._result(mostCurrent.activityBA,_sql);
_a = new valvinix.yiwu.valvinix.mcode._adapterlistkala();
mostCurrent._mcode._listkala.Clear();
{
final int step8 = 1;
// An empty result gives a limit of -1 and no rows.
final int limit8 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8))) {
_a = new valvinix.yiwu.valvinix.mcode._adapterlistkala();
_cursor1.setPosition(_i);
_a.FldC_Kala /*String*/  = _cursor1.GetString("fldC_Kala");
_a.FldN_Kala /*String*/  = _cursor1.GetString("fldN_Kala");
_a.FldACode_C /*String*/  = _cursor1.GetString("fldACode_C");
_a.FldN_Vahed_Kol /*String*/  = _cursor1.GetString("fldN_Vahed_Kol");
_a.FldN_Vahed /*String*/  = _cursor1.GetString("fldN_Vahed");
// Numeric columns are read as strings, parsed as double and truncated, so "12.0" gives 12.
_a.FldMande /*int*/  = (int) (Double.parseDouble(_cursor1.GetString("fldMande")));
_a.FldTedadKarton /*int*/  = (int) (Double.parseDouble(_cursor1.GetString("fldTedadKarton")));
// mcode._feetip picks the price column. "0" keeps fldFee and fldFeeBadAzTakhfif, "1" takes fldFee,
// "2" takes fldFeeBadAzTakhfif as the price, and "3" to "10" take fldTipFee3 to fldTipFee10; from
// "1" on, FldFeeBadAzTakhfif becomes "0". Any other value sets neither field.
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0:
_a.FldFee /*String*/  = _cursor1.GetString("fldFee");
_a.FldFeeBadAzTakhfif /*String*/  = _cursor1.GetString("fldFeeBadAzTakhfif");
 break;
case 1:
_a.FldFee /*String*/  = _cursor1.GetString("fldFee");
_a.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 2:
_a.FldFee /*String*/  = _cursor1.GetString("fldFeeBadAzTakhfif");
_a.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 3:
_a.FldFee /*String*/  = _cursor1.GetString("fldTipFee3");
_a.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 4:
_a.FldFee /*String*/  = _cursor1.GetString("fldTipFee4");
_a.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 5:
_a.FldFee /*String*/  = _cursor1.GetString("fldTipFee5");
_a.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 6:
_a.FldFee /*String*/  = _cursor1.GetString("fldTipFee6");
_a.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 7:
_a.FldFee /*String*/  = _cursor1.GetString("fldTipFee7");
_a.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 8:
_a.FldFee /*String*/  = _cursor1.GetString("fldTipFee8");
_a.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 9:
_a.FldFee /*String*/  = _cursor1.GetString("fldTipFee9");
_a.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 10:
_a.FldFee /*String*/  = _cursor1.GetString("fldTipFee10");
_a.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
}
;
_a.FldTozihat /*String*/  = mostCurrent._mycode._is_null(mostCurrent.activityBA,_cursor1.GetString("fldTozihat"));
_a.FldShow /*String*/  = _cursor1.GetString("fldShow");
_a.FldLink /*String*/  = _cursor1.GetString("fldLink");
// FldLink1 is the part of fldLink before the first comma, or the whole value when it has no comma.
_a.FldLink1 /*String*/  = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_cursor1.GetString("fldLink"))[(int) (0)];
_a.FldMin /*String*/  = _cursor1.GetString("fldMin");
_a.FldMax /*String*/  = _cursor1.GetString("fldMax");
_a.FldDate /*String*/  = _cursor1.GetString("fldDate");
_a.Eshan /*String*/  = _cursor1.GetString("eshan");
_a.Takhfif1 /*String*/  = _cursor1.GetString("takhfif1");
_a.Takhfif2 /*String*/  = _cursor1.GetString("takhfif2");
_a.Takhfif3 /*String*/  = _cursor1.GetString("takhfif3");
_a.Takhfif4 /*String*/  = _cursor1.GetString("takhfif4");
_a.Takhfif5 /*String*/  = _cursor1.GetString("takhfif5");
_a.Esh_C_Kala /*String*/  = _cursor1.GetString("fldEsh_C_Kala");
_a.Esh_N_Kala /*String*/  = _cursor1.GetString("fldEsh_N_Kala");
_a.FldFeeCall /*String*/  = _cursor1.GetString("fldFeeCall");
_a.FldPorForoosh /*int*/  = (int) (Double.parseDouble(_cursor1.GetString("fldPorForoosh")));
// Rows are kept unless _forooshbishazmojoodi is "0" and _whidebmande is true; in that case only
// rows with FldMande above 0 stay.
if (mostCurrent._mcode._forooshbishazmojoodi /*String*/ .equals(BA.NumberToString(0))==false) { 
mostCurrent._mcode._listkala.Add((Object)(_a));
 }else if((mostCurrent._mcode._forooshbishazmojoodi /*String*/ .equals(BA.NumberToString(0))) && (mostCurrent._mcode._whidebmande==anywheresoftware.b4a.keywords.Common.True)) { 
if (_a.FldMande /*int*/ >0) { 
mostCurrent._mcode._listkala.Add((Object)(_a));
 };
 }else {
mostCurrent._mcode._listkala.Add((Object)(_a));
 };
 }
};
// The cursor is closed before the view is rebuilt.
_cursor1.Close();
_createlistview();
return "";
}
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_group = new valvinix.yiwu.valvinix.mcode._adapterlistgroohkala();
_tmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _refresh() throws Exception{
mostCurrent._top._refresh();
return "";
}
public static String  _search_sw(boolean _b) throws Exception{
String _sql = "";
String _searchtext = "";
int _wtypeapk = 0;
// Every query starts with visible items only, and each checked switch adds one And condition.
_sql = " fldShow = 'true' ";
if (mostCurrent._swtakhfif.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_sql = _sql+" And fldFeeBadAzTakhfif <> '0' ";
 };
if (mostCurrent._swmojod.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_sql = _sql+" And fldMande > '0' ";
 };
if (mostCurrent._swgift.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_sql = _sql+" And eshan <> '0,0' ";
 };
_searchtext = mostCurrent._txtsearch.getText();
// The search text applies from two characters on; a single character is ignored.
if (_searchtext.length()>1) { 
// U+064A is replaced by U+06CC and digits are normalised by mcode before matching; single quotes
// are doubled so the text stays inside the SQL literal.
_searchtext = _searchtext.replace("\u064a","\u06cc");
_searchtext = mostCurrent._mcode._convertnumberspersian2english(mostCurrent.activityBA,_searchtext);
_searchtext = _searchtext.replace("'","''");
_sql = _sql+" And (fldACode_C Like '%"+_searchtext+"%' OR fldN_Kala Like '%"+_searchtext+"%') ";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("138666258",_group.FldC_S_GroohKala,0);
// WTypeApk is read from data.dat, with 1 as the default.
_wtypeapk = (int) (Double.parseDouble(mostCurrent._mycode._getsetting(mostCurrent.activityBA,"data.dat","WTypeApk",BA.NumberToString(1))));
anywheresoftware.b4a.keywords.Common.LogImpl("138666261","WTypeApk: "+BA.NumberToString(_wtypeapk),anywheresoftware.b4a.keywords.Common.Colors.Red);
switch (_wtypeapk) {
case 1:
// Type 1 matches item codes that begin with the main and sub group codes joined, so "01" and "05"
// give fldC_Kala Like '0105%'. Types 2 and 3 match the sub group exactly, and other values add no
// group filter.
_sql = _sql+" And fldC_Kala Like '"+_group.FldC_M_GroohKala+_group.FldC_S_GroohKala+"%' ";
 break;
case 2:
_sql = _sql+" And fldC_S_GroohKala = '"+_group.FldC_S_GroohKala+"' ";
 break;
case 3:
_sql = _sql+" And fldC_S_GroohKala = '"+_group.FldC_S_GroohKala+"' ";
 break;
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("138666276",_sql,0);
// Shown before the load; _createlistview hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
// With only the stock switch on, the query reads Select * From TblKala Where  fldShow = 'true'
// And fldMande > '0' plus the group filter and the ORDER BY from _str_sort.
_loadlistkala("Select * From TblKala Where "+_sql+_str_sort);
return "";
}
public static String  _swgift_checkedchange(boolean _checked) throws Exception{
// The label colour follows the switch, then the list reloads with the new filter; the two handlers
// below do the same for their own switch.
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtgift1.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txtgift1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _swmojod_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtmojod.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txtmojod.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _swtakhfif_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txttakhfif.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txttakhfif.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _tedadjoz(valvinix.yiwu.valvinix.mcode._adapterlistkala _item) throws Exception{
// parent is null, but the sub reaches mostCurrent, a static field that Java resolves by class, so
// nothing is dereferenced. The first resume runs up to the dialog's WaitFor and returns.
ResumableSub_TedadJoz rsub = new ResumableSub_TedadJoz(null,_item);
rsub.resume(processBA, null);
}
public static void  _tedadkol(valvinix.yiwu.valvinix.mcode._adapterlistkala _item) throws Exception{
ResumableSub_Tedadkol rsub = new ResumableSub_Tedadkol(null,_item);
rsub.resume(processBA, null);
}
public static String  _tmr_tick() throws Exception{
// Stopped first, so one pause in typing gives exactly one search.
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
// Disabling and then enabling restarts the 1500 ms countdown, so three letters typed 200 ms apart
// give one search, 1500 ms after the last letter.
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
