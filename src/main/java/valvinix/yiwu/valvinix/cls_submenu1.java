/*
 * Builds a side menu from the l_MenuItems layout and routes each item's click to an activity, a
 * browser intent or an account action. _initialize must run first: it sets up the BA context,
 * keeps the calling module in _mdl, loads the layout into _p so the view fields such as _pnl_bk
 * and the labels are bound, and fills the name and version labels. Most click handlers start by
 * calling _hidemenu, which asks _mdl to close the menu. _refresh rereads TblSetting to redraw the
 * name, the balance line and which of the login and exit panels is visible. Callers holding the
 * object by name can reach _getpanel and _refresh through callSub.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements SubDelegator so the B4A runtime can invoke GETPANEL and REFRESH by name through
 * callSub instead of by reflection.
 */
public class cls_submenu1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first innerInitialize fills it from this
     * class's methods with loadHtSubs, and later instances pass the filled map to the BA
     * constructor.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance, but class_globals runs on every call, so a second
     * call replaces every view wrapper with a new, unbound one.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_submenu1");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell-mode runtime checks _class_globals is called by reflection; otherwise the same
        // sub is raised as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.yiwu.valvinix.cls_submenu1.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
/**
 * The module that owns the menu; _hidemenu sends BtnBackMenu_Click to it, so whatever is passed to
 * _initialize must provide that sub.
 */
public Object _mdl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_username = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_mojodiashkhas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_login = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvertion = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_login = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_exit = null;
public b4a.example.dateutils _dateutils = null;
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
 * Gives each view field a fresh wrapper and _mdl a plain placeholder object; _initialize replaces
 * _mdl right after this runs.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_mdl = new Object();
_lbl_username = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_mojodiashkhas = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_login = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvertion = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_login = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_exit = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Reads the height of _pnl_bk, so the layout must already have been loaded by _initialize.
 */
public int  _getheight() throws Exception{
return _pnl_bk.getHeight();
}
/**
 * Detaches _pnl_bk from its current parent before returning it, so the caller can add it to
 * another view without the panel still having a parent.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * CallSubDelayed queues the call, so BtnBackMenu_Click runs on _mdl after the current event has
 * finished rather than inside it.
 */
public String  _hidemenu() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_mdl,"BtnBackMenu_Click");
return "";
}
/**
 * _dwidth sets the width of _p, and its height is 100 percent of the screen height. Only the name
 * and version labels are filled here, from row 0 of TblSetting; the balance line and panel
 * visibility come from _refresh.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mdl1,int _dwidth) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
innerInitialize(_ba);
_mdl = _mdl1;
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),_dwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("l_MenuItems",ba);
_pnl_bk.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
_cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur1 = _mcode._result(ba,"Select * From TblSetting");
_cur1.setPosition((int) (0));
_lbl_username.setText(BA.ObjectToCharSequence(_cur1.GetString("FldName")));
_cur1.Close();
_lblvertion.setText(BA.ObjectToCharSequence(_mcode._s.Version));
return "";
}
/**
 * The address is a fixed prefix with _num1 appended directly, so digits such as "123" end up right
 * after the prefix. If opening the browser throws, the exception is stored as LastException and a
 * long toast is shown instead.
 */
public String  _openchatwithnumberw4b(String _num1) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _it = null;
_hidemenu();
try {
_it = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_it.OpenBrowser("https://wa.me/+98"+_num1)));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0635\u0641\u062d\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }
return "";
}
/**
 * Uses the same browser-and-toast pattern as _openchatwithnumberw4b, with the address taken from
 * _mcode._linkamoozesh.
 */
public String  _pnl_amoozesh_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _it = null;
_hidemenu();
try {
_it = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_it.OpenBrowser(_mcode._linkamoozesh)));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0635\u0641\u062d\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }
return "";
}
public String  _pnl_callus_click() throws Exception{
_hidemenu();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_tamas.getObject()));
return "";
}
/**
 * Runs as a resumable sub so the Sleep can yield; this method returns as soon as the sleep starts,
 * and the rest runs later.
 */
