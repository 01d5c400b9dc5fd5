/*
 * Builds one product row for a search-results list and keeps its quantity controls in step with
 * the local TblSabad table. _initialize loads the "L_RecSearchItem" layout into panel _p.
 * _show_data binds a product record to _kala, reloads any saved quantities for it through
 * _checksabad, and fills the labels, prices, discount, gift marker and image. The four up/down
 * click handlers change _kala.FldTedadJoz, _kala.FldTedadkol and _kala.FldMande in place, then
 * call _addtosabad, which inserts, updates or deletes the matching TblSabad row and queues a
 * Refresh on the search page.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_recsearchitem 
    extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public cls_recsearchitem(){}
    /**
     * Static, so it is shared by every instance: the first instance fills it through loadHtSubs,
     * and later instances pass it straight to their new BA.
     */
    private static HashMap<String, Method> htSubs;
	
	/**
	 * The BA is created only while this.ba is null, but class_globals runs on every call, so
	 * calling _initialize again resets every view field and _kala to fresh objects.
	 */
	private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "valvinix.yiwu.valvinix.cls_recsearchitem");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
		// When the shell-mode check is true, _class_globals is called by reflection with one null
		// argument; otherwise it is raised as the "class_globals" event.
		if (BA.isShellModeRuntimeCheck(this.ba)){
			this.getClass().getMethod("_class_globals", cls_recsearchitem.class).invoke(this, new Object[] {null});
		}
		else
        this.ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * After _show_data this is the caller's own record object, not a copy, so the click handlers'
 * changes to its counts and FldMande are visible to whoever passed it in.
 */
public valvinix.yiwu.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_darsad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_gift = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnupjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndownjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnupkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndownkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedkol = null;
/**
 * The object given to _initialize; _lbltedadjoz_click and _lbltedadkol_click send their delayed
 * calls to it.
 */
public Object _base = null;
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
 * Syncs TblSabad with _kala. It first shows the current counts in the two labels, then scans the
 * rows for the first one whose FldC_Kala equals _kala.FldC_Kala. Example: if a row exists and both
 * counts are 0, that row is deleted; if no row exists and both counts are 0, nothing is written.
 */
public String  _addtosabad() throws Exception{
		anywheresoftware.b4a.sql.SQL.CursorWrapper _res = null;
		int _i = 0;
		boolean _found = false;
this._lbltedadjoz.setText(BA.ObjectToCharSequence(this._kala.FldTedadJoz));
this._lbltedadkol.setText(BA.ObjectToCharSequence(this._kala.FldTedadkol));
_res = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_res = _mcode._result(ba,"Select * From TblSabad");
{
final int step6 = 1;
// On an empty table the limit is -1, so the loop body never runs and _found stays false.
final int limit6 = (int) (_res.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_res.setPosition(_i);
// This is an exact, case-sensitive String.equals on the stored code. The break below stops at the
// first match, so only one row is changed even when the code appears more than once.
if ((_res.GetString("FldC_Kala")).equals(_kala.FldC_Kala)) { 
if (_kala.FldTedadJoz==0 && _kala.FldTedadkol==0) { 
_mcode._saveupdate(ba,"Delete From TblSabad Where FldC_Kala = '"+quoteLiteral(_kala.FldC_Kala)+"'");
 }else {
// Only the two counts and FldMande are rewritten. The other columns keep the values they had when
// the row was inserted.
_mcode._saveupdate(ba,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_kala.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_kala.FldTedadkol)+"',FldMande = '"+BA.NumberToString(_kala.FldMande)+"' Where  FldC_kala = '"+quoteLiteral(_kala.FldC_Kala)+"'");
 };
_found = __c.True;
if (true) break;
 };
 }
};
// The cursor is closed whether the loop ended early at a match or ran through every row.
_res.Close();
 // Not yet in the cart: add it only when a quantity was chosen
