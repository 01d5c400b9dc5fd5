/*
 * Shows one product group as a chip-like view whose width follows its title. _initialize sets up
 * the BA context, fills the full-screen panel _p from "L_RecShowMainGroupItem", binds a measuring
 * canvas to _p and applies theme colors from _mcode._s. _show_data stores the group, sets the
 * title and resizes the label and _pnl_bk to the measured text width. A caller then takes the
 * panel through _getpanel. Tapping it starts one of two activities, depending on the
 * _mcode._wshowmaingroup flag.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recshowmaingroupitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_recshowmaingroupitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.yiwu.valvinix.cls_recshowmaingroupitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * The group currently shown. _show_data sets it, and _pnl_bk_click passes it on to the next
 * activity.
 */
public valvinix.yiwu.valvinix.mcode._adapterlistgroohkala _group = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_title = null;
/**
 * Used only to measure title text width. It is bound to _p in _initialize, so _show_data must not
 * run before _initialize.
 */
public anywheresoftware.b4a.objects.B4XCanvas _measurementcanvas = null;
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

public String _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_group = new valvinix.yiwu.valvinix.mcode._adapterlistgroohkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.B4XViewWrapper();
_measurementcanvas = new anywheresoftware.b4a.objects.B4XCanvas();
return "";
}
public int  _getheight() throws Exception{
// Reported height is the panel's height plus a 10 dip gap between rows.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the item panel from the layout so it can be placed in a list
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Adds 15 dip to the fitted panel width, which gives the spacing between neighbouring group chips.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecShowMainGroupItem",ba);
_measurementcanvas.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_p.getObject()))));
// Colors come from the shared settings object in _mcode, so every group chip follows the same
// theme.
_lbl_title.setColor(_mcode._s.TopPanelBackColor);
_lbl_title.setTextColor(_mcode._s.BottomTextColor);
return "";
}
public String  _pnl_bk_click() throws Exception{
// Opens the sub-group list when main groups are shown, otherwise the group's product list
if (_mcode._wshowmaingroup.equals("true") || _mcode._wshowmaingroup.equals("True")) { 
// The target activity reads the group code from this field, so it is set before StartActivity is
// called.
_act_dastebandi._c_grooh = _group.FldC_M_GroohKala;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_dastebandi.getObject()));
 }else {
_act_listkaladefault._group = _group;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_listkaladefault.getObject()));
 };
return "";
}
public String  _show_data(valvinix.yiwu.valvinix.mcode._adapterlistgroohkala _g) throws Exception{
int _pw = 0;
_group = _g;
_lbl_title.setText(BA.ObjectToCharSequence(_group.FldN_S_GroohKala));
anywheresoftware.b4a.keywords.Common.LogImpl("162914563",_lbl_title.getText(),0);
// Sizes the label and panel to fit the measured title text
_pw = (int) (_measurementcanvas.MeasureText(_lbl_title.getText(),_lbl_title.getFont()).getWidth());
_lbl_title.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))+_pw);
_lbl_title.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_pnl_bk.setWidth(_pw+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only the name "GETPANEL" is dispatched here. Any other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
