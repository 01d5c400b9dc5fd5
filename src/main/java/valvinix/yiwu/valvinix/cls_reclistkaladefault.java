package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Row view for one adapterlistkala item. The counter buttons change the item's FldTedadJoz,
 * FldTedadkol and FldMande, write each change straight to TblSabad, then ask the list activity
 * that matches mcode.page to refresh.
 */
public class cls_reclistkaladefault extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Shared by all instances. It is filled from this class by reflection when the first instance
     * initializes and then reused.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * class_globals runs on every call, not only the first. Calling Initialize again therefore
     * replaces all view wrappers and kala with new, empty objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_reclistkaladefault");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection. Otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.yiwu.valvinix.cls_reclistkaladefault.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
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
public valvinix.yiwu.valvinix.httputils2service _httputils2service = null;
public valvinix.yiwu.valvinix.imagedownloader _imagedownloader = null;
public valvinix.yiwu.valvinix.newinst2 _newinst2 = null;
public valvinix.yiwu.valvinix.starter _starter = null;
/**
 * Mirrors the current kala into TblSabad. Rows are matched on FldC_Kala by string equality, and
 * only the first match is touched. If both counts are 0 the row is deleted, otherwise its counts
 * and FldMande are updated. If there is no row and either count is positive, a full row is inserted. If there
 * is no row and both counts are 0, the table is left as it is. The labels are updated first, so
 * they show the new counts even if a database call then throws.
 */
public String  _addtosabad() throws Exception{
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
boolean _b = false;
 //BA.debugLine="Private Sub AddToSabad";
 //BA.debugLine="lbltedadjoz.text = kala.FldTedadJoz";
_lbltedadjoz.setText(BA.ObjectToCharSequence(_kala.FldTedadJoz));
 //BA.debugLine="lbltedadkol.Text = kala.FldTedadKol";
_lbltedadkol.setText(BA.ObjectToCharSequence(_kala.FldTedadkol));
 //BA.debugLine="Dim i As Int";
_i = 0;
 //BA.debugLine="Dim rs As Cursor";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="rs = result(\"Select * From TblSabad\")";
_rs = _mcode._result(ba,"Select * From TblSabad");
 //BA.debugLine="Dim b As Boolean = False";
_b = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="For i = 0 To rs.RowCount - 1";
{
final int step4 = 1;
final int limit4 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
// limit4 is RowCount - 1, so an empty table gives -1 and the body never runs. step4 is fixed at 1,
// so only the first half of the condition ever applies.
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4)) ) {
 //BA.debugLine="rs.Position = i";
_rs.setPosition(_i);
 //BA.debugLine="If rs.GetString(\"FldC_Kala\") = kala.FldC_Kala Th";
if ((_rs.GetString("FldC_Kala")).equals(_kala.FldC_Kala)) { 
 //BA.debugLine="If kala.FldTedadJoz = 0 And kala.FldTedadKol = 0";
if (_kala.FldTedadJoz==0 && _kala.FldTedadkol==0) { 
 //BA.debugLine="saveupdate(\"Delete From TblSabad Where FldC_Kal";
_mcode._saveupdate(ba,"Delete From TblSabad Where FldC_Kala = '"+sqlText(_kala.FldC_Kala)+"'");
 }else {
 //BA.debugLine="saveupdate(\"Update TblSabad Set FldTedadJoz = '";
_mcode._saveupdate(ba,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_kala.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_kala.FldTedadkol)+"',FldMande = '"+BA.NumberToString(_kala.FldMande)+"'"+" Where "+" FldC_kala = '"+sqlText(_kala.FldC_Kala)+"'");
 };
 //BA.debugLine="b = True";
_b = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="Exit";
break;
 };
 }
};
 //BA.debugLine="rs.Close";
_rs.Close();
 //BA.debugLine="If b = False And (kala.FldTedadJoz > 0 Or kala.Fl";
