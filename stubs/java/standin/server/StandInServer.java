/*
 * Stand-in for the app's business server, which can't be had here: the domain service, UserService,
 * ExpertService, MsgService, AppService, ActivityService and /filesmanager/upload/do. It listens on
 * 127.0.0.1, keeps its state in memory (a gson JsonObject loaded from stubs/data/server-data.json)
 * and works out every answer from that state and the request. Form posts are routed by their
 * "command" parameter whatever the path; a multipart post is an upload; GET serves stored files.
 * Answers are {"result":1|0|-2,"msg":...,"data":...}; -2 when a command needs a signed-in expert and
 * guid+memid are no live session. SMS codes are printed on stdout (and given by codeFor).
 * Run alone: java -Dstandin.port=18765 -cp <gson jar>:<classes> standin.server.StandInServer
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
	private static final DateTimeFormatter DF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private final HttpServer server;
	private final ExecutorService pool = Executors.newFixedThreadPool(4);
	private final String base;
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private final SecureRandom rnd = new SecureRandom();
	private JsonObject st;

	private StandInServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		reset();
		server.setExecutor(pool);
		server.createContext("/", this::handle);
		server.start();
	}

	public static StandInServer start(int port) {
		try {
			return new StandInServer(port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] a) {
		System.out.println("stand-in server at " + start(Integer.getInteger("standin.port", 18765)).base);
	}

	/** Reloads the seed data: sessions, codes, kept suggestions and uploads start empty. */
	public synchronized void reset() {
		try {
			st = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("standin.data", "stubs/data/server-data.json"))), UTF_8)).getAsJsonObject();
			dates(st, LocalDateTime.now().withNano(0));
			files.clear();
			for (Map.Entry<String, JsonElement> p : st.getAsJsonObject("pictures").entrySet()) {
				files.put(p.getKey(), png(Integer.parseInt(p.getValue().getAsString().substring(1), 16)));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		JsonObject v = st.getAsJsonObject("version");
		files.put(s(v, "apk"), ("stand-in update package " + s(v, "vernow")).getBytes(UTF_8));
		st.add("sessions", new JsonObject());
		st.add("codes", new JsonObject());
		st.add("suggestions", new JsonArray());
		st.add("uploads", new JsonArray());
	}

	public synchronized JsonObject data() {
		return st;
	}

	public synchronized String codeFor(String phone) {
		JsonElement c = st.getAsJsonObject("codes").get(phone);
		return c == null ? null : c.getAsString();
	}

	/** Each key X_daysago gets a sibling X: now less that many days. */
	private static void dates(JsonElement e, LocalDateTime now) {
		if (e.isJsonArray()) {
			for (JsonElement c : e.getAsJsonArray()) dates(c, now);
		} else if (e.isJsonObject()) {
			JsonObject o = e.getAsJsonObject();
			for (String k : new ArrayList<String>(o.keySet())) {
				if (k.endsWith("_daysago")) {
					o.addProperty(k.substring(0, k.length() - 8), now.minusDays(o.get(k).getAsLong()).format(DF));
				} else {
					dates(o.get(k), now);
				}
			}
		}
	}

	private static byte[] png(int rgb) throws IOException {
		BufferedImage im = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 64; i++) im.setRGB(i % 8, i / 8, rgb);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ImageIO.write(im, "png", b);
		return b.toByteArray();
	}

	private void handle(HttpExchange x) throws IOException {
		try {
			if ("GET".equals(x.getRequestMethod())) {
				String p = x.getRequestURI().getPath();
				String name = p.substring(p.lastIndexOf('/') + 1);
				byte[] b;
				synchronized (this) {
					b = files.get(name);
				}
				String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
						: name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
				send(x, b == null ? 404 : 200, type, b == null ? new byte[0] : b);
				return;
			}
			byte[] body = readAll(x.getRequestBody());
			String ct = x.getRequestHeaders().getFirst("Content-Type");
			Map<String, String> p = form(x.getRequestURI().getRawQuery());
			JsonObject ans;
			synchronized (this) {
				if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
					ans = upload(p, ct, body);
				} else {
					p.putAll(form(new String(body, UTF_8)));
					ans = command(p);
				}
			}
			send(x, 200, "application/json;charset=utf-8", ans.toString().getBytes(UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(x, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
		return b.toByteArray();
	}

	private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(b);
		}
	}

	private static Map<String, String> form(String s) {
		Map<String, String> m = new HashMap<String, String>();
		if (s == null) return m;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (kv.isEmpty()) continue;
			try {
				m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return m;
	}

	/** Keeps the first file part; its stored name is "up<n>_" plus the filename query param (or the part's file name). */
	private JsonObject upload(Map<String, String> q, String ct, byte[] body) {
		String boundary = "--" + ct.replaceAll(".*boundary=\"?([^;\"]+)\"?.*", "$1");
		for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0 || !part.substring(0, h).contains("filename=")) continue;
			String given = q.containsKey("filename") && !q.get("filename").isEmpty() ? q.get("filename")
					: part.substring(0, h).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
			JsonArray ups = st.getAsJsonArray("uploads");
			String name = "up" + (ups.size() + 1) + "_" + given.replaceAll("[^\\w.-]", "");
			files.put(name, part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1));
			JsonObject u = new JsonObject();
			u.addProperty("name", name);
			u.addProperty("reqtype", q.get("reqtype"));
			u.addProperty("size", files.get(name).length);
			ups.add(u);
			return res(1, "上传成功", new JsonPrimitive(name));
		}
		return res(0, "没有收到文件", null);
	}

	private JsonObject command(Map<String, String> p) {
		String c = p.containsKey("command") ? p.get("command") : "";
		String phone = p.containsKey("mobilephone") ? p.get("mobilephone") : "";
		JsonObject e = find("experts", "mobilephone", phone);
		switch (c) {
		case "domain":
			return res(1, "", new JsonPrimitive(base));
		case "checkmobile": {
			boolean regist = "regist".equals(p.get("checktype"));
			if (regist && e != null) return res(0, "该手机号已注册", null);
			if (!regist && e == null) return res(0, "该手机号未注册", null);
			String code = String.format("%06d", rnd.nextInt(1000000));
			st.getAsJsonObject("codes").addProperty(phone, code);
			System.out.println("[stand-in SMS] " + phone + " 验证码 " + code);
			return res(1, "验证码已发送", null);
		}
		case "regist": {
			if (e != null) return res(0, "该手机号已注册", null);
			if (!String.valueOf(p.get("psw1")).equals(p.get("psw2"))) return res(0, "两次密码不一致", null);
			if (!code(phone, p.get("mobilecode"))) return res(0, "验证码错误", null);
			JsonArray ex = st.getAsJsonArray("experts");
			e = new JsonObject();
			e.addProperty("memid", "E" + (ex.size() + 1));
			e.addProperty("mobilephone", phone);
			e.addProperty("psw", p.get("psw1"));
			for (String k : new String[] {"memname", "sex", "iconimage"}) e.addProperty(k, "");
			e.addProperty("expertstate", "W");
			e.addProperty("expertremark", s(st, "reviewremark"));
			e.addProperty("expertonline", "N");
			e.addProperty("balance", 0);
			JsonObject cash = new JsonObject();
			for (String k : new String[] {"account", "bankname", "bankcard", "wxnickname", "wxaccount", "alinickname", "aliaccount"}) cash.addProperty(k, "");
			e.add("cash", cash);
			e.add("balancearray", new JsonArray());
			e.add("fetchcasharray", new JsonArray());
			ex.add(e);
			return res(1, "注册成功", e.get("memid"));
		}
		case "login": {
			if (e == null || !s(e, "psw").equals(p.get("passward"))) return res(0, "手机号或密码错误", null);
			String guid = UUID.randomUUID().toString().toUpperCase();
			st.getAsJsonObject("sessions").addProperty(guid, s(e, "memid"));
			return res(1, "登录成功", user(e, guid));
		}
		case "changepassword":
			if (e == null) return res(0, "该手机号未注册", null);
			if (!String.valueOf(p.get("pswnew1")).equals(p.get("pswnew2"))) return res(0, "两次密码不一致", null);
			if (!code(phone, p.get("mobilecode"))) return res(0, "验证码错误", null);
			e.addProperty("psw", p.get("pswnew1"));
			return res(1, "密码修改成功", null);
		case "searchnews": {
			JsonArray a = new JsonArray();
			for (JsonObject n : sorted(all("notices", "platform", p.get("platform")), "createdate")) a.add(n);
			return res(1, "", a);
		}
		case "updatecheck": {
			JsonObject v = st.getAsJsonObject("version");
			JsonObject d = new JsonObject();
			d.addProperty("ifupdata", newer(s(v, "vernow"), String.valueOf(p.get("version"))) ? "Y" : "N");
			d.addProperty("vernow", s(v, "vernow"));
			d.addProperty("desc", s(v, "desc"));
			d.addProperty("downurl", base + "files/" + s(v, "apk"));
			return res(1, "", d);
		}
		}
		JsonElement sm = p.get("guid") == null ? null : st.getAsJsonObject("sessions").get(p.get("guid"));
		JsonObject me = sm != null && sm.getAsString().equals(p.get("memid")) ? find("experts", "memid", p.get("memid")) : null;
		if (me == null) return res(-2, "登录已失效,请重新登录", null);
		String memid = s(me, "memid");
		JsonObject msg = find("messages", "msgid", p.get("msgid"));
		if (msg != null && !s(msg, "expert").equals(memid)) msg = null;
		JsonObject order = find("orders", "docno", p.get("docno"));
		if (order != null && !s(order, "expert").equals(memid)) order = null;
		switch (c) {
		case "loginreapply":
			if (!"N".equals(s(me, "expertstate"))) return res(0, "当前状态无需重新申请", null);
			me.addProperty("expertstate", "W");
			me.addProperty("expertremark", s(st, "reviewremark"));
			return res(1, "已重新提交审核", user(me, p.get("guid")));
		case "changeonline":
			me.addProperty("expertonline", p.get("expertonline"));
			return res(1, "", new JsonPrimitive(s(me, "expertonline")));
		case "expert.infocount": {
			String today = LocalDate.now().toString();
			double month = 0, fee = 0, stars = 0;
			int times = 0, n = 0;
			for (JsonObject o : all("orders", "expert", memid)) {
				String d = s(o, "appdate");
				if (d.startsWith(today.substring(0, 7))) month += o.get("money").getAsDouble();
				if (d.startsWith(today)) {
					fee += o.get("money").getAsDouble();
					times++;
				}
			}
			for (JsonObject a : all("appraisals", "expert", memid)) {
				if (s(a, "stardate").startsWith(today)) {
					stars += a.get("starnum").getAsDouble();
					n++;
				}
			}
			JsonObject d = new JsonObject();
			d.addProperty("feemonth", money(month));
			d.addProperty("timestoday", String.valueOf(times));
			d.addProperty("feetoday", money(fee));
			d.addProperty("starnumtoday", n == 0 ? "0" : String.format(Locale.ROOT, "%.1f", stars / n));
			return res(1, "", d);
		}
		case "msglist": {
			JsonArray a = new JsonArray();
			for (JsonObject m : sorted(all("messages", "expert", memid), "msgdate")) a.add(m);
			return res(1, "", a);
		}
		case "unreadmsgnum": {
			int n = 0;
			for (JsonObject m : all("messages", "expert", memid)) if ("N".equals(s(m, "bl_read"))) n++;
			return res(1, "", new JsonPrimitive(n));
		}
		case "msgread":
			if (msg == null) return res(0, "消息不存在", null);
			msg.addProperty("bl_read", "Y");
			return res(1, "", null);
		case "msgdetail":
			return msg == null ? res(0, "消息不存在", null) : res(1, "", msg);
		case "msgdelete":
			if (msg == null) return res(0, "消息不存在", null);
			st.getAsJsonArray("messages").remove(msg);
			return res(1, "删除成功", null);
		case "expert.order": {
			JsonArray a = new JsonArray();
			for (JsonObject o : sorted(all("orders", "expert", memid), "appdate")) {
				JsonObject pt = find("patients", "memid", s(o, "patient"));
				JsonObject r = new JsonObject();
				for (String k : new String[] {"docno", "title", "appdate", "status", "durationdesc", "money"}) r.add(k, o.get(k));
				r.addProperty("memname", s(pt, "memname"));
				r.addProperty("iconimageurl", pic(s(pt, "iconimage")));
				r.add("candoarray", o.has("candoarray") ? o.get("candoarray") : new JsonArray());
				a.add(r);
			}
			return res(1, "", a);
		}
		case "expert.appraiselist": {
			JsonArray a = new JsonArray();
			String ex = p.containsKey("expertmemid") ? p.get("expertmemid") : memid;
			for (JsonObject o : sorted(all("appraisals", "expert", ex), "stardate")) {
				JsonObject pt = find("patients", "memid", s(o, "patient"));
				JsonObject r = new JsonObject();
				r.addProperty("memname", s(pt, "memname"));
				r.addProperty("iconimageurl", pic(s(pt, "iconimage")));
				r.addProperty("stardate", s(o, "stardate"));
				r.addProperty("starmark", s(o, "starmark"));
				r.addProperty("starnum", s(o, "starnum"));
				JsonArray pics = o.getAsJsonArray("pics");
				for (int i = 0; i < 3; i++) r.addProperty("imageurl" + (i + 1), i < pics.size() ? pic(pics.get(i).getAsString()) : "");
				a.add(r);
			}
			return res(1, "", a);
		}
		case "mymoney": {
			JsonObject d = new JsonObject();
			double sum = 0;
			JsonArray b = new JsonArray(), f = new JsonArray();
			for (JsonObject o : sorted(list(me.getAsJsonArray("balancearray")), "createdate")) {
				sum += Double.parseDouble(s(o, "acramt"));
				b.add(o);
			}
			for (JsonObject o : sorted(list(me.getAsJsonArray("fetchcasharray")), "startdate")) f.add(o);
			d.addProperty("balanceamt", money(me.get("balance").getAsDouble()));
			d.addProperty("balancesum", money(sum));
			d.add("fetchcasharray", f);
			d.add("balancearray", b);
			return res(1, "", d);
		}
		case "fetchcashinfo": {
			JsonObject d = me.getAsJsonObject("cash").deepCopy();
			d.addProperty("balanceamt", money(me.get("balance").getAsDouble()));
			return res(1, "", d);
		}
		case "fetchcashdeal": {
			if (!s(me, "psw").equals(p.get("password"))) return res(0, "密码错误", null);
			double m, bal = me.get("balance").getAsDouble();
			try {
				m = Double.parseDouble(p.get("money"));
			} catch (RuntimeException ex) {
				m = 0;
			}
			if (!(m > 0)) return res(0, "提现金额必须大于0", null);
			if (Math.round(m * 100) > Math.round(bal * 100)) return res(0, "余额不足", null);
			JsonObject cash = me.getAsJsonObject("cash");
			for (String k : new ArrayList<String>(cash.keySet())) {
				if (p.get(k) != null && !p.get(k).isEmpty()) cash.addProperty(k, p.get(k));
			}
			me.addProperty("balance", (Math.round(bal * 100) - Math.round(m * 100)) / 100.0);
			JsonObject f = new JsonObject();
			f.addProperty("status", "审核中");
			f.addProperty("startdate", LocalDateTime.now().format(DF));
			f.addProperty("makesuredate", "");
			f.addProperty("money", money(m));
			me.getAsJsonArray("fetchcasharray").add(f);
			return res(1, "提现申请已提交", null);
		}
		case "suggestion": {
			JsonObject o = new JsonObject();
			o.addProperty("memid", memid);
			o.addProperty("type", p.get("type"));
			o.addProperty("content", p.get("content"));
			o.addProperty("date", LocalDateTime.now().format(DF));
			st.getAsJsonArray("suggestions").add(o);
			return res(1, "提交成功", null);
		}
		case "changeuserinfo":
			for (String[] k : new String[][] {{"memname", "memname"}, {"sex", "sex"}, {"imagename", "iconimage"}}) {
				if (p.get(k[0]) != null && !p.get(k[0]).isEmpty()) me.addProperty(k[1], p.get(k[0]));
			}
			return res(1, "修改成功", user(me, p.get("guid")));
		case "expert.talkstart": {
			if (order == null) return res(0, "订单不存在", null);
			order.addProperty("status", "咨询中");
			JsonObject pt = find("patients", "memid", s(order, "patient"));
			JsonObject d = new JsonObject();
			d.addProperty("iconimageurl", pic(s(pt, "iconimage")));
			d.addProperty("memname", s(pt, "memname"));
			d.addProperty("mobilephone", s(pt, "mobilephone"));
			return res(1, "", d);
		}
		case "expert.docno.active":
			if (order == null) return res(0, "订单不存在", null);
			order.addProperty("activedate", LocalDateTime.now().format(DF));
			return res(1, "", null);
		case "expert.talkclose":
			if (order == null) return res(0, "订单不存在", null);
			order.addProperty("status", "已完成");
			order.addProperty("durationdesc", "0分钟");
			return res(1, "咨询已结束", null);
		default:
			return res(0, "未知命令:" + c, null);
		}
	}

	private JsonObject user(JsonObject e, String guid) {
		JsonObject u = new JsonObject();
		for (String k : new String[] {"memid", "memname", "mobilephone", "sex", "expertstate", "expertremark"}) u.addProperty(k, s(e, k));
		u.addProperty("guid", guid);
		u.addProperty("name", s(e, "memname"));
		u.addProperty("iconimageurl", pic(s(e, "iconimage")));
		u.addProperty("imageurl", pic(s(e, "iconimage")));
		return u;
	}

	private boolean code(String phone, String code) {
		JsonElement c = st.getAsJsonObject("codes").get(phone);
		if (c == null || !c.getAsString().equals(code)) return false;
		st.getAsJsonObject("codes").remove(phone);
		return true;
	}

	private String pic(String name) {
		return name.isEmpty() ? "" : base + "files/" + name;
	}

	private static boolean newer(String a, String b) {
		String[] x = a.split("\\D+"), y = b.split("\\D+");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long d = num(x, i) - num(y, i);
			if (d != 0) return d > 0;
		}
		return false;
	}

	private static long num(String[] a, int i) {
		return i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
	}

	private static String money(double d) {
		return String.format(Locale.ROOT, "%.2f", d);
	}

	private static String s(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static List<JsonObject> list(JsonArray a) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonElement e : a) l.add(e.getAsJsonObject());
		return l;
	}

	private List<JsonObject> all(String arr, String k, String v) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject o : list(st.getAsJsonArray(arr))) if (s(o, k).equals(v)) l.add(o);
		return l;
	}

	private JsonObject find(String arr, String k, String v) {
		List<JsonObject> l = all(arr, k, v);
		return l.isEmpty() ? null : l.get(0);
	}

	/** Newest first by the date field (stable, so equal dates keep the seed order). */
	private static List<JsonObject> sorted(List<JsonObject> l, String f) {
		l.sort(Comparator.comparing((JsonObject o) -> s(o, f)).reversed());
		return l;
	}

	private static JsonObject res(int result, String msg, JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("result", result);
		o.addProperty("msg", msg);
		o.add("data", data == null ? new JsonPrimitive("") : data);
		return o;
	}
}
