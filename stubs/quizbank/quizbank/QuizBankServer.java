/*
 * Stand-in for the quiz bank server, which cannot be reached here. It serves
 * GET .../arrayofquenc.php?qid=N on loopback: a JSON array of the questions in its bank file
 * (bank.jsonl beside this file, one question object a line, texts in Base64) whose id is above N.
 */
package quizbank;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class QuizBankServer implements AutoCloseable {
    public static final Path BANK = Paths.get("stubs/quizbank/quizbank/bank.jsonl");
    private static final Pattern ID = Pattern.compile("\"id\":\\s*\"(\\d+)\"");
    private static final Pattern QID = Pattern.compile("(?:^|&)qid=(\\d+)");

    private final HttpServer server;

    /** Starts on 127.0.0.1 at a free port, serving the given bank file. */
    public QuizBankServer(Path bank) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            int status = 200;
            String body;
            Matcher qid = QID.matcher(String.valueOf(exchange.getRequestURI().getQuery()));
            if (!exchange.getRequestURI().getPath().endsWith("/arrayofquenc.php") || !qid.find()) {
                status = 404;
                body = "not found";
            } else {
                body = questionsAbove(Files.readAllLines(bank, StandardCharsets.UTF_8), Long.parseLong(qid.group(1)));
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    static String questionsAbove(List<String> lines, long qid) {
        return lines.stream().filter(line -> {
            Matcher id = ID.matcher(line);
            return id.find() && Long.parseLong(id.group(1)) > qid;
        }).collect(Collectors.joining(",", "[", "]"));
    }

    /** The base address that the app's quiz bank setting takes, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/appzone/chemistry_qu_bank/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