if (_b==anywheresoftware.b4a.keywords.Common.False && (_kala.FldTedadJoz>0 || _kala.FldTedadkol>0)) { 
 //BA.debugLine="saveupdate(\"Insert Into TblSabad (FldC_kala,FldA";
_mcode._saveupdate(ba,"Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values ('"+sqlText(_kala.FldC_Kala)+"','"+sqlText(_kala.FldACode_C)+"','"+sqlText(_kala.FldN_Kala)+"','"+sqlText(_kala.FldFee)+"','"+sqlText(_kala.FldFeeBadAzTakhfif)+"','"+sqlText(_kala.FldN_Vahed)+"','"+sqlText(_kala.FldN_Vahed_Kol)+"','"+BA.NumberToString(_kala.FldMande)+"','"+sqlText(_kala.FldLink1)+"','"+BA.NumberToString(_kala.FldTedadJoz)+"','"+BA.NumberToString(_kala.FldTedadkol)+"','"+BA.NumberToString(_kala.FldTedadKarton)+"','"+sqlText(_kala.FldMin)+"','"+sqlText(_kala.FldMax)+"','"+sqlText(_kala.Eshan)+"','"+sqlText(_kala.Esh_C_Kala)+"','"+sqlText(_kala.Esh_N_Kala)+"','"+sqlText(_mcode._feetip)+"')");
 };
 //BA.debugLine="Select mcode.page";

switch (BA.switchObjectToInt(_mcode._page,"Kala","KalaTakhfifdar","KalaMontakhab")) {
// Case numbers follow the order of the names given to switchObjectToInt: Kala is 0, KalaTakhfifdar
// 1 and KalaMontakhab 2. Any other mcode.page value gives -1, and no refresh is queued.
case 0:
 //BA.debugLine="CallSubDelayed(act_listkaladefault,\"Refresh\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(_act_listkaladefault.getObject()),"Refresh");
 break;
case 1:
 //BA.debugLine="CallSubDelayed(act_listkalastakhfifdar,\"Refresh\"";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(_act_listkalastakhfifdar.getObject()),"Refresh");
 break;
case 2:
 //BA.debugLine="CallSubDelayed(act_listkalamontakhab, \"Refresh\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(_act_listkalamontakhab.getObject()),"Refresh");
 break;
}
;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same table logic as AddToSabad, but every comparison and write uses kala_adapter. The class
 * field kala is neither read nor changed, while the two count labels of this row still show
 * kala_adapter's counts.
 */
public String  _addtosabadbylbltedad(valvinix.yiwu.valvinix.mcode._adapterlistkala _kala_adapter) throws Exception{
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
boolean _b = false;
 //BA.debugLine="Private Sub AddToSabadbylbltedad (kala As adapterl";
 //BA.debugLine="lbltedadjoz.text = kala.FldTedadJoz";
_lbltedadjoz.setText(BA.ObjectToCharSequence(_kala_adapter.FldTedadJoz));
 //BA.debugLine="lbltedadkol.Text = kala.FldTedadKol";
_lbltedadkol.setText(BA.ObjectToCharSequence(_kala_adapter.FldTedadkol));
 //BA.debugLine="Dim i As Int";
_i = 0;
 //BA.debugLine="Dim rs As Cursor";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="rs = result(\"Select * From TblSabad\")";
_rs = _mcode._result(ba,"Select * From TblSabad");
 //BA.debugLine="Dim b As Boolean = False";
_b = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="For i = 0 To rs.RowCount - 1";
{
final int step4 = 1;
final int limit4 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
// Same bounds as in AddToSabad: an empty cursor skips the loop and falls through to the insert
// check.
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4)) ) {
 //BA.debugLine="rs.Position = i";
_rs.setPosition(_i);
 //BA.debugLine="If rs.GetString(\"FldC_Kala\") = kala.FldC_Kala Th";
if ((_rs.GetString("FldC_Kala")).equals(_kala_adapter.FldC_Kala)) { 
 //BA.debugLine="If kala.FldTedadJoz = 0 And kala.FldTedadKol = 0";
if (_kala_adapter.FldTedadJoz==0 && _kala_adapter.FldTedadkol==0) { 
 //BA.debugLine="saveupdate(\"Delete From TblSabad Where FldC_Kal";
_mcode._saveupdate(ba,"Delete From TblSabad Where FldC_Kala = '"+sqlText(_kala_adapter.FldC_Kala)+"'");
 }else {
 //BA.debugLine="saveupdate(\"Update TblSabad Set FldTedadJoz = '";
_mcode._saveupdate(ba,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_kala_adapter.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_kala_adapter.FldTedadkol)+"',FldMande = '"+BA.NumberToString(_kala_adapter.FldMande)+"'"+" Where "+" FldC_kala = '"+sqlText(_kala_adapter.FldC_Kala)+"'");
 };
 //BA.debugLine="b = True";
_b = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="Exit";
break;
 };
 }
};
 //BA.debugLine="rs.Close";
