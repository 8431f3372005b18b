/*
 * Issues blocking HTTP GET and POST requests through Apache HttpClient, returning the body of a
 * 200 response as a string and an empty string otherwise, and reads cached strings through an
 * ICache. Each request builds a fresh client from obtainHttpClient, which sets protocol, charset
 * and timeout parameters and registers plain and TLS schemes, then shuts that client's connection
 * manager down when the call ends. execute checks connectivity through ConnectivityManager, then
 * either reports an error to the task's listener or hands the task this manager and runs it on a
 * cached thread pool. As an Observer, update forwards data to the task's listener through the
 * activity's main handler, so execute and update need the stored context to be a
 * BaseFragmentActivity.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseFragmentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.cache.ICache;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class NetworkManager implements Observer {
	private static final String TAG = "NetworkManager";

	// network config start
	public static final int DEFAULT_TIMEOUT = 30 * 1000;
	public static final int DEFAULT_CONNECTION_TIMEOUT = 30 * 1000;
	/**
	 * Milliseconds, like the other timeouts: 10 * 1000 allows ten seconds without data while
	 * reading.
	 */
	public static final int DEFAULT_SO_TIMEOUT = 10 * 1000;

	public static final int DEFAULT_SOCKET_BUFFER_SIZE = 8192;

	public static final String DEFAULT_USER_AGENT = "Mozilla/5.0"
			+ "(Linux;U;Android 2.2.1;en-us;Nexus One Build.FRG83)"
			+ " AppleWebKit/553.1"
			+ "(KHTML,like Gecko)"
			+ " Version/4.0 Mobile"
			+ " Safari/533.1";

	public static final String NETWORK_SCHEME_HTTP = "http";
	public static final String NETWORK_SCHEME_HTTPS = "https";
	public static final int NETWORK_SCHEME_HTTP_PORT = 80;
	public static final int NETWORK_SCHEME_HTTPS_PORT = 443;

	public static final int NETWORK_TYPE_NONE = -1;

	public static enum RequestType {
		REQUEST_TYPE_READ_CACHE, REQUEST_TYPE_CHECK_CACHE, REQUEST_TYPE_READ_NETWORK
	}

	public static enum NetworkCharset {
		UTF_8(0), GB_2312(1), GBK(2), BIG_5(3), ISO_8859_1(4), GB_18030(5);

		int mFlag;

		NetworkCharset(int flag) {
			mFlag = flag;
		}

		/**
		 * Maps each constant's flag to a Java charset name; the default branch falls back to
		 * ISO-8859-1 for a flag outside 0..5, which the constants above never use.
		 */
		public String getCharset() {
			String charset = null;
			switch (mFlag) {
			case 0:
				charset = "UTF-8";
				break;
			case 1:
				charset = "GB2312";
				break;
			case 2:
				charset = "GBK";
				break;
			case 3:
				charset = "Big5";
				break;
			case 4:
				charset = "ISO-8859-1";
				break;
			case 5:
				charset = "GB18030";
				break;
			default:
				charset = "ISO-8859-1";
				break;
			}
			return charset;
		}
	}

	// network config end

	private static NetworkManager networkManager = null;

	/**
	 * Kept for the singleton's whole life; execute and update cast it to BaseFragmentActivity.
	 */
	private Context mContext = null;
	private ExecutorService mExecutorService = null;

	private NetworkManager(Context context) {
		mContext = context;
		// A cached pool starts threads as needed and reuses idle ones, so concurrent tasks do not
		// wait behind each other.
		mExecutorService = Executors.newCachedThreadPool();
	}

	/**
	 * Creates the single instance lazily; later calls return it unchanged and ignore their context
	 * argument, so the first caller's context is the one kept.
	 */
	public static NetworkManager newInstance(Context context) {
		if (networkManager == null) {
			networkManager = new NetworkManager(context);
		}
		return networkManager;
	}


	/**
	 * Returns the cached value's toString for key, or an empty string when cache is null or the
	 * key is absent, so an absent entry looks the same as an empty value.
	 */
	public String doCache(ICache<?> cache, String key) {
		String result = "";
		if (cache != null) {
			if (cache.isExist(key)) {
				result = cache.obtain(key).toString();
			}
		}
		return result;
	}

	/**
	 * Returns the whole response body for a 200 status, and an empty string for an empty url, any
	 * other status, or a protocol or I/O failure, which is only printed.
	 */
	public String doGet(String url) {
		String result = "";
		HttpClient client = null;
		try {
			Log.i(TAG, "request-get:" + url);
			if (!TextUtils.isEmpty(url)) {
				HttpGet getRequest = new HttpGet(url);
				// A new client and connection manager per call; the finally block closes idle
				// connections and shuts the manager down, so the client cannot be reused after
				// return.
				client = obtainDefaultHttpClient();
				HttpResponse response = client.execute(getRequest);
				if (response != null) {
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						HttpEntity refEntity = response.getEntity();
						InputStream stream = refEntity.getContent();
						result = readBufferedToResponse(stream);
					}
				}
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (client != null) {
				client.getConnectionManager().closeIdleConnections(0, TimeUnit.SECONDS);
				client.getConnectionManager().shutdown();
			}
		}
		return result;
	}

	/**
	 * Same flow as doGet, but sends params as a UTF-8 url-encoded form body; null params or an
	 * empty url return an empty string without any request.
	 */
	public String doPost(String url, List<NameValuePair> params) {
		String result = "";
		HttpClient client = null;
		try {
			if (params != null) {
				if (!TextUtils.isEmpty(url)) {
					UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
							params, NetworkCharset.UTF_8.getCharset());
					HttpPost postRequest = new HttpPost(url);
					postRequest.setEntity(entity);
					// The query-string form is only for the log; the parameters travel in the
					// request body.
					Log.i(TAG, "request-post:" + postRequest.getURI() + "?"
							+ CommonUtils.paramsToString(params));
					client = obtainDefaultHttpClient();
					HttpResponse response = client.execute(postRequest);
					if (response != null) {
						if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
							HttpEntity refEntity = response.getEntity();
							InputStream stream = refEntity.getContent();
							result = readBufferedToResponse(stream);
						}
					}
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (client != null) {
				client.getConnectionManager().closeIdleConnections(0, TimeUnit.SECONDS);
				client.getConnectionManager().shutdown();
			}
		}
		return result;
	}

	/**
	 * Returns the ConnectivityManager type of the active network, such as TYPE_WIFI, or
	 * NETWORK_TYPE_NONE when there is no context, no manager or no active network.
	 */
	public int getNetworkType() {
		if (mContext != null) {
			ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager == null) {
				return NETWORK_TYPE_NONE;
			}
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			if (networkInfo != null) {
				return networkInfo.getType();
			}
		}
		return NETWORK_TYPE_NONE;
	}

	public boolean isNetworkAvailable() {
		if (mContext != null) {
			ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager == null) {
				return false;
			}
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			if (networkInfo != null) {
				return networkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * Asks about the Wi-Fi network specifically, whether or not it is the active one.
	 */
	public boolean isWifiAvailable() {
		if (mContext != null) {
			ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager == null) {
				return false;
			}
			NetworkInfo networkInfo = manager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (networkInfo != null) {
				return networkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * Uses DEFAULT_TIMEOUT (30 s) both for waiting on a pooled connection and for connecting,
	 * DEFAULT_SO_TIMEOUT (10 s) for reads, and UTF-8 for content and header elements.
	 */
	public HttpClient obtainDefaultHttpClient() {
		return obtainHttpClient(DEFAULT_TIMEOUT,
				DEFAULT_TIMEOUT, DEFAULT_SO_TIMEOUT,
				NetworkCharset.UTF_8.getCharset(),
				NetworkCharset.UTF_8.getCharset());
	}

	public HttpClient obtainHttpClient(int timeout, int connectionTimeout,
			int socketTimeout, String charset, String elementCharset) {

        HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setUserAgent(params, DEFAULT_USER_AGENT);
		HttpProtocolParams.setContentCharset(params, charset);
		HttpProtocolParams.setHttpElementCharset(params, elementCharset);
		// Each pooled connection is checked before reuse, at a small cost per request.
		HttpConnectionParams.setStaleCheckingEnabled(params, true);
		HttpConnectionParams.setSocketBufferSize(params, DEFAULT_SOCKET_BUFFER_SIZE);
		// Bounds how long a request waits to get a connection from the pool, separate from the TCP
		// connect timeout set next.
		ConnManagerParams.setTimeout(params, timeout);
		HttpConnectionParams.setConnectionTimeout(params, connectionTimeout);
		HttpConnectionParams.setSoTimeout(params, socketTimeout);
		
		// Registers http on port 80 with plain sockets and https on 443 with SSL sockets, so only
		// these two schemes can be requested.
		SchemeRegistry scheme = regsiterScheme(obtainScheme(
				NETWORK_SCHEME_HTTP, NETWORK_SCHEME_HTTP_PORT), obtainScheme(
				NETWORK_SCHEME_HTTPS, NETWORK_SCHEME_HTTPS_PORT));

		// The thread-safe manager lets one client serve several threads, although each request
		// here builds its own client.
		ThreadSafeClientConnManager tsccm = new ThreadSafeClientConnManager(params, scheme);

		return new DefaultHttpClient(tsccm, params);
	}

	/**
	 * Picks the SSL socket factory only when the name equals https ignoring case; every other name
	 * gets plain sockets.
	 */
	public Scheme obtainScheme(String scheme, int port) {
		if (NETWORK_SCHEME_HTTPS.equalsIgnoreCase(scheme)) {
			return new Scheme(scheme, SSLSocketFactory.getSocketFactory(), port);
		}
		return new Scheme(scheme, PlainSocketFactory.getSocketFactory(), port);
	}

	/**
	 * When offline, shows a toast, calls the listener's onError with NETWORK_NOT_AVAILABLE on the
	 * calling thread and never runs the task; otherwise attaches this manager to the task before
	 * queuing it, so it is set before the task starts.
	 */
	public void execute(HttpExecutor<?> task) {
		if (!isNetworkAvailable()) {
			((BaseFragmentActivity) mContext).getAppModelHelper()
					.showLongToast(R.string.check_network_available);
			task.getOnNetworkReadListener()
					.onError(
							HttpExecutor.OnNetworkReadListener.NetworkErrorType.NETWORK_NOT_AVAILABLE);
		} else {
			task.setNetworkManager(this);
			putOnThreadPool(task);
		}
	}

	public void putOnThreadPool(Runnable run) {
		mExecutorService.execute(run);
	}

	/**
	 * Joins the lines without their line breaks, so a multi-line body comes back as one line; on a
	 * read error it returns what was read so far, and the finally block closes the stream.
	 */
	public String readBufferedToResponse(final InputStream stream) {
		StringBuffer buffer = new StringBuffer();
		try {
			BufferedReader reader = FileOperationManager.newInstance()
					.obtainBufferedReader(stream);
			String line = null;
			while (null != (line = reader.readLine())) {
				buffer.append(line);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return buffer.toString();
	}

	/**
	 * Registers the schemes in the order given; a later scheme with the same name replaces an
	 * earlier one in the registry.
	 */
	public SchemeRegistry regsiterScheme(Scheme... scheme) {
		SchemeRegistry regsitry = new SchemeRegistry();
		for (Scheme entry : scheme) {
			regsitry.register(entry);
		}
		return regsitry;
	}

	/**
	 * Stops accepting new tasks while queued and running ones finish; after this, putOnThreadPool
	 * throws RejectedExecutionException for any new task.
	 */
	public void shutdown() {
		mExecutorService.shutdown();
	}

	/**
	 * Runs when an observed HttpExecutor notifies, often on a pool thread; posting to the main
	 * handler makes onUpdateExecute run on the UI thread, and the observable is cast to
	 * HttpExecutor.
	 */
	@Override
	public void update(final Observable observable, final Object data) {
		((BaseFragmentActivity) mContext).getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				((HttpExecutor<?>) observable).getOnNetworkReadListener().onUpdateExecute(data);
			}
		});
	}
}