public void  _pnl_changeshobe_click() throws Exception{
ResumableSub_pnl_ChangeShobe_Click rsub = new ResumableSub_pnl_ChangeShobe_Click(this);
rsub.resume(ba, null);
}
// State machine: state 0 runs up to Sleep, state 2 continues after it.
public static class ResumableSub_pnl_ChangeShobe_Click extends BA.ResumableSub {
public ResumableSub_pnl_ChangeShobe_Click(valvinix.yiwu.valvinix.cls_submenu1 parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.cls_submenu1 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // After each break the loop re-enters the switch; a Sleep leaves the loop with return, and the
    // runtime calls resume again once it ends.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// State is set to 1 first, so a pass that changes nothing else falls into case 1 and ends the sub.
state = 1;
parent._hidemenu();
// The steps run in the order hide, sleep, start, exit; the branch-select activity is started
// after the 50 ms sleep resumes this sub in state 2, and the app is closed after that call, since
// nothing runs once ExitApplication has ended the process.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (50));
this.state = 2;
return;
case 2:
this.state = 1;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(parent._act_selectshobe.getObject()));
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

case 1:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Called directly on click; it returns when the 500 ms Sleep starts, so the settings reload, the
 * toast and _refresh run after this handler has returned.
 */
public void  _pnl_exit_click() throws Exception{
ResumableSub_Pnl_Exit_Click rsub = new ResumableSub_Pnl_Exit_Click(this);
rsub.resume(ba, null);
}
// State machine: state 0 clears the account data and sleeps, state 2 reloads settings afterwards.
public static class ResumableSub_Pnl_Exit_Click extends BA.ResumableSub {
public ResumableSub_Pnl_Exit_Click(valvinix.yiwu.valvinix.cls_submenu1 parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.cls_submenu1 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
parent._hidemenu();
parent._mcode._saveupdate(ba,"Delete From TblSabad");
// FldRegister becomes '-' instead of 'Register', which makes the later _refresh show _pnl_login
// and hide _pnl_exit. FldV_Hesab 0 makes the balance line show 0 with no suffix.
parent._mcode._saveupdate(ba,"Update TblSetting Set FldMob = '0' ,FldRegister = '-' , FldName = '\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc' , FldV_Hesab = 0 , FldFeeTip = 0 , FldShowMande = 0 ");
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (500));
this.state = 2;
return;
case 2:
// State -1 is set before the calls so the loop ends on the next pass, since break only leaves the
// switch.
this.state = -1;
// Reloads once the updates have run; _refresh then redraws the labels and panels from the reset
// TblSetting row.
parent._mcode._load_setting(ba);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
parent._refresh();
break;

            }
        }
    }
}
public String  _pnl_kalamontakhab_click() throws Exception{
_hidemenu();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_listkalamontakhab.getObject()));
return "";
}
public String  _pnl_login_click() throws Exception{
_hidemenu();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_regmobile.getObject()));
return "";
}
public String  _pnl_messages_click() throws Exception{
_hidemenu();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_notif.getObject()));
return "";
}
public String  _pnl_mysefaresh_click() throws Exception{
_hidemenu();
// Unregistered users get only the hidden menu and _isregistr's toast; no activity opens.
if (_mcode._isregistr(ba)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_mysefaresh.getObject()));
 }
return "";
}
/**
 * Uses the same registration gate as _pnl_mysefaresh_click, here for the ticket list.
 */
public String  _pnl_mytiket_click() throws Exception{
_hidemenu();
if (_mcode._isregistr(ba)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_ticketlist.getObject()));
 }
return "";
}
/**
 * Registered users reach the basket only when TblSabad has at least one row; otherwise a long
 * toast is shown. The cursor is opened and closed only in the registered branch. Unregistered
 * users get a two-button dialog instead.
 */
public String  _pnl_sabadkharid_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
int _msg = 0;
_hidemenu();
if (_mcode._isregistr(ba)==anywheresoftware.b4a.keywords.Common.True) { 
_cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur1 = _mcode._result(ba,"Select * From TblSabad");
if (_cur1.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_sabadkharid.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u062e\u0627\u0644\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
_cur1.Close();
 }else {
// Msgbox2 waits for the user's answer and returns a DialogResponse; only POSITIVE, the first
// button, opens act_regmobile, and any other answer does nothing.
_msg = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u062c\u0647\u062a \u0645\u0634\u0627\u0647\u062f\u0647 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u06cc\u06a9 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0627\u06cc\u062c\u0627\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0648\u0631\u0648\u062f/\u062b\u0628\u062a \u0646\u0627\u0645","\u0645\u0646\u0635\u0631\u0641","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_msg==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_regmobile.getObject()));
 };
 };
return "";
}
/**
 * Uses the same gate and dialog as _pnl_sabadkharid_click, but without the basket row check.
 */