_rs.Close();
 //BA.debugLine="If b = False And (kala.FldTedadJoz > 0 Or kala.Fl";
if (_b==anywheresoftware.b4a.keywords.Common.False && (_kala_adapter.FldTedadJoz>0 || _kala_adapter.FldTedadkol>0)) { 
 //BA.debugLine="saveupdate(\"Insert Into TblSabad (FldC_kala,FldA";
_mcode._saveupdate(ba,"Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values ('"+sqlText(_kala_adapter.FldC_Kala)+"','"+sqlText(_kala_adapter.FldACode_C)+"','"+sqlText(_kala_adapter.FldN_Kala)+"','"+sqlText(_kala_adapter.FldFee)+"','"+sqlText(_kala_adapter.FldFeeBadAzTakhfif)+"','"+sqlText(_kala_adapter.FldN_Vahed)+"','"+sqlText(_kala_adapter.FldN_Vahed_Kol)+"','"+BA.NumberToString(_kala_adapter.FldMande)+"','"+sqlText(_kala_adapter.FldLink1)+"','"+BA.NumberToString(_kala_adapter.FldTedadJoz)+"','"+BA.NumberToString(_kala_adapter.FldTedadkol)+"','"+BA.NumberToString(_kala_adapter.FldTedadKarton)+"','"+sqlText(_kala_adapter.FldMin)+"','"+sqlText(_kala_adapter.FldMax)+"','"+sqlText(_kala_adapter.Eshan)+"','"+sqlText(_kala_adapter.Esh_C_Kala)+"','"+sqlText(_kala_adapter.Esh_N_Kala)+"','"+sqlText(_mcode._feetip)+"')");
 };
 //BA.debugLine="Select mcode.page";

switch (BA.switchObjectToInt(_mcode._page,"Kala","KalaTakhfifdar","KalaMontakhab")) {
// Case numbers follow the same name order as in AddToSabad.
case 0:
 //BA.debugLine="CallSubDelayed(act_listkaladefault,\"Refresh\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(_act_listkaladefault.getObject()),"Refresh");
 break;
case 1:
 //BA.debugLine="CallSubDelayed(act_listkalastakhfifdar,\"Refresh\"";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(_act_listkalastakhfifdar.getObject()),"Refresh");
 break;
case 2:
 //BA.debugLine="CallSubDelayed(act_listkalamontakhab, \"Refresh\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(_act_listkalamontakhab.getObject()),"Refresh");
 break;
}
;
 //BA.debugLine="End Sub";
return "";
}
/**
 * The joz count drops only while it is above 0, and each step returns one unit to FldMande. tedad
 * is truncated to int, so a stored 2.5 becomes 1 after one click. At 0 nothing changes, but
 * AddToSabad still runs and deletes the row if kol is also 0.
 */
public String  _btndownjoz_click() throws Exception{
int _tedad = 0;
 //BA.debugLine="Private Sub btndownjoz_Click";
 //BA.debugLine="Dim tedad As Int = kala.FldTedadJoz";
_tedad = (int) (_kala.FldTedadJoz);
 //BA.debugLine="If tedad > 0 Then";
if (_tedad>0) { 
 //BA.debugLine="tedad = tedad - 1";
_tedad = (int) (_tedad-1);
 //BA.debugLine="kala.FldMande = kala.FldMande + 1";
_kala.FldMande = (int) (_kala.FldMande+1);
 //BA.debugLine="kala.FldTedadJoz = tedad";
_kala.FldTedadJoz = (float) (_tedad);
 };
 //BA.debugLine="AddToSabad";
_addtosabad();
 //BA.debugLine="End Sub";
return "";
}
/**
 * The kol count drops only while it is above 0. At 0 the item is left unchanged before AddToSabad
 * runs.
 */
