// Stand-in for the B4A runtime's B4AClass: the base of the class modules (cls_*).
package anywheresoftware.b4a;

public interface B4AClass {
	public abstract static class ImplB4AClass implements B4AClass {
		protected BA ba;
	}
}
