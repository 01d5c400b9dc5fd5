package valvinix.yiwu.valvinix;

// PLACEHOLDER (compile only) - replaced by the product page work.
public class cls_showkala1 {
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.yiwu.valvinix.mcode._adapterlistkala _k) throws Exception{
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return null;
}
public int  _getheight() throws Exception{
return 0;
}
public String  _refreshtedadkalaonlistkala() throws Exception{
return "";
}
public String  _addtosabad() throws Exception{
return "";
}
}
