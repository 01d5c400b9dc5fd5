/*
 * Shows a horizontal, right-to-left recycler list of group records, each drawn by a
 * cls_recshowmaingroupitem. _initialize loads the "L_ShowMainGroupItems" layout and builds the
 * recycler over the bounds of _pnl_hlv. It fills _listmaingroup from _mcode._listmaingoroohkala or
 * _mcode._listsgoroohkala, depending on _mcode._wshowmaingroup. The recycler then drives the rest
 * through its LV events. The count comes from _listmaingroup, and each new holder gets its own
 * item object, stored in its tag. Binding reuses that object to show the record at a position and
 * resize the holder.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class cls_showmaingroupitems extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_showmaingroupitems");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.yiwu.valvinix.cls_showmaingroupitems.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Recycler built with the event prefix "LV", which routes its callbacks to the _lv_ methods below.
 */
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
/**
 * Filtered records backing the recycler; positions passed to the bind callback index into this
 * list.
 */
public anywheresoftware.b4a.objects.collections.List _listmaingroup = null;
public wir.hitex.recycler.Hitex_Utils _utils = null;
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
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_lv = new wir.hitex.recycler.Hitex_LayoutView();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_listmaingroup = new anywheresoftware.b4a.objects.collections.List();
_utils = new wir.hitex.recycler.Hitex_Utils();
return "";
}
/**
 * Returns the panel's own height with no added margin.
 */
public int  _getheight() throws Exception{
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Starts empty; the filter result below replaces it in both branches.
_listmaingroup.Initialize();
_listmaingroup.Clear();
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_ShowMainGroupItems",ba);
// Builds the recycler as a horizontal list laid out right to left, raising events with the "LV"
// prefix.
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
// The recycler takes _pnl_hlv's top, width and height but uses x 0, so _pnl_hlv serves only to
// mark the area in the layout.
_pnl_bk.AddView((android.view.View)(_lv.getObject()),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
// show the main groups when enabled, otherwise the sub groups; only items with FldShow = true
if ((_mcode._wshowmaingroup).equals("true") || (_mcode._wshowmaingroup).equals("True")) { 
List _pl = new List();
_pl.Initialize();
// _pl now refers to the module's own list, so the size log that follows reports the count before
// filtering.
_pl = _mcode._listmaingoroohkala;
__c.LogImpl("167567630","ListMainGoroohKala: "+BA.NumberToString(_mcode._listmaingoroohkala.getSize()),__c.Colors.DarkGray);
// _listmaingroup becomes the filter result; for example, 8 groups with 5 marked as shown leave 5
// items.
_listmaingroup = _utils.FilterSearchList("FldShow",_pl).Matches("true");
// Show comes after the list is set, because the count and bind callbacks read _listmaingroup.
_lv.Show();
 }else {
List _pl = new List();
_pl.Initialize();
_pl = _mcode._listsgoroohkala;
__c.LogImpl("167567637","ListSGoroohKala: "+BA.NumberToString(_mcode._listsgoroohkala.getSize()),__c.Colors.DarkGray);
_listmaingroup = _utils.FilterSearchList("FldShow",_pl).Matches("true");
_lv.Show();
 };
return "";
}
/**
 * Item count reported to the recycler; an empty filter result gives 0.
 */
public int  _lv_getitemcount() throws Exception{
return _listmaingroup.getSize();
}
/**
 * Looks up the record at the given position and reuses the item object that _lv_oncreateviewholder
 * stored in the holder's tag. The holder is then resized so it matches the size the item reports
 * after _show_data.
 */
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper p,int position) throws Exception{
valvinix.yiwu.valvinix.mcode._adapterlistgroohkala _item = (valvinix.yiwu.valvinix.mcode._adapterlistgroohkala)(_listmaingroup.Get(position));
valvinix.yiwu.valvinix.cls_recshowmaingroupitem _r = (valvinix.yiwu.valvinix.cls_recshowmaingroupitem)(p.getTag());
_r._show_data(_item);
p.setWidth(_r._getwidth());
p.setHeight(_r._getheight());
return "";
}
/**
 * Runs for each new holder. It creates an item object, initializes it with this class's ba and
 * adds its panel at 0,0 at the item's own size.
 */
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper p,int ViewType) throws Exception{
valvinix.yiwu.valvinix.cls_recshowmaingroupitem _r = new valvinix.yiwu.valvinix.cls_recshowmaingroupitem();
_r._initialize(ba);
p.AddView((android.view.View)(_r._getpanel().getObject()),(int) (0),(int) (0),_r._getwidth(),_r._getheight());
// the item class is kept on the holder for binding
p.setTag((Object)(_r));
return "";
}
public String  _show() throws Exception{
return "";
}
/**
 * GETPANEL and SHOW can be called by name; SHOW returns an empty string, and other names give
 * SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel()
        : BA.fastSubCompare(sub, "SHOW") ? _show() : BA.SubDelegator.SubNotFound;
}
}
