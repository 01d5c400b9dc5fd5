// Stand-in for the B4A HttpUtils2 library's HttpJob class module, which B4A compiles into the app's
// package (valvinix.yiwu.valvinix.httpjob). The request goes out with java.net.HttpURLConnection from
// a message posted to the main looper, so the caller can still set its header after _post*/_download;
// then JobDone(job) is raised on the target. The JVM property shop.hosts ("host=http://127.0.0.1:PORT",
// comma-separated) sends a request whose host it names to that base instead.
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	public Object _target = null;
	private Request req = new Request();
	private byte[] response = new byte[0];

	/** The request of the job: its headers and timeout are applied when it is sent. */
	public static class Request {
		private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
		private int timeout = 30000;
		private String method, url, contentType;
		private byte[] body;

		public void SetHeader(String name, String value) { headers.put(name, value); }
		public void setTimeout(int ms) { timeout = ms; }
	}

	public String _initialize(BA _ba, String name, Object target) {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.httpjob");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		_jobname = name;
		_target = target;
		return "";
	}

	/** multipart/form-data with one text part per key of fields; files is always a List wrapping null here. */
	public String _postmultipart(String url, Map fields, List files) {
		String boundary = "---------------------------" + System.nanoTime();
		StringBuilder sb = new StringBuilder();
		for (java.util.Map.Entry<Object, Object> e : fields.getObject().entrySet())
			sb.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(e.getKey())
					.append("\"\r\n\r\n").append(e.getValue()).append("\r\n");
		sb.append("--").append(boundary).append("--\r\n");
		send("POST", url, "multipart/form-data; boundary=" + boundary, sb.toString());
		return "";
	}

	public String _poststring(String url, String text) {
		send("POST", url, "application/x-www-form-urlencoded", text);
		return "";
	}

	public String _download(String url) {
		send("GET", url, null, null);
		return "";
	}

	public Request _getrequest() { return req; }

	public String _getstring() { return new String(response, StandardCharsets.UTF_8); }

	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _getbitmap() {
		return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
				new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), android.graphics.BitmapFactory.decodeByteArray(response, 0, response.length));
	}

	public String _release() {
		response = new byte[0];
		return "";
	}

	private void send(String method, String url, String contentType, String body) {
		Request r = new Request();
		r.timeout = req.timeout;
		r.method = method;
		r.url = url;
		r.contentType = contentType;
		r.body = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
		req = r;
		// The request then runs on the main thread and blocks it until the reply is read, unlike
		// HttpUtils2, which sends it on a background thread.
		BA.handler.post(() -> run(r));
	}

	private void run(Request r) {
		_success = false;
		_errormessage = "";
		response = new byte[0];
		try {
			HttpURLConnection c = open(r.url);
			c.setConnectTimeout(r.timeout);
			c.setReadTimeout(r.timeout);
			c.setRequestMethod(r.method);
			for (java.util.Map.Entry<String, String> h : r.headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
			if (r.body != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", r.contentType);
				try (OutputStream out = c.getOutputStream()) {
					out.write(r.body);
				}
			}
			int code = c.getResponseCode();
			if (code / 100 == 2) {
				response = read(c.getInputStream());
				_success = true;
			} else {
				String err = new String(read(c.getErrorStream()), StandardCharsets.UTF_8);
				_errormessage = err.isEmpty() ? code + " " + c.getResponseMessage() : err;
			}
		} catch (IOException e) {
			_errormessage = e.toString();
		}
		Common.CallSubDelayed2(ba, _target, "JobDone", this);
	}

	/** Opens url, first replacing its scheme, host and port with the base that shop.hosts gives its host. */
	private static HttpURLConnection open(String url) throws IOException {
		URL u = new URL(url);
		for (String pair : System.getProperty("shop.hosts", "").split(",")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).trim().equalsIgnoreCase(u.getHost())) {
				u = new URL(pair.substring(eq + 1).trim().replaceAll("/+$", "") + u.getFile());
				break;
			}
		}
		return (HttpURLConnection) u.openConnection();
	}

	private static byte[] read(InputStream in) throws IOException {
		if (in == null) return new byte[0];
		try (InputStream i = in) {
			return i.readAllBytes();
		}
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		return BA.SubDelegator.SubNotFound;
	}
}
