/*
 * Builds one comment row from an mcode._adapterlistcomments record. initialize loads L_showKala2
 * into a full-screen holder and fills the name, date and text. It then turns Rate into a
 * five-character star string and grows the text label and pnl_bk to fit the text. The caller takes
 * pnl_bk through GetPanel and reserves GetHeight for it, so initialize must run first for the
 * height to include the measured text.
 */
package valvinix.yiwu.valvinix;

import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.StringUtils;

/**
 * One comment row of act_showkala: the commenter's name, the rating as stars, the date and the
 * text, in a panel that grows to fit the text.
 */
public class cls_showkala2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // Builds the BA only once per instance; htSubs is loaded by the first instance and shared
        // by all later ones.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_showkala2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.yiwu.valvinix.cls_showkala2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public valvinix.yiwu.valvinix.mcode._adapterlistcomments _comment = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_name = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_rate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_text = null;
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_comment = new valvinix.yiwu.valvinix.mcode._adapterlistcomments();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_name = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_rate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_text = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
// Includes the 10dip gap below the row, and reflects the height set at the end of initialize.
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the row from its holder panel so the caller can give it a new parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.yiwu.valvinix.mcode._adapterlistcomments _comment1) throws Exception{
String _stars = "";
int _i = 0;
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_showKala2",ba);
_comment = _comment1;
_lbl_name.setText(BA.ObjectToCharSequence(_comment.CommenterName));
_lbl_date.setText(BA.ObjectToCharSequence(_comment.CommentDate));
_lbl_text.setText(BA.ObjectToCharSequence(_comment.CommentText));
try {
// the rate (0 to 5, halves rounded) as filled and empty stars
for (_i = 1; _i <= 5; _i++) {
// Math.round decides the filled count: a rate of 3.5 rounds to 4, giving four filled stars and one
// empty star. A rate of 2.4 gives two filled stars. A value above 5 fills all five, and 0 or below
// leaves all five empty.
_stars = _stars+((_i<=Math.round(Double.parseDouble(_comment.Rate))) ? "★" : "☆");
}
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
// A Rate that does not parse throws on the first pass, so the label is left blank rather than
// showing partial stars.
_stars = "";
 };
_lbl_rate.setText(BA.ObjectToCharSequence(_stars));
StringUtils _su = new StringUtils();
// Keeps the larger of the designer height and the measured text height, so short text never
// shrinks the label.
_lbl_text.setHeight((int) (Math.max(_lbl_text.getHeight(),_su.MeasureMultilineTextHeight((TextView)(_lbl_text.getObject()),_lbl_text.getText()))));
// The row ends 5dip below the text: at density 2, a top of 40 and a height of 120 give 40 + 120 +
// 10 = 170.
_pnl_bk.setHeight((int) (_lbl_text.getTop()+_lbl_text.getHeight()+__c.DipToCurrent((int) (5))));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
