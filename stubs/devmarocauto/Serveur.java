/*
 * Stand-in for the app's PHP server (the scripts under devmarocauto/), which can't be had here.
 * It answers the five scripts that the app posts to on 127.0.0.1, over HTTPS with the key that the
 * build puts in target/serveur.p12, and keeps what they store in memory while it runs. The form is
 * read as UTF-8, as the PHP scripts read it.
 */
package devmarocauto;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Serveur {

	// One map a row, under the names of the posted fields, with the "Id" given when it is stored
	public static final List<Map<String, String>> covoiturages = new ArrayList<Map<String, String>>();
	public static final List<Map<String, String>> invitations = new ArrayList<Map<String, String>>();
	public static final List<Map<String, String>> messages = new ArrayList<Map<String, String>>();

	private static HttpsServer server;

	public static void main(String[] args) throws IOException, GeneralSecurityException {
		demarrer(args.length > 0 ? Integer.parseInt(args[0]) : 443);
		System.out.println("devmarocauto: 127.0.0.1:" + server.getAddress().getPort());
	}

	public static synchronized void demarrer(int port) throws IOException, GeneralSecurityException {
		if (server == null) {
			char[] motDePasse = "devmarocauto".toCharArray();
			KeyStore cles = KeyStore.getInstance("PKCS12");
			try (FileInputStream fichier = new FileInputStream("target/serveur.p12")) {
				cles.load(fichier, motDePasse);
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(cles, motDePasse);
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(kmf.getKeyManagers(), null, null);
			server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			server.setHttpsConfigurator(new HttpsConfigurator(tls));
			server.createContext("/devmarocauto/", Serveur::repondre);
			server.start();
		}
	}

	public static synchronized void arreter() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void repondre(HttpExchange exchange) throws IOException {
		String script = exchange.getRequestURI().getPath().substring("/devmarocauto/".length());
		Map<String, String> form = lire(new String(exchange.getRequestBody().readAllBytes(),
				StandardCharsets.ISO_8859_1));
		String reponse;
		int code = 200;
		try {
			reponse = executer(script, form);
		} catch (JSONException e) {
			reponse = e.getMessage();
			code = 500;
		}
		if (reponse == null) {
			reponse = "pas de script " + script;
			code = 404;
		}
		byte[] body = reponse.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(code, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static synchronized String executer(String script, Map<String, String> form)
			throws JSONException {
		switch (script) {
		case "Covoiturage.php":
			return stocker(covoiturages, form);
		case "invitation.php":
			return stocker(invitations, form);
		case "ajouterMessage.php":
			form.put("Status", "Envoyé");
			return stocker(messages, form);
		case "getMessage.php":
			return getMessage(form.get("Id_Inv"), form.get("Token1"));
		case "getInvitation.php":
			return getInvitation(form.get("Token"));
		default:
			return null;
		}
	}

	private static Map<String, String> lire(String body) {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int egal = pair.indexOf('=');
			if (egal > 0) {
				form.put(URLDecoder.decode(pair.substring(0, egal), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(egal + 1), StandardCharsets.UTF_8));
			} else if (!pair.isEmpty()) {
				form.put(URLDecoder.decode(pair, StandardCharsets.UTF_8), "");
			}
		}
		return form;
	}

	private static String stocker(List<Map<String, String>> table, Map<String, String> row) {
		String id = String.valueOf(table.size() + 1);
		row.put("Id", id);
		table.add(row);
		return id;
	}

	// The messages of an invitation in the order they came; "Sortant" marks those that Token1 wrote.
	private static String getMessage(String idInv, String token1) throws JSONException {
		JSONArray reponse = new JSONArray();
		for (Map<String, String> message : messages) {
			if (message.get("Id_Inv").equals(idInv)) {
				reponse.put(new JSONObject()
						.put("Message", message.get("Message"))
						.put("Heure", message.get("Heure"))
						.put("Date", message.get("Date"))
						.put("Status", message.get("Status"))
						.put("Type", message.get("Token1").equals(token1) ? "Sortant" : "Entrant"));
			}
		}
		return reponse.toString();
	}

	// The invitations that Token sent (Id_Uti1) or received (Id_Uti2), with their offer.
	private static String getInvitation(String token) throws JSONException {
		JSONArray reponse = new JSONArray();
		for (Map<String, String> invitation : invitations) {
			if (!token.equals(invitation.get("Id_Uti1")) && !token.equals(invitation.get("Id_Uti2"))) {
				continue;
			}
			JSONObject jo = new JSONObject(invitation);
			for (Map<String, String> offre : covoiturages) {
				if (offre.get("Id").equals(invitation.get("Id_Cov"))) {
					jo.put("date", offre.get("Date")).put("heure", offre.get("Heure"))
							.put("villeD", offre.get("Villed")).put("villeA", offre.get("Villea"))
							.put("prix", offre.get("Prix"));
				}
			}
			reponse.put(jo);
		}
		return reponse.toString();
	}
}
