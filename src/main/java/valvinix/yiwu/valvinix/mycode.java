package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.BA;

/** Helpers: settings files, saved lists of items, value clean-up, image download, small view styling. */
public class mycode {
public static String  _process_globals() throws Exception{
return "";
}
// Settings are key=value files in the internal folder, written at once.
private static java.util.Properties _loadsettings(String _file) throws Exception{
// A missing file gives empty Properties, so every key falls back to its default and nothing is
// created on disk.
java.util.Properties _p = new java.util.Properties();
java.io.File _f = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file);
if (_f.exists()) {
try (java.io.Reader _r = new java.io.InputStreamReader(new java.io.FileInputStream(_f),java.nio.charset.StandardCharsets.UTF_8)) {
_p.load(_r);
}
}
return _p;
}
public static String  _getsetting(BA _ba,String _file,String _key,String _default) throws Exception{
return _loadsettings(_file).getProperty(_key,_default);
}
public static String  _setsetting(BA _ba,String _file,String _key,String _value) throws Exception{
java.util.Properties _p = _loadsettings(_file);
// String.valueOf turns a null value into the text "null"; _is_null reads that back as "".
_p.setProperty(_key,String.valueOf(_value));
// The file is rewritten in full from the properties loaded above, so the keys not being set
// survive.
try (java.io.Writer _w = new java.io.OutputStreamWriter(new java.io.FileOutputStream(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file)),java.nio.charset.StandardCharsets.UTF_8)) {
_p.store(_w,null);
}
return "";
}
// A list of custom-type items is saved as each item's class name and public field values, so the
// items come back as the same classes.
public static String  _saveobject(BA _ba,anywheresoftware.b4a.objects.collections.List _list,String _name) throws Exception{
java.util.ArrayList<Object[]> _items = new java.util.ArrayList<>();
for (Object _o : _list.getObject()) {
java.util.HashMap<String,Object> _fields = new java.util.HashMap<>();
// getFields gives only public fields, inherited ones included; other fields are not saved. Every
// value must be Serializable, or writeObject fails and nothing is written.
for (java.lang.reflect.Field _fld : _o.getClass().getFields()) {
_fields.put(_fld.getName(),_fld.get(_o));
}
_items.add(new Object[]{_o.getClass().getName(),_fields});
}
try (java.io.ObjectOutputStream _out = new java.io.ObjectOutputStream(new java.io.FileOutputStream(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name)))) {
_out.writeObject(_items);
}
return "";
}
// Returns an initialized List, empty when nothing was saved under this name.
@SuppressWarnings("unchecked")
public static anywheresoftware.b4a.objects.collections.List  _readobject(BA _ba,String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
java.io.File _f = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name);
if (!_f.exists()) {
return _list;
}
try (java.io.ObjectInputStream _in = new java.io.ObjectInputStream(new java.io.FileInputStream(_f))) {
for (Object[] _item : (java.util.ArrayList<Object[]>) _in.readObject()) {
// Each saved class needs an accessible no-argument constructor. Fields missing from the file keep
// the values that constructor gives. A saved field the class no longer has makes getField throw.
Object _o = Class.forName((String) _item[0]).getDeclaredConstructor().newInstance();
for (java.util.Map.Entry<String,Object> _e : ((java.util.HashMap<String,Object>) _item[1]).entrySet()) {
_o.getClass().getField(_e.getKey()).set(_o,_e.getValue());
}
_list.Add(_o);
}
}
return _list;
}
// "" for null or the text "null", else the text itself.
public static String  _is_null(BA _ba,String _s) throws Exception{
return _s == null || _s.equals("null") ? "" : _s;
}
// The number in the text with any decimals dropped, 0 when it is not a number.
public static int  _is_int(BA _ba,String _s) throws Exception{
try {
// The number is cut toward zero: "12.9" gives 12 and " -3.7 " gives -3. Null or "abc" gives 0, and
// so does "NaN". Values past the int range clamp, so "1e12" gives 2147483647.
return (int) Double.parseDouble(_s.trim());
} catch (Exception e) {
return 0;
}
}
// Shows the placeholder at once, then downloads the image with an httpjob and shows it; on a failed
// download the placeholder stays.
public static void  _downloadimage(BA _ba,String _url,anywheresoftware.b4a.objects.ImageViewWrapper _iv) throws Exception{
// Static callers have no mycode instance, so parent is null.
ResumableSub_DownloadImage rsub = new ResumableSub_DownloadImage(null,_ba,_url,_iv);
rsub.resume(_ba, null);
}
public static class ResumableSub_DownloadImage extends BA.ResumableSub {
public ResumableSub_DownloadImage(valvinix.yiwu.valvinix.mycode parent,BA _ba,String _url,anywheresoftware.b4a.objects.ImageViewWrapper _iv) {
this.parent = parent;
this._ba = _ba;
this._url = _url;
this._iv = _iv;
}
valvinix.yiwu.valvinix.mycode parent;
BA _ba;
String _url;
anywheresoftware.b4a.objects.ImageViewWrapper _iv;
valvinix.yiwu.valvinix.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The states run in this order: 0 shows the placeholder, 1 checks the URL, 4 starts the job
    // and waits, 9 takes the finished job, 5 checks success, 7 shows the image and 8 releases the
    // job.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_iv.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject());
break;

case 1:
this.state = 4;
// A blank URL ends at state 3 before any job is made, so there is nothing to release.
if (_url==null || _url.trim().length()==0) { 
this.state = 3;
}
break;

case 3:
this.state = -1;
return;

case 4:
this.state = 5;
_j = new valvinix.yiwu.valvinix.httpjob();
_j._initialize(_ba,"",null);
_j._download(_url.trim());
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", _ba, this, _j);
// The state is set after WaitFor and the method returns. The next resume comes from jobdone and
// carries the job in result[0].
this.state = 9;
return;
case 9:
this.state = 5;
_j = (valvinix.yiwu.valvinix.httpjob) result[0];
break;

case 5:
this.state = 8;
if (_j._success) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
_iv.setBitmap(_j._getbitmap().getObject());
break;

case 8:
this.state = -1;
// Reached on success and on failure alike, so the job is always released once it was started.
_j._release();
break;

            }
        }
    }
}
// The label shows at most this many lines and ends with an ellipsis.
public static String  _fit_label_txtline(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,int _lines) throws Exception{
android.widget.TextView _tv = _lbl.getObject();
_tv.setMaxLines(_lines);
_tv.setEllipsize(android.text.TextUtils.TruncateAt.END);
return "";
}
public static String  _textboxbackcolorwhite(BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt) throws Exception{
_txt.getObject().setBackgroundColor(android.graphics.Color.WHITE);
return "";
}
// Colours the status bar of the BA's activity, when there is one.
public static String  _setstatusbarcolor(BA _ba,int _color) throws Exception{
// A BA with no activity, such as a service's, leaves the call without effect.
android.app.Activity _act = _ba.getActivity();
if (_act != null) {
_act.getWindow().setStatusBarColor(_color);
}
return "";
}
}
