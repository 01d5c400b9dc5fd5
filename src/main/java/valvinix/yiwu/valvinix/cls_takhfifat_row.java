/*
 * Builds a titled row that shows discounted items in a horizontal right-to-left recycler list,
 * with a "more" label that opens the full discounted-item screen. _initialize must run first: it
 * creates the views, sorts the shared discounted-item list held in the mcode module, and fills
 * _listkala. The LV callbacks then read _listkala for the item count and for each cell's data.
 * Each cell hosts a cls_rectakhfifrow that is built once in the create step and refilled in the
 * bind step, while callers take the background panel from _getpanel and call _show to set the
 * title and refresh the list.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_takhfifat_row extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table built by the first instance is reused by every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA object is created only once per instance; calling initialize again skips this
        // block but still reruns class_globals, which replaces every view and the list.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_takhfifat_row");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // by name.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", cls_takhfifat_row.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.collections.List _listkala = null;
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
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmore = null;
/**
 * Creates fresh wrappers that are not yet usable; each view becomes usable only after the layout
 * load or an Initialize call in _initialize.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_lv = new wir.hitex.recycler.Hitex_LayoutView();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_listkala = new anywheresoftware.b4a.objects.collections.List();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmore = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
// Valid only after _initialize has loaded the layout that contains pnl_bk.
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches pnl_bk from its layout parent so the caller can add it to its own container, since an
// Android view can have only one parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_listkala.Initialize();
_listkala.Clear();
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_Takhfifat_Row",ba);
// The "LV" event prefix ties the list to the _lv_getitemcount, _lv_oncreateviewholder and
// _lv_onbindviewholder subs below.
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
_pnl_bk.setColor(_mcode._s.TopPanelBackColor);
// Places the list inside pnl_bk over the pnl_hlv placeholder, taking that placeholder's top, width
// and height.
_pnl_bk.AddView((android.view.View)(_lv.getObject()),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
// Sorts the shared module list in place by FldPorForoosh in descending order, because the
// ascending flag is False. The kept items are therefore the top entries by that field, and every
// other user of the list sees the new order.
_mcode._listkalatakhfifi.SortType("FldPorForoosh",__c.False);
// show at most LoadListTop discounted items
if (_mcode._listkalatakhfifi.getSize()>(Double.parseDouble(_mcode._s.LoadListTop)-1)) { 
{
final int step17 = 1;
// LoadListTop is a numeric string; with "10" the limit is 9, so indices 0 to 9 are copied, ten
// items. A list of exactly ten items also takes this branch and is copied whole.
final int limit17 = (int) (Double.parseDouble(_mcode._s.LoadListTop)-1);
for (int i = (int) (0); (step17 > 0 && i <= limit17) || (step17 < 0 && i >= limit17) ; i = ((int)(0 + i + step17)) ) {
_listkala.Add(_mcode._listkalatakhfifi.Get(i));
 }
};
 }else {
// For a shorter list, such as 4 items with LoadListTop "10", no copy is made: _listkala becomes
// the same object as the module list, so later changes to either show in both.
_listkala = _mcode._listkalatakhfifi;
 };
// The label shows the full discounted list size, not the number displayed, for example 25 while
// only 10 are shown.
_lblmore.setText(BA.ObjectToCharSequence("بیشتر("+BA.NumberToString(_mcode._listkalatakhfifi.getSize())+")"));
__c.LogImpl("170320151","ListKalaTakhfifi: "+BA.NumberToString(_mcode._listkalatakhfifi.getSize()),__c.Colors.DarkGray);
// With no items both labels are hidden; the list itself stays in place and shows no cells.
if (_listkala.getSize()==0) { 
_label1.setVisible(__c.False);
_label2.setVisible(__c.False);
 }else {
_label1.setVisible(__c.True);
_label2.setVisible(__c.True);
 };
_lv.Show();
return "";
}
public String  _lblmore_click() throws Exception{
// Opens the full discounted-item activity, since this row shows only the first LoadListTop items.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_listkalastakhfifdar.getObject()));
return "";
}
public int  _lv_getitemcount() throws Exception{
// Sets how many cells the list requests; the indices passed to bind run from 0 to this size minus
// one.
return _listkala.getSize();
}
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _lvitem,int _index) throws Exception{
mcode._adapterlistkala _kala = null;
cls_rectakhfifrow _h = null;
// Each item must be an _adapterlistkala record, or the cast fails.
_kala = (valvinix.yiwu.valvinix.mcode._adapterlistkala)(_listkala.Get(_index));
_h = (valvinix.yiwu.valvinix.cls_rectakhfifrow)(_lvitem.getTag());
_h._show_data(_kala);
// The cell is sized from the row object after its data is set, so each cell takes that row's width
// and height.
_lvitem.setWidth(_h._getwidth());
_lvitem.setHeight(_h._getheight());
return "";
}
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _lvitem,int _itemtype) throws Exception{
cls_rectakhfifrow _h = null;
// One row object is created per cell; cells are reused, so bind can receive a cell still showing
// older data until _show_data replaces it.
_h = new valvinix.yiwu.valvinix.cls_rectakhfifrow();
_h._initialize(ba);
_lvitem.AddView((android.view.View)(_h._getpanel().getObject()),(int) (0),(int) (0),_h._getwidth(),_h._getheight());
// the row object is kept on the item so the bind step can reuse it
_lvitem.setTag(_h);
return "";
}
public String  _show(valvinix.yiwu.valvinix.mcode._adapterlistgroohkala _g) throws Exception{
// Stores the group record on the list's tag and puts its FldN_S_GroohKala name in the title, then
// asks the list to rebind its cells from _listkala.
_lv.setTag(_g);
_lbl_title.setText(BA.ObjectToCharSequence(_g.FldN_S_GroohKala));
_lv.notifyDataSetChanged();
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender so the called sub can read it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((valvinix.yiwu.valvinix.mcode._adapterlistgroohkala) args[0]);
// Only GETPANEL and SHOW can be called by name; any other name returns SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