public String  _pnl_sendtiket_click() throws Exception{
int _msg = 0;
_hidemenu();
if (_mcode._isregistr(ba)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_ticketsend.getObject()));
 }else {
_msg = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u062c\u0647\u062a \u0645\u0634\u0627\u0647\u062f\u0647 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u06cc\u06a9 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0627\u06cc\u062c\u0627\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0648\u0631\u0648\u062f/\u062b\u0628\u062a \u0646\u0627\u0645","\u0645\u0646\u0635\u0631\u0641","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_msg==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_regmobile.getObject()));
 };
 };
return "";
}
public String  _pnl_setting_click() throws Exception{
_hidemenu();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_qavanin.getObject()));
return "";
}
/**
 * Unlike the other items it does not call _hidemenu, so the menu is left as it is when the browser
 * opens; a failure gives the same long toast as the other browser items.
 */
public String  _pnl_showinfo_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _it = null;
try {
_it = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_it.OpenBrowser(_mcode._s.PrivacyURL)));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0635\u0641\u062d\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }
return "";
}
public String  _pnl_takhfif_click() throws Exception{
_hidemenu();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_listkalastakhfifdar.getObject()));
return "";
}
/**
 * An _mcode._mobile value of exactly "0" routes to act_regmobile, and any other value routes to
 * act_profile; both branches hide the menu first.
 */
public String  _pnl_username_click() throws Exception{
if ((_mcode._mobile).equals("0") == false) { 
_hidemenu();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_profile.getObject()));
 }else {
_hidemenu();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_regmobile.getObject()));
 };
return "";
}
/**
 * Passes the number held in _mcode._s to _openchatwithnumberw4b, which does the hiding and the
 * error handling.
 */
public String  _pnl_whatsapp_click() throws Exception{
_openchatwithnumberw4b(_mcode._s.NumberWhatsApp);
return "";
}
/**
 * Reads TblSetting twice, once for the labels and once for the panels. With no rows the name is
 * blanked, the balance shows " - ", and the visibility of both panels is left unchanged.
 */
public String  _refresh() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
long _mande = 0L;
String _showmande = "";
_cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur1 = _mcode._result(ba,"Select * From TblSetting");
if (_cur1.getRowCount()>0) { 
_cur1.setPosition((int) (0));
_lbl_username.setText(BA.ObjectToCharSequence(_cur1.GetString("FldName")));
_mande = 0L;
// FldV_Hesab is parsed as a double and truncated toward zero into a long: "-1500.75" gives -1500.
// The literal text "null" leaves 0, and an unparsable value is logged and also leaves 0.
if ((_cur1.GetString("FldV_Hesab")).equals("null") == false) { 
try {
_mande = (long)(Double.parseDouble(_cur1.GetString("FldV_Hesab")));
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("169861386",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mande = 0L;
 };
 };
_showmande = "";
// Only the sign picks the suffix: a positive balance gets one tag, a negative one the other, and
// zero gets none.
if (_mande>0) { 
_showmande = " (\u0628\u0633\u062a\u0627\u0646\u06a9\u0627\u0631) ";
 }else if(_mande<0) { 
_showmande = " (\u0628\u062f\u0647\u06a9\u0627\u0631) ";
 }else {
_showmande = "";
 };
// NumberFormat uses at least 1 integer digit and at most 3 fraction digits; since _mande is whole,
// -1500 prints as -1,500, followed by _mcode._vahedpool and the suffix.
_lbl_mojodiashkhas.setText(BA.ObjectToCharSequence("\u0645\u0627\u0646\u062f\u0647 : "+anywheresoftware.b4a.keywords.Common.NumberFormat(_mande,(int) (1),(int) (3))+" "+_mcode._vahedpool+" "+_showmande));
 }else {
_lbl_username.setText(BA.ObjectToCharSequence(""));
_lbl_mojodiashkhas.setText(BA.ObjectToCharSequence(" - "));
 };
_cur1.Close();
_cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur1 = _mcode._result(ba,"Select * From TblSetting");
if (_cur1.getRowCount()>0) { 
_cur1.setPosition((int) (0));
// Only the exact text "Register" counts as logged in and shows the exit panel while hiding login;
// any other value, such as the '-' written on logout, does the reverse.
if ((_cur1.GetString("FldRegister")).equals("Register")) { 
_pnl_exit.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnl_login.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_pnl_exit.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnl_login.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
_cur1.Close();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// GETPANEL and REFRESH are dispatched directly; any other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "REFRESH"))
	return _refresh();
return BA.SubDelegator.SubNotFound;
}
}