if (__c.Not(_found)) { 
if (_kala.FldTedadJoz>0 || _kala.FldTedadkol>0) { 
// Column and field names differ in places: FldLink is filled from FldLink1, and Eshan1 is filled
// from Eshan. FldFeeTip comes from _mcode._feetip rather than from the record.
_mcode._saveupdate(ba,"Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values ('"+quoteLiteral(_kala.FldC_Kala)+"','"+quoteLiteral(_kala.FldACode_C)+"','"+quoteLiteral(_kala.FldN_Kala)+"','"+quoteLiteral(_kala.FldFee)+"','"+quoteLiteral(_kala.FldFeeBadAzTakhfif)+"','"+quoteLiteral(_kala.FldN_Vahed)+"','"+quoteLiteral(_kala.FldN_Vahed_Kol)+"','"+BA.NumberToString(_kala.FldMande)+"','"+quoteLiteral(_kala.FldLink1)+"','"+BA.NumberToString(_kala.FldTedadJoz)+"','"+BA.NumberToString(_kala.FldTedadkol)+"','"+BA.NumberToString(_kala.FldTedadKarton)+"','"+quoteLiteral(_kala.FldMin)+"','"+quoteLiteral(_kala.FldMax)+"','"+quoteLiteral(_kala.Eshan)+"','"+quoteLiteral(_kala.Esh_C_Kala)+"','"+quoteLiteral(_kala.Esh_N_Kala)+"','"+quoteLiteral(_mcode._feetip)+"')");
 }else if (_kala.FldTedadJoz==0) { 
 };
 };
// CallSubDelayed queues Refresh on the search activity to run after the current event finishes,
// rather than calling it at once.
__c.CallSubDelayed(ba,(Object)(_act_search.getObject()),"Refresh");
return "";
}
/**
 * Doubles each single quote so the value stays inside one SQL string literal. For example, a'b
 * becomes a''b. A null value turns into the text "null" through String.valueOf.
 */
private static String quoteLiteral(Object value) {
return String.valueOf(value).replace("'", "''");
}
/**
 * Same cart update as _addtosabad but for the given item; _kala is not replaced, and the list page
 * named by _mcode._page is refreshed, or the search page for any other page.
 */
public String  _addtosabadbylbltedad(valvinix.yiwu.valvinix.mcode._adapterlistkala _kalax) throws Exception{
		anywheresoftware.b4a.sql.SQL.CursorWrapper _res = null;
		int _i = 0;
		boolean _found = false;
this._lbltedadjoz.setText(BA.ObjectToCharSequence(_kalax.FldTedadJoz));
this._lbltedadkol.setText(BA.ObjectToCharSequence(_kalax.FldTedadkol));
_res = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_res = _mcode._result(ba,"Select * From TblSabad");
{
final int step6 = 1;
final int limit6 = (int) (_res.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_res.setPosition(_i);
if ((_res.GetString("FldC_Kala")).equals(_kalax.FldC_Kala)) { 
if (_kalax.FldTedadJoz==0 && _kalax.FldTedadkol==0) { 
_mcode._saveupdate(ba,"Delete From TblSabad Where FldC_Kala = '"+quoteLiteral(_kalax.FldC_Kala)+"'");
 }else {
_mcode._saveupdate(ba,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_kalax.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_kalax.FldTedadkol)+"',FldMande = '"+BA.NumberToString(_kalax.FldMande)+"' Where  FldC_kala = '"+quoteLiteral(_kalax.FldC_Kala)+"'");
 };
_found = __c.True;
if (true) break;
 };
 }
};
_res.Close();
 // Not yet in the cart: add it only when a quantity was chosen
