/*
 * Stand-in for the maker's com.android.net.remote network library: the one Gson (and JsonParser)
 * the app parses server answers with.
 */
package com.android.net.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The Gson is lenient about numbers the server sends as text: "" or null becomes 0 for int,
 * long and double fields (null stays null for Integer, Long, Double), and "12" reads as 12.
 */
public class GsonProvider {

    private static volatile GsonProvider instance;

    private final Gson gson;
    private final JsonParser parser;

    private GsonProvider() {
        gson = new GsonBuilder()
                .registerTypeAdapter(int.class, new NumberAdapter(NumberAdapter.INT, true))
                .registerTypeAdapter(Integer.class, new NumberAdapter(NumberAdapter.INT, false))
                .registerTypeAdapter(long.class, new NumberAdapter(NumberAdapter.LONG, true))
                .registerTypeAdapter(Long.class, new NumberAdapter(NumberAdapter.LONG, false))
                .registerTypeAdapter(double.class, new NumberAdapter(NumberAdapter.DOUBLE, true))
                .registerTypeAdapter(Double.class, new NumberAdapter(NumberAdapter.DOUBLE, false))
                .create();
        parser = new JsonParser();
    }

    public static GsonProvider getInstance() {
        if (instance == null) {
            synchronized (GsonProvider.class) {
                if (instance == null) {
                    instance = new GsonProvider();
                }
            }
        }
        return instance;
    }

    public Gson get() {
        return gson;
    }

    public JsonParser getParser() {
        return parser;
    }

    /**
     * Reads a number or a numeric string; writes numbers.
     */
    private static final class NumberAdapter extends TypeAdapter<Number> {
        static final int INT = 0;
        static final int LONG = 1;
        static final int DOUBLE = 2;

        private final int kind;
        private final boolean primitive;

        NumberAdapter(int kind, boolean primitive) {
            this.kind = kind;
            this.primitive = primitive;
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return primitive ? zero() : null;
            }
            String text = token == JsonToken.BOOLEAN ? (in.nextBoolean() ? "1" : "0") : in.nextString().trim();
            if (text.isEmpty()) {
                return primitive ? zero() : null;
            }
            try {
                switch (kind) {
                    case INT:
                        try {
                            return Integer.parseInt(text);
                        } catch (NumberFormatException e) {
                            return (int) Double.parseDouble(text);
                        }
                    case LONG:
                        try {
                            return Long.parseLong(text);
                        } catch (NumberFormatException e) {
                            return (long) Double.parseDouble(text);
                        }
                    default:
                        return Double.parseDouble(text);
                }
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException("not a number: " + text, e);
            }
        }

        private Number zero() {
            switch (kind) {
                case INT:
                    return 0;
                case LONG:
                    return 0L;
                default:
                    return 0d;
            }
        }
    }
}
