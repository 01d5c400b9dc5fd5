/*
 * Builds a shared screen frame that a host activity wraps around its own content: a right-side
 * sliding menu holding a submenu list, a top bar with back, menu and search controls and an
 * optional title, a bottom bar of six navigation buttons, and a body panel between the bars for
 * the activity's views. _initialize must run first: it creates the BA context, resets the view
 * fields, loads the menu and body layouts, colours everything from _mcode._s, and sizes the top
 * bar and body. Afterwards the host adds content through _addbody or _getbody, marks its tab with
 * _colorbutton, and calls _refresh to update the basket badge and submenu. The button handlers
 * open other activities, and some of them first check registration or the basket table through
 * _mcode.
 */
package valvinix.yiwu.valvinix;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_top_panel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one table of subs; the first instance to initialize fills
     * it, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates ba only once per instance, then always runs class_globals, so calling this again
     * keeps the context but replaces every view field with a fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_top_panel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called through reflection; otherwise it is raised as an
        // event through ba.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cls_top_panel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Stores the sender before dispatching, so the called sub can read it.
		BA.senderHolder.set(sender);
		// Only these subs are dispatched directly; everything else is reported as not found
		if (BA.fastSubCompare(sub, "BTNBACKMENU_CLICK"))
			return _btnbackmenu_click();
		if (BA.fastSubCompare(sub, "REFRESH"))
			return _refresh();
		return BA.SubDelegator.SubNotFound;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Initialized in _initialize with the event prefix "sidmenu" and set to RIGHT mode.
 */
public anywheresoftware.b4a.objects.SlidingMenuWrapper _sidemenu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbackmenu = null;
/**
 * List in the side menu that holds a single item, the submenu panel.
 */
public b4a.example3.customlistview _clv1 = null;
/**
 * Full-screen panel added to the host activity; the L_Body_2 layout is loaded into it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pcantent = null;
/**
 * Content area between the top and bottom bars; _initialize resizes it, _addbody fills it and
 * _getbody returns it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_body1 = null;
/**
 * Host activity passed to _initialize; _btn_back_click finishes it.
 */
public anywheresoftware.b4a.objects.ActivityWrapper _acti = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_back = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_search = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_top = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_menu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsearchtxt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_backtxt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_mnutext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bottom = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
/**
 * Basket count badge kept up to date by _refresh.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_vsabad = null;
/**
 * Its top edge marks where the title area begins; _initialize moves it and uses it to shrink the
 * top bar.
 */
public anywheresoftware.b4a.objects.PanelWrapper _toppnlradian = null;
public valvinix.yiwu.valvinix.cls_submenu1 _submenu1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_menutitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnothing = null;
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
 * The view is placed at 0,0 with the body's size at the time of the call, so call this after
 * _initialize has resized the body. For example, a 1080x1500 body gives a 1080x1500 view.
 */
public String  _addbody (anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
_pnl_body1.AddView((android.view.View)(_v.getObject()),(int) (0),(int) (0),_pnl_body1.getWidth(),_pnl_body1.getHeight());
return "";
}
/**
 * Closes the host activity rather than hiding the frame.
 */
public String  _btn_back_click() throws Exception{
_acti.Finish();
return "";
}
/**
 * Opens the sliding menu's secondary menu; _btnbackmenu_click closes it again with HideMenus.
 */
public String  _btn_menu_click() throws Exception{
_sidemenu.ShowSecondaryMenu();
return "";
}
public String  _btn_search_click() throws Exception{
__c.StartActivity(ba,_act_search.getObject());
return "";
}
/**
 * Also reachable by name through callSub as BTNBACKMENU_CLICK.
 */
public String  _btnbackmenu_click() throws Exception{
_sidemenu.HideMenus();
return "";
}
/**
 * The cursor exists only on the registered path and is closed there after the row-count check,
 * whichever branch that check takes.
 */