if (__c.Not(_found)) { 
if (_kalax.FldTedadJoz>0 || _kalax.FldTedadkol>0) { 
_mcode._saveupdate(ba,"Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values ('"+quoteLiteral(_kalax.FldC_Kala)+"','"+quoteLiteral(_kalax.FldACode_C)+"','"+quoteLiteral(_kalax.FldN_Kala)+"','"+quoteLiteral(_kalax.FldFee)+"','"+quoteLiteral(_kalax.FldFeeBadAzTakhfif)+"','"+quoteLiteral(_kalax.FldN_Vahed)+"','"+quoteLiteral(_kalax.FldN_Vahed_Kol)+"','"+BA.NumberToString(_kalax.FldMande)+"','"+quoteLiteral(_kalax.FldLink1)+"','"+BA.NumberToString(_kalax.FldTedadJoz)+"','"+BA.NumberToString(_kalax.FldTedadkol)+"','"+BA.NumberToString(_kalax.FldTedadKarton)+"','"+quoteLiteral(_kalax.FldMin)+"','"+quoteLiteral(_kalax.FldMax)+"','"+quoteLiteral(_kalax.Eshan)+"','"+quoteLiteral(_kalax.Esh_C_Kala)+"','"+quoteLiteral(_kalax.Esh_N_Kala)+"','"+quoteLiteral(_mcode._feetip)+"')");
 }else if (_kalax.FldTedadJoz==0) { 
 };
 };
 // Refresh the list page that is currently shown
switch (BA.switchObjectToInt(_mcode._page,"Kala","KalaTakhfifdar","KalaMontakhab")) {
case 0:
__c.CallSubDelayed(ba,(Object)(_act_listkaladefault.getObject()),"Refresh");
 break;
case 1:
__c.CallSubDelayed(ba,(Object)(_act_listkalastakhfifdar.getObject()),"Refresh");
 break;
case 2:
__c.CallSubDelayed(ba,(Object)(_act_listkalamontakhab.getObject()),"Refresh");
 break;
default:
// On the search page ("Search") its own top panel is refreshed, as _addtosabad does.
__c.CallSubDelayed(ba,(Object)(_act_search.getObject()),"Refresh");
 break;
}
;
return "";
}
/**
 * The count is changed only when it is above zero, and each step hands one unit back to FldMande.
 * The cart sync runs either way. Example: FldTedadJoz 3, FldMande 7 gives 2 and 8. The int cast
 * drops any fraction, so 2.5 becomes 1.
 */
public String  _btndownjoz_click() throws Exception{
int _tedadjoz = 0;
_tedadjoz = (int) (_kala.FldTedadJoz);
if (_tedadjoz>0) { 
_tedadjoz = (int) (_tedadjoz-1);
_kala.FldMande = (int) (_kala.FldMande+1);
_kala.FldTedadJoz = (float) (_tedadjoz);
 };
_addtosabad();
return "";
}
/**
 * One FldTedadkol step is worth FldTedadKarton units of FldMande. Example: FldTedadKarton 12,
 * FldTedadkol 2, FldMande 5 gives FldTedadkol 1 and FldMande 17.
 */
public String  _btndownkol_click() throws Exception{
int _tedadkol = 0;
_tedadkol = 0;
_tedadkol = _kala.FldTedadkol;
if (_tedadkol>0) { 
_tedadkol = (int) (_tedadkol-1);
_kala.FldMande = (int) (_kala.FldMande+_kala.FldTedadKarton);
_kala.FldTedadkol = _tedadkol;
 };
_addtosabad();
return "";
}
/**
 * In mode "0", a step needs FldMande above zero. When FldMax is positive, the total already
 * ordered (FldTedadkol * FldTedadKarton + FldTedadJoz) must also be below FldMax. For any other
 * setting value nothing changes, but _addtosabad still runs. FldMax must be numeric text, because
 * parseDouble throws otherwise and this handler has no catch.
 */