public String  _btndownkol_click() throws Exception{
int _tedad = 0;
 //BA.debugLine="Private Sub btndownkol_Click";
 //BA.debugLine="Dim tedad As Int = kala.FldTedadKol";
_tedad = _kala.FldTedadkol;
 //BA.debugLine="If tedad > 0 Then";
if (_tedad>0) { 
 //BA.debugLine="tedad = tedad - 1";
_tedad = (int) (_tedad-1);
 //BA.debugLine="kala.FldMande = kala.FldMande + (kala.FldTedadKar";
_kala.FldMande = (int) (_kala.FldMande+_kala.FldTedadKarton);
 //BA.debugLine="kala.FldTedadKol = tedad";
_kala.FldTedadkol = _tedad;
 };
 //BA.debugLine="AddToSabad";
_addtosabad();
 //BA.debugLine="End Sub";
return "";
}
/**
 * With forooshbishazmojoodi "1" the joz count always rises, and FldMande may go below zero. With
 * "0" it rises only while FldMande > 0 and, when FldMax > 0, only while kol*karton + joz < FldMax.
 * Example: kol 2, karton 12, joz 3 and max 30 give 27 < 30, so joz becomes 4. Any other setting
 * changes nothing. AddToSabad still runs when the increase is refused. A non-numeric FldMax throws
 * here, because this method has no catch.
 */
