/*
 * Builds the product header panel from one mcode._adapterlistkala record. initialize loads the
 * L_showKala1 layout into a full-screen holder panel and fills the title, the price labels and the
 * image from the record's string fields. A caller then detaches pnl_bk with GetPanel and sizes its
 * slot with GetHeight. A parse or layout failure inside initialize is caught and logged with the
 * item name, so the header can end up partly filled instead of throwing.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Header of act_showkala: the item's first image, its name and its price. A discounted item shows
 * the discounted price, the old price struck through and the discount percent, as the list rows do;
 * a "call us" item (FldFeeCall "1") shows no price.
 */
public class cls_showkala1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance of this class; the first instance loads it and later
     * instances reuse it.
     */
    static private java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The ba check keeps a second initialize on the same instance from building a new BA, but
        // class_globals below still runs on every initialize.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_showkala1");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run class_globals, which replaces every view and record field with a
        // fresh, empty wrapper before the layout is loaded.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.yiwu.valvinix.cls_showkala1.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * The record being shown, set by initialize and read again by nothing else in this class.
 */
public valvinix.yiwu.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_darsad = null;
/**
 * Rich text reused to build the struck-through old price.
 */
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
public valvinix.yiwu.valvinix.mcode _mcode = null;
public valvinix.yiwu.valvinix.mycode _mycode = null;
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.yiwu.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_darsad = new anywheresoftware.b4a.objects.PanelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
return "";
}
/**
 * Panel height plus a 10dip gap, so at density 2 a 200px panel reserves 220px.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches pnl_bk from the holder panel it was loaded into, because a view can have only one
// parent and the caller adds it elsewhere.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.yiwu.valvinix.mcode._adapterlistkala _kala1) throws Exception{
long _darsad = 0L;
String[] _alllinks = null;
innerInitialize(_ba);
_p.Initialize(ba,"");
// The holder fills 100% of width and height so the layout is laid out against the full screen
// before pnl_bk is taken out.
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_showKala1",ba);
_kala = _kala1;
// A non-numeric price string makes parseDouble throw, which jumps to the catch and skips every
// later step, including the image.
try {
_lbl_title.setText(BA.ObjectToCharSequence(_kala.FldN_Kala));
_lblvahedpool.setText(BA.ObjectToCharSequence(_mcode._vahedpool));
// A positive discounted price selects the discount display; otherwise the plain FldFee price is
// shown.
if ((double)(Double.parseDouble(_kala.FldFeeBadAzTakhfif))>0) { 
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2((double)(Double.parseDouble(_kala.FldFeeBadAzTakhfif)),(int) (0),(int) (0),(int) (0),__c.True)));
// The old price is formatted with at least one integer digit and up to three fraction digits
// before it is struck through.
_rs.Initialize(BA.ObjectToCharSequence(__c.NumberFormat(Double.parseDouble(_kala.FldFee),(int) (1),(int) (3))));
_rs.Strikethrough((int) (0),_rs.getLength());
_rs.Color(-7895161,(int) (0),_rs.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
// Percent off, truncated by the long cast: fee 30000 and discounted 20000 give 20000*100/30000 =
// 66.67, then 100 - 66.67 = 33.33, shown as 33.
_darsad = (long) ((100-(Double.parseDouble(_kala.FldFeeBadAzTakhfif)*100/(double)Double.parseDouble(_kala.FldFee))));
_lbl_darsad.setText(BA.ObjectToCharSequence(("%"+__c.NumberFormat2(_darsad,(int) (0),(int) (1),(int) (0),__c.True)+" تخفیف ")));
_lbl_fee.setVisible(__c.True);
_pnl_darsad.setVisible(__c.True);
 }else {
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_kala.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
_lbl_fee.setVisible(__c.False);
_pnl_darsad.setVisible(__c.False);
 };
// Runs after the price branch so its visibility settings override it; lbl_fee is reused to carry
// the call-us message.
if ((_kala.FldFeeCall).equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(__c.True);
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
_lbl_price.setVisible(__c.False);
_lblvahedpool.setVisible(__c.False);
_pnl_darsad.setVisible(__c.False);
 };
// A link that is shorter than five characters after trimming counts as no image, and the bundled
// placeholder asset is shown instead.
if (_kala.FldLink.trim().length()<5) { 
_img_kala.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
// FldLink can hold several comma-separated links; only the first is downloaded into the header
// image.
_alllinks = __c.Regex.Split(",",_kala.FldLink);
_mycode._downloadimage(ba,_alllinks[(int) (0)],_img_kala);
 };
 } 
       catch (Exception e30) {
			// Stored so that LastException on the next log lines returns this error.
			ba.setLastException(e30);
__c.LogImpl("1showkala1",_kala.FldN_Kala,0);
__c.LogImpl("1showkala1",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// GetPanel is the only sub that can be reached by name; any other name returns SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
