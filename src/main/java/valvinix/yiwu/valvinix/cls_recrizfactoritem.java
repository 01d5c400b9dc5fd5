/*
 * Builds and fills one list row for a record of type mcode._adapterlistsefareshriz. _initialize
 * must run first: it sets up the BA context, resets the view fields through class_globals, and
 * loads the layout "L_RecSabadKharidItem" into a full-screen panel _p. _show_data then writes the
 * record into the views: a computed price, the two counts, a description and an image. A container
 * takes the row with _getpanel and sizes it with _getheight and _getwidth, which add spacing to
 * _pnl_bk's size.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recrizfactoritem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one sub table; it is filled by reflection the first time any
     * instance initializes and reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Creates the BA context only once per instance, so calling _initialize again keeps the
        // existing context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_recrizfactoritem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals: by reflection in shell mode, otherwise as the
        // class_globals event. Each call resets every view field.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cls_recrizfactoritem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public valvinix.yiwu.valvinix.mcode._adapterlistsefareshriz _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdescriptionkala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblremove = null;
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
 * Replaces every view field and _kala with a new, uninitialized wrapper. Runs inside
 * innerInitialize, before _initialize loads the layout.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.yiwu.valvinix.mcode._adapterlistsefareshriz();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbltedadjoz = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltedadkol = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnext = new anywheresoftware.b4a.objects.LabelWrapper();
_txtdescriptionkala = new anywheresoftware.b4a.objects.EditTextWrapper();
_lblremove = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Adds 10 dip of spacing below the row. DipToCurrent scales by screen density, so a 120 px panel
 * at density 2 gives 120 + 20 = 140.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detach the item panel so the caller can add it to its own container
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Adds 5 dip of horizontal spacing, in the same way as _getheight.
 */
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Must come first, because _p.Initialize and LoadLayout both use the ba it creates.
innerInitialize(_ba);
_p.Initialize(ba,"");
// Sizes _p to 100% of the screen's width and height before the layout is loaded into it.
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecSabadKharidItem",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
/**
 * Every numeric field arrives as a string and goes through Double.parseDouble. A null or
 * non-numeric value jumps to the catch block. Views set before that point keep their new values.
 */
public String  _show_data(valvinix.yiwu.valvinix.mcode._adapterlistsefareshriz _kala1) throws Exception{
long _price = 0;
try { _price = 0;
// In this row the description is read-only, and the remove and next labels are hidden.
_txtdescriptionkala.setEnabled(__c.False);
_lblremove.setVisible(__c.False);
_lblnext.setVisible(__c.False);
_kala = _kala1;
_lbl_title.setText(BA.ObjectToCharSequence(_kala1.FldN_Kala));
// Use the discounted fee when there is one, otherwise the regular fee
if ((double)(Double.parseDouble(_kala1.FldFeeBadAzTakhfif))>0) { 
// Quantity is FldTedadKol × FldTedadKarton + FldTedadJoz. For example, a fee of 2500 with 3, 12
// and 4 gives 2500 × (3 × 12 + 4) = 100000. The cast to long drops any fraction.
_price = (long)((Double.parseDouble(_kala1.FldFeeBadAzTakhfif))*((Double.parseDouble(_kala1.FldTedadKol)*Double.parseDouble(_kala1.FldTedadKarton))+Double.parseDouble(_kala1.FldTedadJoz)));
 }else {
_price = (long)((Double.parseDouble(_kala1.FldFee))*((Double.parseDouble(_kala1.FldTedadKol)*Double.parseDouble(_kala1.FldTedadKarton))+Double.parseDouble(_kala1.FldTedadJoz)));
 };
// Zero decimal places with grouping on, so 100000 shows as "100,000".
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_price,(int) (0),(int) (0),(int) (0),__c.True)));
_lbltedadjoz.setText(BA.ObjectToCharSequence(_kala1.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(_kala1.FldTedadKol));
// A link shorter than 5 characters means there is no image
if (_kala1.FldLink.length()<5) { 
_img_kala.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
// Only the first comma-separated entry is used. For "a.jpg,b.jpg", only "a.jpg" is loaded.
String[] _path1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kala1.FldLink);
if (_path1.length>0) { 
// mycode._downloadimage puts the image into _img_kala, and the view is then enabled.
_mycode._downloadimage(ba,_path1[(int) (0)],_img_kala);
_img_kala.setEnabled(__c.True);
 };
 };
_txtdescriptionkala.setText(BA.ObjectToCharSequence(_kala1.FldTozihat));
 } 
       catch (Exception e72) {
			ba.setLastException(e72);
// Logs the name from _kala, which is assigned near the start of the try block, and then the
// exception text. The image view is disabled.
anywheresoftware.b4a.keywords.Common.LogImpl("160620827",_kala.FldN_Kala,0);
_img_kala.setEnabled(__c.False);
anywheresoftware.b4a.keywords.Common.LogImpl("160620829",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender so the called sub can read it while it runs.
BA.senderHolder.set(sender);
// Only getpanel is reachable through CallSub
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
