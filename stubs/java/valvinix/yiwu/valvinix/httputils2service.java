// Stand-in for the B4A HttpUtils2 library's service module, which B4A compiles into the app's package.
// The app only declares fields of this type; httpjob sends its requests itself.
package valvinix.yiwu.valvinix;

public class httputils2service {
}
