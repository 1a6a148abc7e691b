package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend (the adm_recovery/api/... calls of rest/ApiInterface), which can't
 * be had: a small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver and Gson) that keeps
 * agents, customers, receipts, remarks and device tokens in memory and computes every reply from
 * them. The one agent comes from stubs/backend/seed-agent.json, read relative to the working
 * directory. Start it alone from the project folder (port 8080; another with -Dexec.args=PORT):
 * {@code mvn -q -B -o compile exec:java -Dexec.mainClass=backend.RecoveryBackend}, or after a build
 * {@code java -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar backend.RecoveryBackend}
 *
 * <p>The JSON contract. POST bodies are form-urlencoded, GET parameters are in the query string.
 * Every reply is HTTP 200 with {"success": true|false, "response": ..., "error": "why, when false"}.
 * Dates are yyyy-MM-dd (created_on of outstandingDue: yyyy-MM-dd HH:mm:ss); amounts are whole
 * numbers, sent as text where the app's model holds a String.
 * <pre>
 * login          POST email, password        response {id, name, email}
 * devicetoken    GET id, device_token        response "message"
 * customerList   GET agent_id                response [{id, name, mobile, address, total_amount (still due),
 *                                                        followup_date, payment_mode}]
 * addCustomer    POST type "add": user_id, name, mobile, address, total_amount, followup_date, payment_mode;
 *                else user_id, id, name, mobile, address (an edit)
 *                                            message "text", response [the agent's customers, as customerList]
 * addReceipt     POST user_id, customer_id, amount_due (not read: the server keeps the due),
 *                amount_received, followup_date, payment_mode      response "message"
 * addRemarks     POST id (the customer), user_id, remarks, followup_date, payment_mode   response "message"
 * ledgerReport   POST date_from, date_to     response [{date, totalAmount, customerAmountDetails: [{name,
 *                                                        amount_received}]}], one per day with receipts (all agents)
 *                POST customer_id            response {name, date_on, totalAmount, totalPaid, totalDue (text),
 *                                                        customerAmountDetails: [{created_on, amount_received}]}
 * dailyReport    GET agent_id                response [{name, total_amount (pending before today),
 *                                                        total_collection (received today), total_due, payment_mode,
 *                                                        followup_date, remarks (today's)}]
 * outstandingDue GET agent_id                response {dueCustomerList: [{created_on, name, total_amount,
 *                                                        payment_mode, followup_date}], totalAmount}
 * notification   GET agent_id                response [{title, message, date}], one per customer with an amount
 *                                                        due whose follow-up date is today or earlier
 * </pre>
 * A missing parameter, an unknown agent or customer, or a bad amount or date gives success false.
 * Tests may read what it holds with {@link #deviceToken(String)} and {@link #customerDue(String)}.
 */
public class RecoveryBackend {

    private static final String API = "/adm_recovery/api/";

    static class Agent {
        String id, name, email, password, deviceToken;
    }

    static class Customer {
        String id, agentId, name, mobile, address, followupDate, paymentMode, remarks;
        LocalDateTime createdOn;
        LocalDate remarkedOn;
        int total, due;
    }

    static class Receipt {
        Customer customer;
        LocalDate on;
        int amount;
    }

    /** A reply with success false and this message as its error. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Agent> agents = new LinkedHashMap<>();
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final List<Receipt> receipts = new ArrayList<>();
    private HttpServer server;

    /** Starts on 127.0.0.1 at this port (0 picks a free one) with the seed agent. */
    public static RecoveryBackend start(int port) {
        RecoveryBackend backend = new RecoveryBackend();
        try {
            Agent seed = backend.gson.fromJson(Files.readString(Paths.get("stubs/backend/seed-agent.json")), Agent.class);
            backend.agents.put(seed.id, seed);
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.server.createContext(API, backend::handle);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The device token last stored for this agent, or null. */
    public synchronized String deviceToken(String agentId) {
        Agent agent = agents.get(agentId);
        return agent == null ? null : agent.deviceToken;
    }

    /** The amount this customer still owes, or null for an unknown customer. */
    public synchronized Integer customerDue(String customerId) {
        Customer customer = customers.get(customerId);
        return customer == null ? null : customer.due;
    }

    public static void main(String[] args) {
        RecoveryBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Recovery backend stand-in at " + backend.baseUrl() + " (seed agent "
                + backend.agents.values().iterator().next().email + ")");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), p);
        parse(new String(exchange.getRequestBody().readAllBytes(), UTF_8), p);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", true);
        try {
            Object response = switch (exchange.getRequestURI().getPath().substring(API.length())) {
                case "login" -> login(p);
                case "devicetoken" -> {
                    agent(p, "id").deviceToken = need(p, "device_token");
                    yield "Device token saved";
                }
                case "customerList" -> customerList(agent(p, "agent_id"));
                case "addCustomer" -> {
                    Agent agent = agent(p, "user_id");
                    reply.put("message", addCustomer(p, agent));
                    yield customerList(agent);
                }
                case "addReceipt" -> addReceipt(p);
                case "addRemarks" -> addRemarks(p);
                case "ledgerReport" -> p.containsKey("customer_id") ? customerLedger(p) : dateLedger(p);
                case "dailyReport" -> dailyReport(agent(p, "agent_id"));
                case "outstandingDue" -> outstandingDue(agent(p, "agent_id"));
                case "notification" -> notifications(agent(p, "agent_id"));
                default -> null;
            };
            if (response == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            reply.put("response", response);
        } catch (Fail fail) {
            reply.clear();
            reply.put("success", false);
            reply.put("error", fail.getMessage());
        }
        byte[] body = gson.toJson(reply).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Object login(Map<String, String> p) {
        String email = need(p, "email"), password = need(p, "password");
        for (Agent agent : agents.values())
            if (agent.email.equalsIgnoreCase(email) && agent.password.equals(password))
                return obj("id", agent.id, "name", agent.name, "email", agent.email);
        throw new Fail("Wrong email or password");
    }

    private List<Object> customerList(Agent agent) {
        List<Object> list = new ArrayList<>();
        for (Customer c : customers.values())
            if (c.agentId.equals(agent.id))
                list.add(obj("id", c.id, "name", c.name, "mobile", c.mobile, "address", c.address,
                        "total_amount", String.valueOf(c.due), "followup_date", c.followupDate, "payment_mode", c.paymentMode));
        return list;
    }

    private String addCustomer(Map<String, String> p, Agent agent) {
        boolean adding = "add".equals(p.get("type"));
        Customer c = adding ? new Customer() : customer(need(p, "id"), agent);
        String name = need(p, "name");
        if (adding) {
            c.total = c.due = amount(p, "total_amount");
            c.followupDate = date(need(p, "followup_date"), "followup_date").toString();
            c.paymentMode = p.getOrDefault("payment_mode", "");
            c.id = String.valueOf(customers.size() + 1);
            c.agentId = agent.id;
            c.createdOn = LocalDateTime.now().withNano(0);
            customers.put(c.id, c);
        }
        c.name = name;
        c.mobile = p.getOrDefault("mobile", "");
        c.address = p.getOrDefault("address", "");
        return "Customer " + name + (adding ? " added" : " updated");
    }

    private String addReceipt(Map<String, String> p) {
        Customer c = customer(need(p, "customer_id"), agent(p, "user_id"));
        int received = amount(p, "amount_received");
        if (received == 0 || received > c.due)
            throw new Fail("The amount received must be between 1 and the amount due, Rs. " + c.due);
        followUp(p, c);
        Receipt receipt = new Receipt();
        receipt.customer = c;
        receipt.on = LocalDate.now();
        receipt.amount = received;
        receipts.add(receipt);
        c.due -= received;
        return "Receipt of Rs. " + received + " saved for " + c.name + ", Rs. " + c.due + " still due";
    }

    private String addRemarks(Map<String, String> p) {
        Customer c = customer(need(p, "id"), agent(p, "user_id"));
        String remarks = need(p, "remarks");
        followUp(p, c);
        c.remarks = remarks;
        c.remarkedOn = LocalDate.now();
        return "Remark saved for " + c.name;
    }

    /** Keeps the follow-up date and payment mode sent with a receipt or remark; an empty one keeps the old. */
    private static void followUp(Map<String, String> p, Customer c) {
        String followup = p.getOrDefault("followup_date", "").trim(), mode = p.getOrDefault("payment_mode", "").trim();
        if (!followup.isEmpty())
            c.followupDate = date(followup, "followup_date").toString();
        if (!mode.isEmpty())
            c.paymentMode = mode;
    }

    private Object customerLedger(Map<String, String> p) {
        Customer c = customer(need(p, "customer_id"), null);
        List<Object> payments = new ArrayList<>();
        for (Receipt r : receipts)
            if (r.customer == c)
                payments.add(obj("created_on", r.on.toString(), "amount_received", String.valueOf(r.amount)));
        return obj("name", c.name, "date_on", c.createdOn.toLocalDate().toString(), "totalAmount", c.total,
                "totalPaid", c.total - c.due, "totalDue", String.valueOf(c.due), "customerAmountDetails", payments);
    }

    private Object dateLedger(Map<String, String> p) {
        LocalDate from = date(need(p, "date_from"), "date_from"), to = date(need(p, "date_to"), "date_to");
        Map<LocalDate, List<Receipt>> days = new TreeMap<>();
        for (Receipt r : receipts)
            if (!r.on.isBefore(from) && !r.on.isAfter(to))
                days.computeIfAbsent(r.on, d -> new ArrayList<>()).add(r);
        List<Object> list = new ArrayList<>();
        days.forEach((day, dayReceipts) -> {
            int total = 0;
            List<Object> payments = new ArrayList<>();
            for (Receipt r : dayReceipts) {
                total += r.amount;
                payments.add(obj("name", r.customer.name, "amount_received", String.valueOf(r.amount)));
            }
            list.add(obj("date", day.toString(), "totalAmount", total, "customerAmountDetails", payments));
        });
        return list;
    }

    private Object dailyReport(Agent agent) {
        LocalDate today = LocalDate.now();
        List<Object> rows = new ArrayList<>();
        for (Customer c : customers.values()) {
            int received = 0;
            for (Receipt r : receipts)
                if (r.customer == c && r.on.equals(today))
                    received += r.amount;
            boolean remarkedToday = today.equals(c.remarkedOn);
            if (c.agentId.equals(agent.id) && (received > 0 || remarkedToday))
                rows.add(obj("name", c.name, "total_amount", String.valueOf(c.due + received),
                        "total_collection", String.valueOf(received), "total_due", String.valueOf(c.due),
                        "payment_mode", c.paymentMode, "followup_date", c.followupDate,
                        "remarks", remarkedToday ? c.remarks : ""));
        }
        return rows;
    }

    private Object outstandingDue(Agent agent) {
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (Customer c : customers.values())
            if (c.agentId.equals(agent.id) && c.due > 0) {
                total += c.due;
                list.add(obj("created_on", c.createdOn.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                        "name", c.name, "total_amount", String.valueOf(c.due), "payment_mode", c.paymentMode,
                        "followup_date", c.followupDate));
            }
        return obj("dueCustomerList", list, "totalAmount", total);
    }

    private Object notifications(Agent agent) {
        List<Object> list = new ArrayList<>();
        for (Customer c : customers.values())
            if (c.agentId.equals(agent.id) && c.due > 0 && !LocalDate.parse(c.followupDate).isAfter(LocalDate.now()))
                list.add(obj("title", "Follow-up: " + c.name, "message", "Collect Rs. " + c.due + " from " + c.name
                        + " (" + c.mobile + ")", "date", c.followupDate));
        return list;
    }

    private Agent agent(Map<String, String> p, String key) {
        Agent agent = agents.get(need(p, key));
        if (agent == null)
            throw new Fail("Unknown agent");
        return agent;
    }

    /** The customer with this id; with an agent, only one of that agent's customers. */
    private Customer customer(String id, Agent agent) {
        Customer c = customers.get(id);
        if (c == null || agent != null && !c.agentId.equals(agent.id))
            throw new Fail("Unknown customer");
        return c;
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty())
            throw new Fail(key + " is required");
        return value.trim();
    }

    private static int amount(Map<String, String> p, String key) {
        try {
            int value = Integer.parseInt(need(p, key));
            if (value >= 0)
                return value;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Fail(key + " must be a whole number of rupees");
    }

    private static LocalDate date(String text, String key) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Fail(key + " must be a date as yyyy-MM-dd");
        }
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty())
            return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }
}
