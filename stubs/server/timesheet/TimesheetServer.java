/*
 * Stand-in for the timesheet web service (TimeSheet.asmx), which cannot be had here: a small SOAP
 * 1.1 server on 127.0.0.1 that does its Accept_Booking. It remembers which RecordNo was taken by
 * which StaffCode, and answers true when a non-empty RecordNo is taken for the first time, false
 * when it was taken already or is empty. Start it with (the port of the app's timesheet_root):
 *     java stubs/server/timesheet/TimesheetServer.java 8089
 */
package timesheet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TimesheetServer {
    private final Map<String, String> takenBy = new ConcurrentHashMap<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/timesheet/TimeSheet.asmx", new TimesheetServer()::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("Timesheet stand-in on http://127.0.0.1:" + args[0] + "/timesheet/TimeSheet.asmx");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try (InputStream in = exchange.getRequestBody()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element request = (Element) factory.newDocumentBuilder().parse(in).getElementsByTagNameNS("*", "Accept_Booking").item(0);
            String staffCode = text(request, "StaffCode"), recordNo = text(request, "RecordNo");
            boolean taken = !recordNo.isEmpty() && takenBy.putIfAbsent(recordNo, staffCode) == null;
            reply = "<Accept_BookingResponse xmlns=\"https://tempuri.org/\"><Accept_BookingResult>" + taken
                    + "</Accept_BookingResult></Accept_BookingResponse>";
        } catch (Exception e) {
            status = 500;
            reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Not an Accept_Booking request</faultstring></soap:Fault>";
        }
        byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + reply + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String text(Element request, String name) {
        Node node = request.getElementsByTagNameNS("*", name).item(0);
        return node == null ? "" : node.getTextContent().trim();
    }
}