public String  _btnupjoz_click() throws Exception{
float _tedadkhridjami = 0;
 // "1" allows ordering more than the stock, "0" limits it
if (_mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
_kala.FldMande = (int) (_kala.FldMande-1);
 }else if(_mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
if (_kala.FldMande>0) { 
if (Double.parseDouble(_kala.FldMax)>0) { 
// Example: FldTedadkol 1, FldTedadKarton 12, FldTedadJoz 3 gives a total of 15. With FldMax 20 the
// step is allowed; with FldMax 15 the toast is shown instead.
_tedadkhridjami = (_kala.FldTedadkol*_kala.FldTedadKarton)+_kala.FldTedadJoz;
if ((_tedadkhridjami)<Double.parseDouble(_kala.FldMax)) { 
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
_kala.FldMande = (int) (_kala.FldMande-1);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
_kala.FldMande = (int) (_kala.FldMande-1);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
_addtosabad();
return "";
}
public String  _btnupkol_click() throws Exception{
int _tedadkol = 0;
_tedadkol = _kala.FldTedadkol;
if (_mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
_tedadkol = (int) (_tedadkol+1);
_kala.FldMande = (int) (_kala.FldMande-_kala.FldTedadKarton);
 }else if(_mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
// A FldTedadkol step in mode "0" needs a full FldTedadKarton of stock. For example, with
// FldTedadKarton 12 and FldMande 11, only the toast is shown and the count stays the same.
if (_kala.FldMande>=_kala.FldTedadKarton) { 
_tedadkol = (int) (_tedadkol+1);
_kala.FldMande = (int) (_kala.FldMande-_kala.FldTedadKarton);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The local count is written back on every path, so it is unchanged when no branch incremented it.
_kala.FldTedadkol = _tedadkol;
_addtosabad();
return "";
}
/**
 * Looks up the TblSabad row for _kala.FldC_Kala. If a row exists, _kala takes its counts, FldMande
 * and the text fields from the first row, so saved quantities override the incoming record.
 * FldFeeCall, Eshan and FldLink1 are not reloaded. If no row exists, both counts are set to 0.
 */
public String  _checksabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _res = null;
_res = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_res = _mcode._result(ba,("Select * From TblSabad where FldC_Kala='"+quoteLiteral(_kala.FldC_Kala))+"'");
if (_res.getRowCount()>0) { 
_res.setPosition((int) (0));
_kala.FldC_Kala = _res.GetString("FldC_Kala");
_kala.FldN_Kala = _res.GetString("FldN_Kala");
_kala.FldFee = _res.GetString("FldFee");
_kala.FldFeeBadAzTakhfif = _res.GetString("FldFeeBadAzTakhfif");
_kala.FldN_Vahed = _res.GetString("FldN_Vahed");
_kala.FldN_Vahed_Kol = _res.GetString("FldN_Vahed_Kol");
_kala.FldLink = _res.GetString("FldLink");
// The numeric columns are read as text and parsed as double before the cast, so a stored "3.0"
// becomes 3. Text that is not a number throws.
_kala.FldTedadJoz = (float) (Double.parseDouble(_res.GetString("FldTedadJoz")));
_kala.FldTedadkol = (int) (Double.parseDouble(_res.GetString("FldTedadKol")));
_kala.FldTedadKarton = (int) (Double.parseDouble(_res.GetString("FldTedadKarton")));
_kala.TozihatKala = _res.GetString("FldTozihat");
_kala.FldMande = (int) (Double.parseDouble(_res.GetString("FldMande")));
_kala.FldMin = _res.GetString("FldMin");
_kala.FldMax = _res.GetString("FldMax");
_kala.FldACode_C = _res.GetString("FldACode_C");
 }else {
_kala.FldTedadJoz = (float) (0);
_kala.FldTedadkol = (int) (0);
 };
_res.Close();
return "";
}
/**
 * Gives every view field a fresh, unattached wrapper. It runs from innerInitialize on each
 * _initialize call.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.yiwu.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_pnl_darsad = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_gift = new anywheresoftware.b4a.objects.PanelWrapper();
_btnupjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndownjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnupkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndownkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_base = new Object();
return "";
}
/**
 * The panel height plus 10 dip of spacing. For example, at a density of 2 that adds 20 pixels.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Detaches the panel from its current parent before returning it, so the caller can add it to
 * another container.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * The panel width plus 5 dip of horizontal spacing.
 */
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
/**
 * Must run before _show_data or any handler, because those use the views. _p is sized to 100% of
 * the available width and height before the layout is loaded into it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _base1) throws Exception{
innerInitialize(_ba);
_base = _base1;
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecSearchItem",ba);
return "";
}
/**
 * Enables or disables the FldTedadJoz label and both of its buttons together. _kol does the same
 * for the FldTedadkol controls.
 */
public String  _joz(boolean _val) throws Exception{
if (_val==__c.True) { 
_lbltedadjoz.setEnabled(__c.True);
_btndownjoz.setEnabled(__c.True);
_btnupjoz.setEnabled(__c.True);
 }else {
_lbltedadjoz.setEnabled(__c.False);
_btndownjoz.setEnabled(__c.False);
_btnupjoz.setEnabled(__c.False);
 };
return "";
}
public String  _kol(boolean _val) throws Exception{
if (_val==__c.True) { 
_lbltedadkol.setEnabled(__c.True);
_btnupkol.setEnabled(__c.True);
_btndownkol.setEnabled(__c.True);
 }else {
_lbltedadkol.setEnabled(__c.False);
_btnupkol.setEnabled(__c.False);
_btndownkol.setEnabled(__c.False);
 };
return "";
}
/**
 * Passes the same _kala object to the _base sub through a delayed call, so the target can change
 * the record's counts directly.
 */
public String  _lbltedadjoz_click() throws Exception{
__c.CallSubDelayed2(ba,_base,"TedadJoz",(Object)(_kala));
return "";
}
public String  _lbltedadkol_click() throws Exception{
__c.CallSubDelayed2(ba,_base,"TedadKol",(Object)(_kala));
return "";
}
/**
 * Hands the bound record object to the product page through its static _item field, then opens
 * that page.
 */
public String  _pnl_bk_click() throws Exception{
_act_showkala._item = _kala;
__c.StartActivity(ba,(Object)(_act_showkala.getObject()));
return "";
}
/**
 * Splits Eshan on commas and builds the message from parts 0 and 1 plus Esh_N_Kala. For "0,0" the
 * text stays empty apart from the leading newline, so the trim check shows no box. Any exception,
 * such as an Eshan with no comma, is logged instead of thrown.
 */
public String  _pnl_gift_click() throws Exception{
String _esh_text = "";
String[] _esh = null;
try {
_esh_text = "";
_esh = new String[(int) (0)];
java.util.Arrays.fill(_esh,"");
 // Eshan holds "bought,given"; "0,0" means there is no gift
if ((_kala.Eshan).equals("0,0") == false) { 
_esh = __c.Regex.Split(",",_kala.Eshan);
_esh_text = _esh[(int) (0)]+" \u062a\u0627 \u0628\u062e\u0631 ---------> "+_esh[(int) (1)]+" \u062a\u0627 "+_kala.Esh_N_Kala+" \u0628\u0628\u0631";
 };
_esh_text = "\n"+_esh_text;
__c.LogImpl("162259234",_esh_text,(int) (0));
if (_esh_text.trim().length()>0) { 
new anywheresoftware.b4a.objects.B4XViewWrapper.XUI().MsgboxAsync(ba,BA.ObjectToCharSequence(_esh_text),BA.ObjectToCharSequence("\u0627\u0634\u0627\u0646\u062a\u06cc\u0648\u0646 \u0628\u0647 \u0634\u0631\u062d \u0630\u06cc\u0644 \u0645\u06cc \u0628\u0627\u0634\u062f:"));
 };
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
__c.LogImpl("162259240",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * The order matters: _kala is set before _checksabad because the lookup uses _kala.FldC_Kala.
 * Afterwards _kalax is the same object, so the labels show the saved counts.
 */
public String  _show_data(valvinix.yiwu.valvinix.mcode._adapterlistkala _kalax) throws Exception{
String[] _link = null;
long _darsad = 0L;
_kala = _kalax;
_checksabad();
try {
_lbltedadjoz.setText(BA.ObjectToCharSequence(_kalax.FldTedadJoz));
_lblvahedjoz.setText(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u0628\u0647 "+_kalax.FldN_Vahed));
_lbltedadkol.setText(BA.ObjectToCharSequence(_kalax.FldTedadkol));
_lblvahedkol.setText(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u0628\u0647 "+_kalax.FldN_Vahed_Kol));
// The FldTedadkol controls end up enabled only when _mcode._dovahedi is "1" and FldTedadKarton is
// nonzero. The second check overrides the first.
if (_mcode._dovahedi.equals(BA.NumberToString(1))) { 
_kol(__c.True);
 }else {
_kol(__c.False);
 };
if (_kalax.FldTedadKarton==0) { 
_kol(__c.False);
 };
_lblvahedpool.setText(BA.ObjectToCharSequence(_mcode._vahedpool));
_lbl_title.setText(BA.ObjectToCharSequence(_kalax.FldN_Kala));
// A positive FldFeeBadAzTakhfif selects the discounted display: that value becomes the main price,
// and FldFee is shown struck through with a percentage badge.
if (Double.parseDouble(_kalax.FldFeeBadAzTakhfif)>0) { 
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_kalax.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),__c.True)));
 // Original price shown struck through in grey
_rs.Initialize(BA.ObjectToCharSequence(__c.NumberFormat(Double.parseDouble(_kalax.FldFee),(int) (1),(int) (3))));
_rs.Strikethrough((int) (0),_rs.getLength());
_rs.Color(((int)0xff878787),(int) (0),_rs.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
// The percentage off is cut to a whole number. Example: FldFee 200 and FldFeeBadAzTakhfif 150 give
// 100 - 75 = 25. FldFee 300 and 200 give 100 - 66.67, stored as 33.
_darsad = (long) ((100-(Double.parseDouble(_kalax.FldFeeBadAzTakhfif)*100)/Double.parseDouble(_kalax.FldFee)));
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+__c.NumberFormat2(_darsad,(int) (0),(int) (1),(int) (0),__c.True)+" \u062a\u062e\u0641\u06cc\u0641 "));
_lbl_fee.setVisible(__c.True);
_pnl_darsad.setVisible(__c.True);
 }else {
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_kalax.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
_lbl_fee.setVisible(__c.False);
_pnl_darsad.setVisible(__c.False);
 };
if (_kalax.Eshan.equalsIgnoreCase("0,0")==false) { 
_pnl_gift.setVisible(__c.True);
 }else {
_pnl_gift.setVisible(__c.False);
 };
// A trimmed link shorter than 5 characters shows the bundled placeholder image. Otherwise only the
// first comma-separated link is downloaded into the image view.
if (_kalax.FldLink.trim().length()<5) { 
_img_kala.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject());
 }else {
_link = __c.Regex.Split(",",_kalax.FldLink);
if (_link.length>0) { 
_mycode._downloadimage(ba,_link[(int) (0)],_img_kala);
_img_kala.setEnabled(__c.True);
 };
 };
 // Price on request: hide the price and disable ordering
if (_kalax.FldFeeCall.equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(__c.True);
_lblvahedpool.setVisible(__c.False);
_lbl_fee.setText(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"));
_lbl_price.setVisible(__c.False);
_kol(__c.False);
_joz(__c.False);
 };
 } 
       catch (Exception e51) {
			ba.setLastException(e51);
__c.LogImpl("161669442",_kala.FldN_Kala,(int) (0));
_img_kala.setEnabled(__c.False);
__c.LogImpl("161669444",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Dispatches by name for callers that invoke subs indirectly. Only GETPANEL and the two label
 * clicks are routed here; any other name returns SubNotFound. The sender is stored first so the
 * called sub can read it.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
else if (BA.fastSubCompare(sub, "LBLTEDADJOZ_CLICK"))
	return _lbltedadjoz_click();
else if (BA.fastSubCompare(sub, "LBLTEDADKOL_CLICK"))
	return _lbltedadkol_click();
return BA.SubDelegator.SubNotFound;
}
}
