/*
 * Builds a search URL on a background thread and loads it into the WebView afterwards.
 * doInBackground assembles query parameters from SearchState.params: the optional query, the
 * publisher id, the app version, then the extra parameters. It then appends the encoded query as a
 * fragment after the state's base URL.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import java.util.Set;
import java.util.TreeMap;

public final class SearchUrlTask extends AsyncTask {

    public final SearchState searchState;

    public SearchUrlTask(SearchState searchState) {
        this.searchState = searchState;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        String baseUrl;
        String encodedQuery;
        Void[] params = (Void[]) args;
        Uri.Builder builder = new Uri.Builder();
        // This builder only serves to encode parameters. Its scheme and path never reach the
        // result, because only getEncodedQuery is used later.
        builder.scheme("https://").appendEncodedPath((String) AdFlags.searchUrlPath.get());

        SearchParams searchParams = this.searchState.params;
        String query = (String) searchParams.query;
        if (query != null) {
            builder.appendQueryParameter("query", query);
        }

        builder.appendQueryParameter("pubId", (String) searchParams.publisherId);
        builder.appendQueryParameter("mappver", (String) searchParams.appVersion);
        TreeMap extraParams = (TreeMap) searchParams.extraParams;
        // A TreeMap iterates in sorted key order, so the extra parameters always appear in the
        // same order.
        for (String key : (Set<String>) extraParams.keySet()) {
            builder.appendQueryParameter(key, (String) extraParams.get(key));
        }

        Uri uri = builder.build();
        SearchState state = this.searchState;
        baseUrl = state.getBaseUrl();
        encodedQuery = uri.getEncodedQuery();

        // The capacity is the base length, plus 1 for "#", plus the query length; String.valueOf
        // sizes a null query as "null". For example, base "a/b" and query "x=1" give 3 + 1 + 3 =
        // 7.
        int length = baseUrl.length();
        int length2 = String.valueOf(encodedQuery).length();
        return FileNameUtils.concatAll(new StringBuilder(length + 1 + length2), baseUrl, "#", encodedQuery);
    }

    @Override
    public final void onPostExecute(Object result) {
        WebView webView = this.searchState.webView;
        String url = (String) result;
        // The view may be gone or the URL null by the time the task finishes, so both are checked
        // before loading.
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }
}