public String  _btnupjoz_click() throws Exception{
 //BA.debugLine="Private Sub btnupjoz_Click";
 //BA.debugLine="If mcode.forooshbishazmojoodi = 1 Then";
if ((_mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
 //BA.debugLine="kala.FldTedadJoz = kala.FldTedadJoz + 1";
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
 //BA.debugLine="kala.FldMande = kala.FldMande - 1";
_kala.FldMande = (int) (_kala.FldMande-1);
 }else if((_mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
 //BA.debugLine="If kala.FldMande > 0 Then";
if (_kala.FldMande>0) { 
 //BA.debugLine="If kala.FldMax > 0 Then";
if ((double)(Double.parseDouble(_kala.FldMax))>0) { 
 //BA.debugLine="If kala.FldTedadKol * kala.FldTedadKarton + k";
if (_kala.FldTedadkol*_kala.FldTedadKarton+_kala.FldTedadJoz<(double)(Double.parseDouble(_kala.FldMax))) { 
 //BA.debugLine="kala.FldTedadJoz = kala.FldTedadJoz + 1";
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
 //BA.debugLine="kala.FldMande = kala.FldMande - 1";
_kala.FldMande = (int) (_kala.FldMande-1);
 }else {
 //BA.debugLine="ToastMessageShow(\"مقدار انتخابی شما بیشتر از ح";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
 //BA.debugLine="kala.FldTedadJoz = kala.FldTedadJoz + 1";
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
 //BA.debugLine="kala.FldMande = kala.FldMande - 1";
_kala.FldMande = (int) (_kala.FldMande-1);
 };
 }else {
 //BA.debugLine="ToastMessageShow(\"سفارش شما بیشتر از موجودی می";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
 //BA.debugLine="AddToSabad";
_addtosabad();
 //BA.debugLine="End Sub";
return "";
}
/**
 * With forooshbishazmojoodi "1" the kol count always rises. With "0" it rises only while FldMande
 * >= FldTedadKarton, otherwise a toast is shown. Any other setting leaves tedad unchanged, so the
 * write-back keeps the old count.
 */
public String  _btnupkol_click() throws Exception{
int _tedad = 0;
 //BA.debugLine="Private Sub btnupkol_Click";
 //BA.debugLine="Dim tedad As Int = kala.FldTedadKol";
_tedad = _kala.FldTedadkol;
 //BA.debugLine="If mcode.forooshbishazmojoodi =  1 Then";
if ((_mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
 //BA.debugLine="tedad = tedad + 1";
_tedad = (int) (_tedad+1);
 //BA.debugLine="kala.FldMande = kala.FldMande - (kala.FldTedadKar";
_kala.FldMande = (int) (_kala.FldMande-_kala.FldTedadKarton);
 }else if((_mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
 //BA.debugLine="If kala.FldMande >= kala.FldTedadKarton Then";
if (_kala.FldMande>=_kala.FldTedadKarton) { 
 //BA.debugLine="tedad = tedad + 1";
_tedad = (int) (_tedad+1);
 //BA.debugLine="kala.FldMande = kala.FldMande - (kala.FldTedadK";
_kala.FldMande = (int) (_kala.FldMande-_kala.FldTedadKarton);
 }else {
 //BA.debugLine="ToastMessageShow(\"سفارش شما بیشتر از موجودی می";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
 //BA.debugLine="kala.FldTedadKol = tedad";
_kala.FldTedadkol = _tedad;
 //BA.debugLine="AddToSabad";
_addtosabad();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Overwrites kala with the saved TblSabad row for the same FldC_Kala, using only the first row.
 * Numeric columns go through Double.parseDouble and then a cast, so a stored "3.0" becomes 3, and
 * a null or non-numeric value throws. The FldLink column, filled from FldLink1 on insert, is read
 * back into FldLink. When no row exists, only the two counts are zeroed and every other field
 * keeps its incoming value. Show_data calls it for each row bound, so the cursor is closed here.
 */
public String  _checksabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
 //BA.debugLine="Sub checksabad";
 //BA.debugLine="Dim rs As Cursor";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="rs = result(\"Select * From TblSabad where FldC_Ka";
_rs = _mcode._result(ba,"Select * From TblSabad where FldC_Kala='"+sqlText(_kala.FldC_Kala)+"'");
 //BA.debugLine="If rs.RowCount > 0 Then";
if (_rs.getRowCount()>0) { 
 //BA.debugLine="rs.Position = 0";
_rs.setPosition((int) (0));
 //BA.debugLine="kala.FldC_Kala = rs.GetString(\"FldC_Kala\")";
_kala.FldC_Kala = _rs.GetString("FldC_Kala");
 //BA.debugLine="kala.FldN_Kala = rs.GetString(\"FldN_Kala\")";
_kala.FldN_Kala = _rs.GetString("FldN_Kala");
 //BA.debugLine="kala.FldFee = rs.GetString(\"FldFee\")";
_kala.FldFee = _rs.GetString("FldFee");
 //BA.debugLine="kala.FldFeeBadAzTakhfif = rs.GetString(\"FldFeeB";
_kala.FldFeeBadAzTakhfif = _rs.GetString("FldFeeBadAzTakhfif");
 //BA.debugLine="kala.FldN_Vahed = rs.GetString(\"FldN_Vahed\")";
_kala.FldN_Vahed = _rs.GetString("FldN_Vahed");
 //BA.debugLine="kala.FldN_Vahed_Kol = rs.GetString(\"FldN_Vahe";
_kala.FldN_Vahed_Kol = _rs.GetString("FldN_Vahed_Kol");
 //BA.debugLine="kala.FldLink = rs.GetString(\"FldLink\")";
_kala.FldLink = _rs.GetString("FldLink");
 //BA.debugLine="kala.FldTedadJoz = rs.GetString(\"FldTedadJoz\")";
_kala.FldTedadJoz = (float) (Double.parseDouble(_rs.GetString("FldTedadJoz")));
 //BA.debugLine="kala.FldTedadKol = rs.GetString(\"FldTedadKol\")";
_kala.FldTedadkol = (int) (Double.parseDouble(_rs.GetString("FldTedadKol")));
 //BA.debugLine="kala.FldTedadKarton = rs.GetString(\"FldTedadKar";
_kala.FldTedadKarton = (int) (Double.parseDouble(_rs.GetString("FldTedadKarton")));
 //BA.debugLine="kala.TozihatKala = rs.GetString(\"FldTozihat\")";
_kala.TozihatKala = _rs.GetString("FldTozihat");
 //BA.debugLine="kala.FldMande = rs.GetString(\"FldMande\")";
_kala.FldMande = (int) (Double.parseDouble(_rs.GetString("FldMande")));
 //BA.debugLine="kala.FldMin = rs.GetString(\"FldMin\")";
_kala.FldMin = _rs.GetString("FldMin");
 //BA.debugLine="kala.FldMax = rs.GetString(\"FldMax\")";
_kala.FldMax = _rs.GetString("FldMax");
 //BA.debugLine="kala.FldACode_C = rs.GetString(\"FldACode_C\")";
_kala.FldACode_C = _rs.GetString("FldACode_C");
 }else {
 //BA.debugLine="kala.FldTedadJoz = 0";
_kala.FldTedadJoz = (float) (0);
 //BA.debugLine="kala.FldTedadKol = 0";
_kala.FldTedadkol = (int) (0);
 };
 //BA.debugLine="rs.Close";
_rs.Close();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Creates fresh, uninitialized wrappers. They are replaced by the views from the layout once
 * Initialize loads it.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private p As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private kala As adapterlistkala";
_kala = new valvinix.yiwu.valvinix.mcode._adapterlistkala();
 //BA.debugLine="Private pnl_bk As Panel";
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private lbl_darsad As Label";
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lbl_price As Label";
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lbl_fee As Label";
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lbl_title As Label";
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private img_kala As ImageView";
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private lblvahedpool As Label";
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private rs As RichString";
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
 //BA.debugLine="Private pnl_darsad As Panel";
_pnl_darsad = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private pnl_gift As Panel";
_pnl_gift = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private btnupjoz As B4XView";
_btnupjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private lbltedadjoz As B4XView";
_lbltedadjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private btndownjoz As B4XView";
_btndownjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private btnupkol As B4XView";
_btnupkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private lbltedadkol As B4XView";
_lbltedadkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private btndownkol As B4XView";
_btndownkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private lblvahedjoz As B4XView";
_lblvahedjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private lblvahedkol As B4XView";
_lblvahedkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private base As Object";
_base = new Object();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Adds 10dip of spacing to the panel height. Example: a panel 240px high at density 2 returns 240
 * + 20 = 260px.
 */
public int  _getheight() throws Exception{
 //BA.debugLine="Public Sub getHeight As Int";
 //BA.debugLine="Return pnl_bk.Height + 10dip";
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * Detaches pnl_bk from its current parent so the caller can add it to a list. Each call detaches
 * it again.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLine="Public Sub getPanel As Panel";
 //BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLine="Return pnl_bk";
return _pnl_bk;
}
/**
 * Adds 5dip of horizontal spacing to the panel width.
 */
public int  _getwidth() throws Exception{
 //BA.debugLine="Public Sub getWidth As Int";
 //BA.debugLine="Return pnl_bk.Width + 5dip";
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
/**
 * Must run before Show_data, because the view fields only point at real views after LoadLayout
 * binds them by name from L_RecSearchItem. base is the target that receives the TedadJoz and
 * TedadKol calls.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _base1) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize (base As Object)";
 //BA.debugLine="Me.base = base";
_base = _base1;
 //BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLine="p.SetLayout(0, 0, 100%x, 100%y)";
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLine="p.LoadLayout(\"L_RecSearchItem\")";
_p.LoadLayout("L_RecSearchItem",ba);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Enables or disables the joz label and both joz buttons together.
 */
public String  _joz(boolean _enabeld) throws Exception{
 //BA.debugLine="Sub joz(enabeld As Boolean)";
 //BA.debugLine="If enabeld Then";
if (_enabeld) { 
 //BA.debugLine="lbltedadjoz.Enabled = True";
_lbltedadjoz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="btndownjoz.Enabled = True";
_btndownjoz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="btnupjoz.Enabled = True";
_btnupjoz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLine="lbltedadjoz.Enabled = False";
_lbltedadjoz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="btndownjoz.Enabled = False";
_btndownjoz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="btnupjoz.Enabled = False";
_btnupjoz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Enables or disables the kol label and both kol buttons together. Show_data turns them off when
 * dovahedi is not "1", when FldTedadKarton is 0, or when FldFeeCall is "1".
 */
public String  _kol(boolean _enabeld) throws Exception{
 //BA.debugLine="Sub kol(enabeld As Boolean)";
 //BA.debugLine="If enabeld Then";
if (_enabeld) { 
 //BA.debugLine="lbltedadkol.enabled = True";
_lbltedadkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="btnupkol.Enabled = True";
_btnupkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="btndownkol.Enabled = True";
_btndownkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLine="Else";
 //BA.debugLine="lbltedadkol.enabled = False";
_lbltedadkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="btnupkol.Enabled = False";
_btnupkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="btndownkol.Enabled = False";
_btndownkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Queued with CallSubDelayed2, so base's TedadJoz sub runs after the current click event ends and
 * receives the current kala.
 */
public String  _lbltedadjoz_click() throws Exception{
 //BA.debugLine="Private Sub lbltedadjoz_Click";
 //BA.debugLine="CallSubDelayed2(base, \"TedadJoz\", kala)";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_base,"TedadJoz",(Object)(_kala));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same as lbltedadjoz_Click, but it calls base's TedadKol sub.
 */
public String  _lbltedadkol_click() throws Exception{
 //BA.debugLine="Private Sub lbltedadkol_Click";
 //BA.debugLine="CallSubDelayed2(base, \"TedadKol\", kala)";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_base,"TedadKol",(Object)(_kala));
 //BA.debugLine="End Sub";
return "";
}
/**
 * act_showkala.item is set before StartActivity so that the new activity finds the selected item
 * when it starts.
 */
public String  _pnl_bk_click() throws Exception{
 //BA.debugLine="Private Sub pnl_bk_Click";
 //BA.debugLine="mcode.dastebandireset = False";
_mcode._dastebandireset = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="act_showkala.item = kala";
_act_showkala._item = _kala;
 //BA.debugLine="StartActivity(act_showkala)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_showkala.getObject()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Eshan holds two comma-separated counts, and "0,0" means there is no gift offer. If Eshan is
 * null, or has no second part, an exception is thrown; it is caught here and only logged.
 */
public String  _pnl_gift_click() throws Exception{
String _esh_text = "";
String[] _esh = null;
 //BA.debugLine="Private Sub pnl_gift_Click";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim esh_text As String = \"\"";
_esh_text = "";
 //BA.debugLine="Dim esh(0) As String";
_esh = new String[(int) (0)];
java.util.Arrays.fill(_esh,"");
 //BA.debugLine="If kala.Eshan <> \"0,0\" Then";
if ((_kala.Eshan).equals("0,0") == false) { 
 //BA.debugLine="esh = Regex.Split(\",\", kala.Eshan)";
_esh = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kala.Eshan);
 //BA.debugLine="esh_text = esh(0) & \" تا بخر ---------> \" & esh(1";
_esh_text = _esh[(int) (0)]+" تا بخر ---------> "+_esh[(int) (1)]+" تا "+_kala.Esh_N_Kala+" ببر";
 };
new anywheresoftware.b4a.objects.B4XViewWrapper.XUI().MsgboxAsync(ba,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF+_esh_text),BA.ObjectToCharSequence("اشانتیون به شرح ذیل می باشد:"));
 } 
       catch (Exception e12) {
			// Stored so that LastException in the next line returns this exception.
			ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("158130472",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Assigns kala and then runs checksabad before anything is shown, so the counts and fields on
 * screen come from the saved TblSabad row when one exists. Discount example: FldFee 50000 and
 * FldFeeBadAzTakhfif 42000 give 100 - 42000*100/50000 = 16, shown as a 16% label; the long cast
 * truncates, so 16.8 shows as 16.
 */
public String  _show_data(valvinix.yiwu.valvinix.mcode._adapterlistkala _kala1) throws Exception{
long _a = 0L;
String[] _f = null;
 //BA.debugLine="Public Sub Show_data (kala As adapterlistkala)";
 //BA.debugLine="Me.kala = kala";
_kala = _kala1;
 //BA.debugLine="checksabad";
_checksabad();
 //BA.debugLine="Try";
try { //BA.debugLine="lbltedadjoz.text = kala.FldTedadJoz";
// checksabad runs before this try, so a parse failure there propagates to the caller. From here
// on, any exception logs the item name and disables img_kala, and views set before the failing
// step keep their new values.
_lbltedadjoz.setText(BA.ObjectToCharSequence(_kala.FldTedadJoz));
 //BA.debugLine="lblvahedjoz.Text = \"تعداد به \"  & kala.FldN_Vahe";
_lblvahedjoz.setText(BA.ObjectToCharSequence("تعداد به "+_kala.FldN_Vahed));
 //BA.debugLine="lbltedadkol.Text = kala.FldTedadKol";
_lbltedadkol.setText(BA.ObjectToCharSequence(_kala.FldTedadkol));
 //BA.debugLine="lblvahedkol.Text = \"تعداد به \" & kala.FldN_Vahe";
_lblvahedkol.setText(BA.ObjectToCharSequence("تعداد به "+_kala.FldN_Vahed_Kol));
 //BA.debugLine="If mcode.dovahedi = 1 Then";
if ((_mcode._dovahedi).equals(BA.NumberToString(1))) { 
 //BA.debugLine="kol(True) 'enable kol";
_kol(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLine="kol(False)";
_kol(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="If kala.FldTedadKarton = 0 Then";
if (_kala.FldTedadKarton==0) { 
 //BA.debugLine="kol(False)";
_kol(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="lblvahedpool.Text = mcode.vahedpool";
_lblvahedpool.setText(BA.ObjectToCharSequence(_mcode._vahedpool));
 //BA.debugLine="lbl_title.Text = kala.FldN_Kala";
_lbl_title.setText(BA.ObjectToCharSequence(_kala.FldN_Kala));
 //BA.debugLine="If kala.FldFeeBadAzTakhfif > 0 Then";
if ((double)(Double.parseDouble(_kala.FldFeeBadAzTakhfif))>0) { 
 //BA.debugLine="lbl_price.Text = NumberFormat2(kala.FldFeeBadAz";
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_kala.FldFeeBadAzTakhfif)),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLine="rs.Initialize(NumberFormat(kala.Fldfee,1,3)).Str";
_rs.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_kala.FldFee),(int) (1),(int) (3))));
// The strike and grey colour cover the whole original-price text, from 0 to its length.
_rs.Strikethrough((int) (0),_rs.getLength());
 //BA.debugLine="rs.Color(0xFF878787,0,rs.Length)";
_rs.Color(-7895161,(int) (0),_rs.getLength());
 //BA.debugLine="lbl_fee.Text = rs";
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
 //BA.debugLine="Dim a As Long =  (100 - (kala.FldFeeBadazTakhfi";
_a = (long) ((100-(Double.parseDouble(_kala.FldFeeBadAzTakhfif)*100/(double)Double.parseDouble(_kala.FldFee))));
 //BA.debugLine="lbl_darsad.Text = (\"%\" &NumberFormat2(a,0,1,0,T";
_lbl_darsad.setText(BA.ObjectToCharSequence(("%"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_a,(int) (0),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" تخفیف ")));
 //BA.debugLine="lbl_fee.Visible = True";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="pnl_darsad.Visible = True";
_pnl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLine="lbl_price.Text = NumberFormat2(kala.FldFee,0,0,";
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_kala.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLine="lbl_fee.Visible = False";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="pnl_darsad.Visible = False";
_pnl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="mycode.fit_label_txtline(lbl_title,1)";
_mycode._fit_label_txtline(ba,_lbl_title,1);
 //BA.debugLine="If kala.Eshan <> \"0,0\" Then";
if ((_kala.Eshan).equals("0,0") == false) { 
 //BA.debugLine="pnl_gift.Visible = True";
_pnl_gift.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLine="pnl_gift.Visible = False";
_pnl_gift.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="If kala.FldLink.Trim.Length < 5 Then";
if (_kala.FldLink.trim().length()<5) { 
 //BA.debugLine="img_kala.Bitmap = LoadBitmap(File.DirAssets, \"no";
_img_kala.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
 //BA.debugLine="Dim f() As String = Regex.Split(\",\", kala.FldLin";
_f = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kala.FldLink);
 //BA.debugLine="If f.Length > 0 Then";
if (_f.length>0) { 
 //BA.debugLine="mycode.downloadimage(f(0),img_kala)";
_mycode._downloadimage(ba,_f[(int) (0)],_img_kala);
 //BA.debugLine="img_kala.Enabled = True";
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 //BA.debugLine="If kala.FldFeeCall = 1 Then";
if ((_kala.FldFeeCall).equals(BA.NumberToString(1))) { 
 //BA.debugLine="lbl_fee.Visible = True";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="lblvahedpool.Visible = False";
_lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="lbl_fee.Text = \"لطفا تماس بگیرید\"";
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
 //BA.debugLine="lbl_price.Visible = False";
_lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="kol(False)";
_kol(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="joz(False)";
_joz(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e27) {
			// Records the exception so that LastException can be logged below.
			ba.setLastException(e27);
 //BA.debugLine="Log(kala.FldN_Kala)";
anywheresoftware.b4a.keywords.Common.LogImpl("157540675",_kala.FldN_Kala,0);
 //BA.debugLine="img_kala.Enabled = False";
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("157540677",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Doubles every single quote so that the value stays inside a quoted SQL literal, e.g. it's
 * becomes it''s. String.valueOf turns null into the text "null". Values written through
 * BA.NumberToString do not pass through here.
 */
private static String sqlText(Object _v) {
return String.valueOf(_v).replace("'", "''");
}
// Dispatches the subs that other modules call by name
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stored so that Sender inside the called sub returns the caller.
BA.senderHolder.set(sender);
// Only these three subs can be reached by name. Any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "LBLTEDADJOZ_CLICK"))
	return _lbltedadjoz_click();
if (BA.fastSubCompare(sub, "LBLTEDADKOL_CLICK"))
	return _lbltedadkol_click();
return BA.SubDelegator.SubNotFound;
}
}
