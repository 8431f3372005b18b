/*
 * Runs a GET request whose query string is built from HttpGetParams, and picks a cache-only,
 * cache-first or network-only path by the integer request type. The listener turns the raw string
 * into a model, which is stored with setModel and passed to notifyProExecute. Successful network
 * responses are written to the cache under getUrl(). An empty network response or an IOException
 * falls back to execCache, which reports CACHE_NOT_EXIST when nothing is stored.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor;

import android.text.TextUtils;
import android.util.Log;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.NetworkManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.HttpGetParams;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

public class HttpGetExecutor extends HttpExecutor<Object> {

	private static final String TAG = "HttpGetExecutor";
	
	public HttpGetExecutor(String url, HttpGetParams params,
	        HttpExecutor.OnNetworkReadListener<Object> listener, NetworkManager.RequestType type) {
	    
		 // The query string from convert() is appended before the base class sees the URL; with no
		 // params convert() returns an empty string.
		 super(url + params.convert(), listener, type);
		 System.out.println(url+ params.convert());
	}

	@Override
	public void execute() {
		try {
            Log.i(TAG, "" + getRequestType());
            // Type 0 reads the cache only, 1 tries the cache and falls back to the network, and 2
            // goes straight to the network; any other value does nothing and the listener is never
            // called.
            switch (getRequestType()) {
            case 0:
				execCache();
				break;
				
            case 1:
				execCheckCache();
				break;
				
            case 2:
				execNetwork();
				break;
				
            default: break;
            
		    }
		} catch (ConnectTimeoutException e) {
			
			e.printStackTrace();
			getOnNetworkReadListener()
					.onError(OnNetworkReadListener.NetworkErrorType.NETWORK_CONNECTION_TIME_OUT);
			
		} catch (ClientProtocolException e) {
			
			e.printStackTrace();
			getOnNetworkReadListener().onError(
					OnNetworkReadListener.NetworkErrorType.NETWORK_SERVER_NO_RESPONSE);
			
		} catch (IOException e) {
			
			// A general I/O failure is not reported as an error; the cached copy is served
			// instead, or CACHE_NOT_EXIST if there is none.
			execCache();
			e.printStackTrace();
			
	    }
	}

	@Override
	public void execNetwork() throws ConnectTimeoutException,
			ClientProtocolException, IOException {
        String result = getNetworkManager().doGet(getUrl());
        if (!CommonUtils.isEmpty(result)) {
        	
        	if (getCache() != null)
		         getCache().store(getUrl(), result);
        	
		       setModel(getOnNetworkReadListener().onReadedFinish(result));
		       notifyProExecute(getModel());
        } else {

                execCache();

        }

    }   
	
	@Override
    public void execCheckCache() throws ConnectTimeoutException,
	        ClientProtocolException, IOException {

        String cacheString = getNetworkManager().doCache(getCache(), getUrl());
        if (!TextUtils.isEmpty(cacheString) && cacheString != "") {

            setModel(getOnNetworkReadListener()
                    .onReadedCacheFinish(cacheString));
            notifyProExecute(getModel());

        } else {

            execNetwork();

        }
    }
	
	@Override
    public void execCache() {

        String cacheString = getNetworkManager().doCache(getCache(), getUrl());

        if (!TextUtils.isEmpty(cacheString)) {

            setModel(getOnNetworkReadListener()
                    .onReadedCacheFinish(cacheString));

            notifyProExecute(getModel());

        } else {
            getOnNetworkReadListener().onError(
                    OnNetworkReadListener.NetworkErrorType.CACHE_NOT_EXIST);
        }

    }
}