public String  _button1_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _res = null;
if (_mcode._isregistr(ba)==__c.True) { 
_res = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_res = _mcode._result(ba,"Select * From TblSabad");
// Open the basket only when it has items
if (_res.getRowCount()>0) { 
__c.StartActivity(ba,_act_sabadkharid.getObject());
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید شما خالی می باشد"),__c.True);
 };
_res.Close();
 }else {
// Not registered: offer to go to the sign-up screen
if (__c.Msgbox2(BA.ObjectToCharSequence("جهت مشاهده این قسمت یک حساب کاربری ایجاد کنید یا وارد حساب کاربری خود شوید"),BA.ObjectToCharSequence("توجه"),"ورود/ثبت نام","منصرف","",(Bitmap)(__c.Null),ba)==__c.DialogResponse.POSITIVE) { 
__c.StartActivity(ba,_act_regmobile.getObject());
 };
 };
return "";
}
/**
 * Opens notifications without any registration check.
 */
public String  _button2_click() throws Exception{
__c.StartActivity(ba,_act_notif.getObject());
return "";
}
public String  _button3_click() throws Exception{
// Unregistered users get only _isregistr's toast and nothing opens. Button1, by contrast, offers sign-up.
if (_mcode._isregistr(ba)==__c.True) { 
__c.StartActivity(ba,_act_mysefaresh.getObject());
 };
return "";
}
public String  _button4_click() throws Exception{
// The same rule as Button3 applies: if the user is not registered, only the toast shows.
if (_mcode._isregistr(ba)==__c.True) { 
__c.StartActivity(ba,_act_ticketlist.getObject());
 };
return "";
}
/**
 * The reset flag is set before either activity starts, so the opened screen sees it. Only the
 * exact strings "True" or "true" choose the main-group screen; "TRUE" or any other value goes to
 * the else branch.
 */
public String  _button5_click() throws Exception{
_mcode._dastebandireset = __c.True;
if ((_mcode._wshowmaingroup).equals("True") || (_mcode._wshowmaingroup).equals("true")) { 
__c.StartActivity(ba,_act_showmaindastebandi.getObject());
 }else {
// Clears the selected group so the category activity receives an empty value.
_act_dastebandi._c_grooh = "";
__c.StartActivity(ba,_act_dastebandi.getObject());
 };
return "";
}
public String  _button6_click() throws Exception{
__c.StartActivity(ba,_act_home.getObject());
return "";
}
/**
 * Replaces every view field with a new, unattached wrapper; the layouts loaded later in
 * _initialize supply the real views.
 */
