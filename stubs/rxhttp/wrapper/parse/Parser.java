/* Stand-in for RxHttp 2.x (rxhttp.wrapper), which no registry serves: only the members this app calls. */
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/** Turns an OkHttp response into the value a request's Observable emits. */
public interface Parser<T> {

    T onParse(Response response) throws IOException;
}
