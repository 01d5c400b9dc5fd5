/*
 * Displays the FldTozihat text of one _adapterlistkala record in a label sized to fit it, with
 * _btn_showfulltext placed directly beneath it. _initialize must be called first. It builds the BA
 * context, loads the "L_showKala3" layout into the full-screen holder _p, which binds _pnl_bk and
 * both views, and grows _pnl_bk to cover the label and the button. A host then takes the panel
 * through _getpanel, or by name through callSub, and reserves space with _getheight and _getwidth,
 * which add small margins.
 */
package valvinix.yiwu.valvinix;

import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.StringUtils;

public class cls_showkala3 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates this instance's BA only once, but reruns _class_globals on every call: through
	 * reflection in shell mode and as an event otherwise. Each call therefore resets the view
	 * fields to new wrappers.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_showkala3");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.yiwu.valvinix.cls_showkala3.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Record whose FldTozihat is displayed. It starts as an empty record from _class_globals and is
 * replaced by the argument of _initialize.
 */
public valvinix.yiwu.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_tozihat = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_showfulltext = null;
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
public String  _btn_showfulltext_click() throws Exception{
return "";
}
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.yiwu.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_tozihat = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn_showfulltext = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Returns 0 when FldTozihat is empty, so the host gives this panel no room. Otherwise it returns
 * the panel height plus a 10 dip gap: a 120 px panel at density 2 gives 120 + 20 = 140. A null
 * FldTozihat throws inside the try and also ends at 0.
 */
public int  _getheight() throws Exception{
try { // no description: the panel takes no space
if ((_kala.FldTozihat).equals("")) { 
return (int) (0);
 }else {
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
 }
 } 
       catch (Exception e7) {
			ba.setLastException(e7);};
return 0;
}
/**
 * Detaches _pnl_bk from the parent it was loaded into, because an Android view can have only one
 * parent and the caller adds it elsewhere.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Panel width plus a 5 dip margin; unlike _getheight, it does not check for empty text.
 */
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
/**
 * innerInitialize must run first because it creates ba, which every following call uses.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.yiwu.valvinix.mcode._adapterlistkala _kala1) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// Loading the layout binds _pnl_bk, _lbl_tozihat and _btn_showfulltext to the designer views,
// which the remaining lines size and move.
_p.LoadLayout("L_showKala3",ba);
_btn_showfulltext.setTextColor(_mcode._s.TopPanelBackColor);
// The record is assigned before the try, so a failure inside the try still leaves the new record
// in place for _getheight.
_kala = _kala1;
try {
_lbl_tozihat.setText(BA.ObjectToCharSequence(_kala.FldTozihat));
StringUtils _su = new StringUtils();
// label grows to fit the whole description text
_lbl_tozihat.setHeight(_su.MeasureMultilineTextHeight((TextView)(_lbl_tozihat.getObject()),_lbl_tozihat.getText()));
// The button sits right under the label: a label at top 10 with height 200 puts the button at 210.
_btn_showfulltext.setTop((int) (_lbl_tozihat.getTop()+_lbl_tozihat.getHeight()));
// The panel then covers the label's top offset, the label and the button: 10 + 200 + 40 = 250 for
// a 40 px button.
_pnl_bk.setHeight((int) (_btn_showfulltext.getHeight()+_lbl_tozihat.getTop()+_lbl_tozihat.getHeight()));
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("165339405",_kala1.FldN_Kala,0);
__c.LogImpl("165339406",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
/**
 * Only GETPANEL can be called by name; any other sub returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