public String  _class_globals() throws Exception{
_sidemenu = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
_btnbackmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
_clv1 = new b4a.example3.customlistview();
_pcantent = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_body1 = new anywheresoftware.b4a.objects.PanelWrapper();
_acti = new anywheresoftware.b4a.objects.ActivityWrapper();
_btn_back = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_search = new anywheresoftware.b4a.objects.ButtonWrapper();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label3 = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_top = new anywheresoftware.b4a.objects.PanelWrapper();
_btn_menu = new anywheresoftware.b4a.objects.ButtonWrapper();
_lblsearchtxt = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_backtxt = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_mnutext = new anywheresoftware.b4a.objects.LabelWrapper();
_button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnl_bottom = new anywheresoftware.b4a.objects.PanelWrapper();
_label4 = new anywheresoftware.b4a.objects.LabelWrapper();
_label5 = new anywheresoftware.b4a.objects.LabelWrapper();
_label6 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_vsabad = new anywheresoftware.b4a.objects.B4XViewWrapper();
_toppnlradian = new anywheresoftware.b4a.objects.PanelWrapper();
_submenu1 = new valvinix.yiwu.valvinix.cls_submenu1();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_menutitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnothing = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * All six buttons are first reset, so only one is ever white. For example, "Button3" maps to index
 * 2 and whitens _button3. A name that matches none, such as "Button7", leaves all six at
 * BottomTextColor.
 */
public String  _colorbutton(String _butname) throws Exception{
// Reset all bottom buttons, then highlight the selected one
_button1.setTextColor(_mcode._s.BottomTextColor);
_button2.setTextColor(_mcode._s.BottomTextColor);
_button3.setTextColor(_mcode._s.BottomTextColor);
_button4.setTextColor(_mcode._s.BottomTextColor);
_button5.setTextColor(_mcode._s.BottomTextColor);
_button6.setTextColor(_mcode._s.BottomTextColor);
switch (BA.switchObjectToInt(_butname,"Button1","Button2","Button3","Button4","Button5","Button6")) {
case 0: {
_button1.setTextColor(__c.Colors.White);
 break; }
case 1: {
_button2.setTextColor(__c.Colors.White);
 break; }
case 2: {
_button3.setTextColor(__c.Colors.White);
 break; }
case 3: {
_button4.setTextColor(__c.Colors.White);
 break; }
case 4: {
_button5.setTextColor(__c.Colors.White);
 break; }
case 5: {
_button6.setTextColor(__c.Colors.White);
 break; }
}
;
return "";
}
/**
 * Returns the same panel that _addbody fills, so the caller can add views at its own position and
 * size.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbody() throws Exception{
return _pnl_body1;
}
/**
 * The order matters. innerInitialize must run first to create ba and the fields. The menu layout
 * must load before _pnlmenu's width is read for the submenu. _pcantent must be added to the
 * activity before L_Body_2 fills it. The views must be sized before the title and visibility rules
 * adjust them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _a,Object _eventname,boolean _isbtnback,boolean _isbtnsearch,boolean _iftitlevis,String _title) throws Exception{
innerInitialize(_ba);
_acti = _a;
_sidemenu.Initialize(ba,"sidmenu");
_sidemenu.getMenu().LoadLayout("mainmenulyr",ba);
_sidemenu.setMode(_sidemenu.RIGHT);
// Offset is 33% of the screen width, e.g. 356 px on a 1080 px screen, and it is measured from the
// current screen rather than a fixed size.
_sidemenu.setBehindOffset(__c.PerXToCurrent((float) (33),ba));
_label1.setText(BA.ObjectToCharSequence(_mcode._s.MenuTitle1));
_label2.setText(BA.ObjectToCharSequence(_mcode._s.MenuTitle2));
_label3.setText(BA.ObjectToCharSequence(_mcode._s.MenuTitle3));
_pnlmenu.setColor(_mcode._s.MenuBackColor);
// The submenu is built to the menu panel's width, so this needs mainmenulyr already loaded.
_submenu1._initialize(ba,this,_pnlmenu.getWidth());
_clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _submenu1._getpanel().getObject())),_submenu1);
// Item 0 is the submenu just added to the freshly created list; it is resized to the submenu's own
// height.
_clv1._resizeitem((int) (0),_submenu1._getheight());
_pcantent.Initialize(ba,"");
// Sizes the panel to 100% by 100% of the screen, matching the size used in the AddView call below.
_pcantent.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_a.AddView((android.view.View)(_pcantent.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_pcantent.LoadLayout("L_Body_2",ba);
_pnl_top.setColor(_mcode._s.TopPanelBackColor);
_pnl_bottom.setColor(_mcode._s.TopPanelBackColor);
_btn_back.setTextColor(_mcode._s.TopPanelTextColor);
_btn_menu.setTextColor(_mcode._s.TopPanelTextColor);
// Search controls use fixed LightGray instead of the theme's top-bar text colour.
_btn_search.setTextColor(__c.Colors.LightGray);
_lblsearchtxt.setTextColor(__c.Colors.LightGray);
_lbl_backtxt.setTextColor(_mcode._s.TopPanelTextColor);
_lbl_mnutext.setTextColor(_mcode._s.TopPanelTextColor);
_label1.setTextColor(_mcode._s.BottomTextColor);
_label2.setTextColor(_mcode._s.BottomTextColor);
_label3.setTextColor(_mcode._s.BottomTextColor);
_label4.setTextColor(_mcode._s.BottomTextColor);
_label5.setTextColor(_mcode._s.BottomTextColor);
_label6.setTextColor(_mcode._s.BottomTextColor);
_button1.setTextColor(_mcode._s.BottomTextColor);
_button2.setTextColor(_mcode._s.BottomTextColor);
_button3.setTextColor(_mcode._s.BottomTextColor);
_button4.setTextColor(_mcode._s.BottomTextColor);
_button5.setTextColor(_mcode._s.BottomTextColor);
_button6.setTextColor(_mcode._s.BottomTextColor);
_lbl_title.setText(BA.ObjectToCharSequence(_title));
// A non-empty title grows the top panel by the title label's height
if (_title.equals("")==__c.False) { 
_pnl_top.setHeight((int) (_pnl_top.getHeight()+_lbl_title.getHeight()));
_toppnlradian.setTop((int) (_pnl_top.getHeight()-_lbl_title.getHeight()));
_pnl_body1.setTop(_pnl_top.getHeight());
_pnl_body1.setHeight((int) ((__c.PerYToCurrent((float) (100),ba))-_pnl_top.getHeight()-_pnl_bottom.getHeight()));
 };
// Without the title area the top panel ends where the rounded strip starts
if (_iftitlevis==__c.False) { 
_pnl_top.setHeight(_toppnlradian.getTop());
_pnl_body1.setTop(_pnl_top.getHeight());
_pnl_body1.setHeight((int) ((__c.PerYToCurrent((float) (100),ba))-_pnl_top.getHeight()-_pnl_bottom.getHeight()));
 };
// Back and menu controls are mutually exclusive; _lbl_mnutext stays hidden in both branches.
if (_isbtnback) { 
_btn_back.setVisible(__c.True);
_lbl_backtxt.setVisible(__c.True);
_btn_menu.setVisible(__c.False);
_lbl_mnutext.setVisible(__c.False);
 }else {
_btn_back.setVisible(__c.False);
_lbl_backtxt.setVisible(__c.False);
_btn_menu.setVisible(__c.True);
_lbl_mnutext.setVisible(__c.False);
 };
if (_isbtnsearch) { 
_btn_search.setVisible(__c.True);
_lblsearchtxt.setVisible(__c.True);
 }else {
_btn_search.setVisible(__c.False);
_lblsearchtxt.setVisible(__c.False);
 };
// The status bar is tinted to match the top bar's background.
_mycode._setstatusbarcolor(ba,_mcode._s.TopPanelBackColor);
return "";
}
/**
 * The text labels forward to their buttons, so tapping the caption acts like tapping the icon.
 */
public String  _lbl_backtxt_click() throws Exception{
_btn_back_click();
return "";
}
public String  _lbl_mnutext_click() throws Exception{
_btn_menu_click();
return "";
}
public String  _lblsearchtxt_click() throws Exception{
_btn_search_click();
return "";
}
/**
 * Re-queries the basket on every call, and is also reachable through callSub as REFRESH. With 3
 * rows the badge shows "3"; with 0 rows it is hidden. The cursor is closed before the submenu is
 * refreshed.
 */
public String  _refresh() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _res = null;
_res = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_res = _mcode._result(ba,"Select * From TblSabad");
// Show the basket item count badge only when the basket is not empty
if (_res.getRowCount()>0) { 
_lbl_vsabad.setVisible(__c.True);
_lbl_vsabad.setText(BA.ObjectToCharSequence(_res.getRowCount()));
 }else {
_lbl_vsabad.setVisible(__c.False);
 };
_res.Close();
_submenu1._refresh();
return "";
}
/**
 * Changes only the text and does not resize any panel, so adding a title after an empty-title
 * _initialize does not grow the top bar.
 */
public String  _refreshtitle(String _title) throws Exception{
_lbl_title.setText(BA.ObjectToCharSequence(_title));
return "";
}
}
