/* Stand-in for RxHttp 2.x (rxhttp.wrapper), which no registry serves: only the members this app calls. */
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads a response body as JSON into a given type with Gson. A String field also takes a JSON
 * object or array: it receives that value's JSON text.
 */
public class Converter {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(String.class, new TypeAdapter<String>() {
                @Override
                public void write(JsonWriter out, String value) throws IOException {
                    out.value(value);
                }

                @Override
                public String read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    if (token == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                        return JsonParser.parseReader(in).toString();
                    }
                    if (token == JsonToken.BOOLEAN) {
                        return Boolean.toString(in.nextBoolean());
                    }
                    return in.nextString();
                }
            })
            .create();

    /** Reads the body as {@code rawType<types...>}, e.g. HttpData&lt;String&gt;. */
    public static <T> T convertTo(Response response, Type rawType, Type... types) throws IOException {
        Type type = types == null || types.length == 0 ? rawType : TypeToken.getParameterized(rawType, types).getType();
        return convert(response, type);
    }

    /** Reads the body as {@code type}; String gives the body text itself. */
    @SuppressWarnings("unchecked")
    public static <T> T convert(Response response, Type type) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("Response with no body: " + response.request().url());
        }
        String text = body.string();
        if (type == String.class) {
            return (T) text;
        }
        return GSON.fromJson(text, type);
    }
}
