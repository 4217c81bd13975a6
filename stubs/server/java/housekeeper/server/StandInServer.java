/*
 * Stand-in for the app's GraphQL server (api.housekeeper.example), which cannot be had here, and
 * for the services behind it: the SMS gateway (codes are printed and kept) and the Qiniu upload
 * host (POST / with the upload token that ossToken hands out). It serves loopback only.
 */
package housekeeper.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.introspection.IntrospectionResultToSchema;
import graphql.language.IntValue;
import graphql.language.StringValue;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseValueException;
import graphql.schema.DataFetcher;
import graphql.schema.GraphQLScalarType;
import graphql.schema.TypeResolver;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.InterfaceWiringEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.UnionWiringEnvironment;
import graphql.schema.idl.WiringFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * POST /graphql answers {query, variables, operationName} with the schema the app is generated
 * from (src/main/graphql/.../schema.json); POST / takes Qiniu form uploads. Start it alone with
 * {@link #main} (the port as the argument) or, in tests, with {@link #ensureStarted}.
 */
public class StandInServer {
    static final String SCHEMA = "src/main/graphql/com/elvitra/housekeeper/schema.json";
    static final String SEED = "stubs/server/seed.json";
    private static final byte[] UPLOAD_SECRET = "stand-in upload secret".getBytes(StandardCharsets.UTF_8);

    private static StandInServer running;
    /** For tests: a failed field's null data is sent beside its error, as GraphQL answers it. */
    private static volatile boolean partialData;

    private final Store store;
    private final GraphQL graphQL;
    private final HttpServer http;
    /** Uploaded files by key. */
    private final Map<String, byte[]> files = new HashMap<>();

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        running = server;
        System.out.println("Stand-in server: " + server.url("/graphql") + " (uploads: " + server.url("") + ")");
    }

    /**
     * Starts the server once (a free loopback port) and points the app at it: the system properties
     * housekeeper.graphql.url, housekeeper.subscriptions.url and housekeeper.upload.host.
     */
    public static synchronized StandInServer ensureStarted() throws IOException {
        if (running == null) {
            running = new StandInServer(0);
            System.setProperty("housekeeper.graphql.url", running.url("/graphql"));
            System.setProperty("housekeeper.subscriptions.url", running.url("/subscriptions").replace("http:", "ws:"));
            System.setProperty("housekeeper.upload.host", running.url(""));
        }
        return running;
    }

    /** For tests: the SMS code last "sent" to the phone and not used yet, or null. */
    public static synchronized Integer lastSmsCode(long phone) {
        synchronized (running.store) {
            return running.store.smsCodes.get(phone);
        }
    }

    /** For tests: send the data beside the errors (true), or none with them (false, the default). */
    public static void keepPartialData(boolean keep) {
        partialData = keep;
    }

    /** For tests: a field of the stored record (a user, a shop, ...) with this id, or null. */
    public static synchronized Object field(String id, String name) {
        synchronized (running.store) {
            Map<String, Object> record = running.store.get(id);
            return record == null ? null : record.get(name);
        }
    }

    StandInServer(int port) throws IOException {
        store = new Store(Paths.get(SEED));
        graphQL = GraphQL.newGraphQL(schema(store, new Api(store, this::uploadToken).fields))
                .defaultDataFetcherExceptionHandler(params -> CompletableFuture.completedFuture(
                        DataFetcherExceptionHandlerResult.newResult(GraphqlErrorBuilder
                                .newError(params.getDataFetchingEnvironment())
                                .message(params.getException() instanceof Api.Fail ? params.getException().getMessage()
                                        : "服务器错误: " + params.getException())
                                .build()).build()))
                .build();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/graphql", x -> guarded(x, this::graphql));
        http.createContext("/", x -> guarded(x, this::upload));
        http.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    // ---- GraphQL

    @SuppressWarnings("unchecked")
    private static graphql.schema.GraphQLSchema schema(Store store, Map<String, DataFetcher<?>> rootFields) throws IOException {
        Map<String, Object> json = Store.GSON.fromJson(new String(Files.readAllBytes(Paths.get(SCHEMA)), StandardCharsets.UTF_8), Map.class);
        TypeResolver byRecordType = env -> env.getSchema().getObjectType((String) Api.map(env.getObject()).get("_type"));
        DataFetcher<Object> byField = env -> {
            Map<String, Object> source = Api.map(env.getSource());
            String name = env.getFieldDefinition().getName();
            if (source.containsKey(name)) {
                return source.get(name);
            }
            // a reference to another record: "<field>Id", or a list "<field>Ids"
            Object ids = source.get(name + "Ids");
            return ids instanceof List ? ((List<?>) ids).stream().map(store::get).collect(Collectors.toList())
                    : store.get(source.get(name + "Id"));
        };
        WiringFactory wiring = new WiringFactory() {
            @Override
            public boolean providesTypeResolver(InterfaceWiringEnvironment env) {
                return true;
            }

            @Override
            public TypeResolver getTypeResolver(InterfaceWiringEnvironment env) {
                return byRecordType;
            }

            @Override
            public boolean providesTypeResolver(UnionWiringEnvironment env) {
                return true;
            }

            @Override
            public TypeResolver getTypeResolver(UnionWiringEnvironment env) {
                return byRecordType;
            }

            @Override
            public DataFetcher<?> getDefaultDataFetcher(FieldWiringEnvironment env) {
                String type = env.getParentType().getName();
                if (!type.equals("Query") && !type.equals("Mutation")) {
                    return byField;
                }
                DataFetcher<?> root = rootFields.get(env.getFieldDefinition().getName());
                if (root == null) {
                    throw new IllegalStateException("no data fetcher for the root field " + env.getFieldDefinition().getName());
                }
                return root;
            }
        };
        return new SchemaGenerator().makeExecutableSchema(
                new SchemaParser().buildRegistry(new IntrospectionResultToSchema().createSchemaDefinition(
                        (Map<String, Object>) json.getOrDefault("data", json))),
                RuntimeWiring.newRuntimeWiring().scalar(longScalar("Number")).scalar(longScalar("Date"))
                        .wiringFactory(wiring).build());
    }

    /** Number (phones, codes, times) and Date (times): a long on the wire, epoch milliseconds for times. */
    @SuppressWarnings("deprecation")
    private static GraphQLScalarType longScalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Long, Long>() {
            @Override
            public Long serialize(Object value) {
                return parseValue(value);
            }

            @Override
            public Long parseValue(Object value) {
                try {
                    return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
                } catch (NumberFormatException e) {
                    throw new CoercingParseValueException(name + " expects a whole number, not " + value);
                }
            }

            @Override
            public Long parseLiteral(Object literal) {
                return parseValue(literal instanceof IntValue ? ((IntValue) literal).getValue()
                        : literal instanceof StringValue ? ((StringValue) literal).getValue() : literal);
            }
        }).build();
    }

    @SuppressWarnings("unchecked")
    private void graphql(HttpExchange x) throws IOException {
        Map<String, Object> body = Store.GSON.fromJson(new String(read(x.getRequestBody()), StandardCharsets.UTF_8), Map.class);
        Map<Object, Object> context = new HashMap<>();
        String token = x.getRequestHeaders().getFirst("authorization");
        String city = x.getRequestHeaders().getFirst("x-city");
        if (token != null) {
            context.put("token", token);
        }
        if (city != null) {
            context.put("city", URLDecoder.decode(city, "UTF-8"));
        }
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query((String) body.get("query"))
                .operationName((String) body.get("operationName"))
                .variables(body.get("variables") == null ? new HashMap<>() : (Map<String, Object>) body.get("variables"))
                .graphQLContext(context)
                .build();
        Map<String, Object> result;
        synchronized (store) {
            result = graphQL.execute(input).toSpecification();
        }
        // the app's models read the errors only when there is no data, unless a test asks for both
        if (result.containsKey("errors") && !partialData) {
            // Dropping data whenever errors exist differs from a GraphQL response, which keeps the
            // data, with the failed fields as null, beside its errors; keepPartialData(true) gives
            // that form back.
            result.put("data", null);
        }
        respond(x, 200, Store.GSON.toJson(result));
    }

    // ---- Qiniu upload host

    /** A Qiniu upload token: access key, signature, url-safe base64 of the policy (scope, deadline). */
    private String uploadToken(long deadline) {
        String policy = Base64.getUrlEncoder().encodeToString(
                ("{\"scope\":\"housekeeper\",\"deadline\":" + deadline + "}").getBytes(StandardCharsets.UTF_8));
        return "standin:" + sign(policy) + ":" + policy;
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(UPLOAD_SECRET, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** POST / multipart/form-data with file, token and, when given, key; answers {key, hash}. */
    private void upload(HttpExchange x) throws IOException {
        if (!"POST".equals(x.getRequestMethod())) {
            respond(x, 404, "{\"error\":\"not found\"}");
            return;
        }
        Map<String, byte[]> form = multipart(x);
        String[] token = new String(form.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8).split(":");
        long deadline = token.length == 3 && token[1].equals(sign(token[2])) ? ((Number) Store.GSON.fromJson(
                new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8), Map.class).get("deadline")).longValue() : 0;
        if (deadline < System.currentTimeMillis() / 1000) {
            respond(x, 401, "{\"error\":\"invalid or expired upload token\"}");
            return;
        }
        byte[] file = form.get("file");
        if (file == null) {
            respond(x, 400, "{\"error\":\"file is missing\"}");
            return;
        }
        String hash = Api.sha256(new String(file, StandardCharsets.ISO_8859_1)).substring(0, 28);
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : hash;
        synchronized (files) {
            files.put(key, file);
        }
        respond(x, 200, Store.GSON.toJson(Map.of("key", key, "hash", hash)));
    }

    private static Map<String, byte[]> multipart(HttpExchange x) throws IOException {
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        Map<String, byte[]> parts = new HashMap<>();
        if (!boundary.find()) {
            return parts;
        }
        // ISO-8859-1 maps each byte to one char and back, so file bytes survive
        String body = new String(read(x.getRequestBody()), StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(part);
            if (head > 0 && m.find() && m.start() < head && part.endsWith("\r\n")) {
                parts.put(m.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    /** Runs a handler; a fault of the server itself is printed and answered with 500. */
    private static void guarded(HttpExchange x, HttpHandler handler) throws IOException {
        try {
            handler.handle(x);
        } catch (RuntimeException e) {
            e.printStackTrace();
            respond(x, 500, Store.GSON.toJson(Map.of("error", String.valueOf(e))));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void respond(HttpExchange x, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        x.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }
}
