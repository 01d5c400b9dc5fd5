package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Quantity row of act_showkala: the item's piece and carton counts with their units. A tap on a
 * count goes to act_showkala's LblTedadJoz_Click / LblTedadKol_Click, which change the item and
 * call AddToSabad to write the counts to TblSabad.
 */
public class cls_showkala4 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_showkala4");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.yiwu.valvinix.cls_showkala4.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public valvinix.yiwu.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedkol = null;
public valvinix.yiwu.valvinix.mcode _mcode = null;
public valvinix.yiwu.valvinix.act_showkala _act_showkala = null;
/**
 * Writes the item's counts to TblSabad as cls_reclistkaladefault.AddToSabad does: both counts 0
 * delete the row, otherwise the row's counts are updated, or a new row is inserted. Then the top
 * panel's cart badge is refreshed.
 */
public String  _addtosabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
// The labels show the new counts at once, before the database write.
_lbltedadjoz.setText(BA.ObjectToCharSequence(_kala.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(_kala.FldTedadkol));
_rs = _findsabad();
// If a row exists for this item, zero counts remove it and any other counts overwrite it.
if (_rs.getRowCount()>0) { 
if (_kala.FldTedadJoz==0 && _kala.FldTedadkol==0) { 
_mcode._sql1.ExecNonQuery2("Delete From TblSabad Where FldC_Kala = ?",__c.ArrayToList(new Object[]{(Object)(_kala.FldC_Kala)}));
 }else {
// Only the counts and FldMande change. The name, prices and link keep the values stored at insert.
_mcode._sql1.ExecNonQuery2("Update TblSabad Set FldTedadJoz = ?,FldTedadKol = ?,FldMande = ? Where FldC_Kala = ?",__c.ArrayToList(new Object[]{(Object)(BA.NumberToString(_kala.FldTedadJoz)),(Object)(BA.NumberToString(_kala.FldTedadkol)),(Object)(BA.NumberToString(_kala.FldMande)),(Object)(_kala.FldC_Kala)}));
 };
 }else if(_kala.FldTedadJoz>0 || _kala.FldTedadkol>0) { 
// Counts are stored as text. FldFeeTip is taken from mcode._feetip, not from the item.
_mcode._sql1.ExecNonQuery2("Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",__c.ArrayToList(new Object[]{(Object)(_kala.FldC_Kala),(Object)(_kala.FldACode_C),(Object)(_kala.FldN_Kala),(Object)(_kala.FldFee),(Object)(_kala.FldFeeBadAzTakhfif),(Object)(_kala.FldN_Vahed),(Object)(_kala.FldN_Vahed_Kol),(Object)(BA.NumberToString(_kala.FldMande)),(Object)(_kala.FldLink1),(Object)(BA.NumberToString(_kala.FldTedadJoz)),(Object)(BA.NumberToString(_kala.FldTedadkol)),(Object)(BA.NumberToString(_kala.FldTedadKarton)),(Object)(_kala.FldMin),(Object)(_kala.FldMax),(Object)(_kala.Eshan),(Object)(_kala.Esh_C_Kala),(Object)(_kala.Esh_N_Kala),(Object)(_mcode._feetip)}));
 };
_rs.Close();
// The call is queued, not run inline, so act_showkala refreshes after this write is done.
__c.CallSubDelayed(ba,(Object)(_act_showkala.getObject()),"Refresh");
return "";
}
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.yiwu.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltedadjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/** The item's TblSabad row (none when it is not in the cart). */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _findsabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The item code is bound as a parameter, so any characters in it are passed as they are.
_rs.setObject(_mcode._sql1.ExecQuery2("Select * From TblSabad Where FldC_Kala = ?",new String[]{_kala.FldC_Kala}));
return _rs;
}
public int  _getheight() throws Exception{
// Adds a 10 dip gap below the row.
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches pnl_bk from p so the caller can place it in another parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Shows the units. The carton count is enabled only when the shop sells in two units (dovahedi
 * "1") and the item has a carton size; a "call us" item (FldFeeCall "1") takes no counts.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.yiwu.valvinix.mcode._adapterlistkala _kala1) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_showKala4",ba);
_kala = _kala1;
_lblvahedjoz.setText(BA.ObjectToCharSequence("تعداد به "+_kala.FldN_Vahed));
_lblvahedkol.setText(BA.ObjectToCharSequence("تعداد به "+_kala.FldN_Vahed_Kol));
// Both conditions are needed. A shop selling in one unit, or an item with carton size 0, leaves
// only the piece count enabled.
_lbltedadkol.setEnabled(_mcode._dovahedi.equals(BA.NumberToString(1)) && _kala.FldTedadKarton>0);
// Checked last, so it disables both counts whatever the line above set.
if ((_kala.FldFeeCall).equals(BA.NumberToString(1))) { 
_lbltedadjoz.setEnabled(__c.False);
_lbltedadkol.setEnabled(__c.False);
 };
return "";
}
public String  _lbltedadjoz_click() throws Exception{
// Queued, so act_showkala handles the tap after this click event returns. The count change itself
// is made there.
__c.CallSubDelayed(ba,(Object)(_act_showkala.getObject()),"LblTedadJoz_Click");
return "";
}
public String  _lbltedadkol_click() throws Exception{
__c.CallSubDelayed(ba,(Object)(_act_showkala.getObject()),"LblTedadKol_Click");
return "";
}
/** Loads the item's counts from its TblSabad row (0 when it is not in the cart) and shows them. */
public String  _refreshtedadkalaonlistkala() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
_rs = _findsabad();
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
// Stored text is parsed as a number. Pieces keep fractions ("2.5" stays 2.5), while the carton
// count is truncated ("2.7" becomes 2).
_kala.FldTedadJoz = (float) (Double.parseDouble(_rs.GetString("FldTedadJoz")));
_kala.FldTedadkol = (int) (Double.parseDouble(_rs.GetString("FldTedadKol")));
 }else {
// With no cart row, both counts on the item reset to 0.
_kala.FldTedadJoz = (float) (0);
_kala.FldTedadkol = (int) (0);
 };
_lbltedadjoz.setText(BA.ObjectToCharSequence(_kala.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(_kala.FldTedadkol));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// GetPanel is the only sub that can be called by name.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
