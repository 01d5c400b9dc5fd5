/*
 * Builds a horizontal, right-to-left recycler list of items taken from _mcode._orginalartikle,
 * sorted by FldPorForoosh in descending order and cut to at most LoadListTop entries. _initialize
 * must run first: it creates the BA context and the globals, loads the layout, fills _listkala and
 * shows the list. The list then calls back through its "LV" events: _lv_getitemcount for the size,
 * _lv_oncreateviewholder to attach one cls_reckalamontakhabrow per row, and _lv_onbindviewholder
 * to fill that row from _listkala. A host reaches _getpanel and _show by name through callSub.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_kalamontakhabrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares the sub lookup table; the first instance fills it and later
     * ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only once per instance, so calling this again keeps the existing
        // context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_kalamontakhabrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        
        // In shell mode the globals routine is invoked by reflection; otherwise it is raised as
        // the class_globals event, which creates the field objects either way.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cls_kalamontakhabrow.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Stores the caller so the invoked sub can read it as its sender.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "GETPANEL"))
			return _getpanel();
		if (BA.fastSubCompare(sub, "SHOW"))
			return _show((valvinix.yiwu.valvinix.mcode._adapterlistgroohkala) args[0]);
		// Any name other than GETPANEL or SHOW is reported as not found instead of throwing.
		return BA.SubDelegator.SubNotFound;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.collections.List _listkala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_split = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmore = null;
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
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_listkala = new anywheresoftware.b4a.objects.collections.List();
_lbl_split = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmore = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches _pnl_bk from its current parent so the caller can add it to another view without an
// existing-parent error.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_listkala.Initialize();
_listkala.Clear();
_p.Initialize(ba,"");
// The holder panel is sized to the full screen before the layout loads, so the designer views are
// laid out against that size.
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_KalaMontakhabRow",ba);
// The "LV" prefix routes the list's callbacks to the _lv_ methods below.
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
_lbl_split.setColor(_mcode._s.TopPanelBackColor);
// The list takes the exact bounds of _pnl_hlv, so _pnl_hlv acts as the placeholder that sets where
// the list sits.
_pnl_bk.AddView((android.view.View)(_lv.getObject()),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
// Sorting happens before the copy, so the top entries are the ones with the largest FldPorForoosh;
// the sort reorders the shared source list in place.
_mcode._orginalartikle.SortType("FldPorForoosh",__c.False);
// Show only the first LoadListTop items when the full list is longer
if (_mcode._orginalartikle.getSize()>(double)(Double.parseDouble(_mcode._s.LoadListTop)-1)) { 
{
final int step = 1;
// With LoadListTop "10" and 25 items, limit is 9 and indexes 0 to 9 are copied, giving 10 items; a
// non-numeric LoadListTop makes parseDouble throw.
final int limit = (int) (Double.parseDouble(_mcode._s.LoadListTop)-1);
int i = (int) (0) ;
for (;i<=limit ;i = i + step ) {
_listkala.Add(_mcode._orginalartikle.Get(i));
 }
};
 }else {
// For a short list no copy is made: _listkala then refers to the same list object as
// _mcode._orginalartikle.
_listkala = _mcode._orginalartikle;
 };
// The count shows the full source size, not the trimmed size; for 25 items it shows 25 even though
// only 10 rows appear.
_lblmore.setText(BA.ObjectToCharSequence("بیشتر("+BA.NumberToString(_mcode._orginalartikle.getSize())+")"));
// Show runs only after _listkala is filled, so the first item-count callback already sees the
// final size.
_lv.Show();
return "";
}
public String  _lblmore_click() throws Exception{
__c.StartActivity(ba,(Object)(_act_listkalamontakhab.getObject()));
return "";
}
public int  _lv_getitemcount() throws Exception{
// Row count follows _listkala, so it never exceeds LoadListTop.
return _listkala.getSize();
}
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _row,int _index) throws Exception{
mcode._adapterlistkala _item = null;
valvinix.yiwu.valvinix.cls_reckalamontakhabrow _reckalamontakhab = null;
_item = (mcode._adapterlistkala)(_listkala.Get(_index));
// The tag was set in _lv_oncreateviewholder; a row that did not pass through it would fail this
// cast.
_reckalamontakhab = (valvinix.yiwu.valvinix.cls_reckalamontakhabrow)(_row.getTag());
_reckalamontakhab._show_data(_item);
// The row takes its size from the item view after the data is shown, so rows can differ in size.
_row.setWidth(_reckalamontakhab._getwidth());
_row.setHeight(_reckalamontakhab._getheight());
return "";
}
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _row,int _index) throws Exception{
valvinix.yiwu.valvinix.cls_reckalamontakhabrow _reckalamontakhab = null;
_reckalamontakhab = new valvinix.yiwu.valvinix.cls_reckalamontakhabrow();
_reckalamontakhab._initialize(ba);
// Each new row gets its own item view, placed at the row's top-left corner at that view's own
// size.
_row.AddView((android.view.View)(_reckalamontakhab._getpanel().getObject()),(int) (0),(int) (0),_reckalamontakhab._getwidth(),_reckalamontakhab._getheight());
// The row keeps its item view so OnBindViewHolder can reuse it
_row.setTag((Object)(_reckalamontakhab));
return "";
}
public String  _show(valvinix.yiwu.valvinix.mcode._adapterlistgroohkala _item) throws Exception{
// The group item is only kept in the list's tag; the rows keep reading from _listkala.
_lv.setTag((Object)(_item));
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_S_GroohKala));
// This redraws the bound rows and does not reload _listkala.
_lv.notifyDataSetChanged();
return "";
}
}
