/*
 * Runs a POST request with the form fields from HttpPostParams, using the same dispatch on the
 * integer request type as the GET executor: 0 reads the cache only, 1 tries the cache and then the
 * network, and 2 goes to the network. The listener parses the response or the cached string into a
 * model, which is stored with setModel and passed to notifyProExecute. Failures never fall back to
 * the cache: each exception type, JSONException included, maps to its own NetworkErrorType.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor;

import android.text.TextUtils;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.NetworkManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.HttpPostParams;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class HttpPostExecutor extends HttpExecutor<Object> {

	public HttpPostExecutor(String url, HttpPostParams params,
	        HttpExecutor.OnNetworkReadListener<Object> listener, NetworkManager.RequestType type) {
         // The URL is passed unchanged; the parameter list is handed to the base class as its own
         // argument rather than appended to the URL.
         super(url, params.get(), listener, type);
	}

	@Override
	public void execute() {
		try {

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
        }
        catch (ConnectTimeoutException e) {
		
            getOnNetworkReadListener().
		            onError(OnNetworkReadListener.NetworkErrorType.NETWORK_CONNECTION_TIME_OUT);
			
        } catch (ClientProtocolException e) {
			
            getOnNetworkReadListener().
		            onError(OnNetworkReadListener.NetworkErrorType.NETWORK_SERVER_NO_RESPONSE);
			
        } catch (IOException e) {
			
            // Any other I/O failure is reported as no client connection and is not answered from
            // the cache.
            getOnNetworkReadListener().
		            onError(OnNetworkReadListener.NetworkErrorType.NETWORK_CLIENT_NO_CONNECTE);
		    
        } catch (JSONException e){
			
		    getOnNetworkReadListener().onError(OnNetworkReadListener.NetworkErrorType.JSON_ERROR);
		    
        }

    }
	
	@Override
	public void execNetwork() throws ConnectTimeoutException,
			ClientProtocolException, IOException, JSONException {

        // The response is never written to the cache here, so execCache and execCheckCache can
        // only find entries this executor did not store.
        String result = getNetworkManager().doPost(getUrl(), getNameValuePair());
        
        if (!TextUtils.isEmpty(result)) {
        	
		       setModel(getOnNetworkReadListener().onReadedFinish(result));
		       
		       notifyProExecute(getModel());
		       
        } 
        else {

                // An empty body counts as a server that gave no response.
                getOnNetworkReadListener().onError(
                        OnNetworkReadListener.NetworkErrorType.NETWORK_SERVER_NO_RESPONSE);

        }

    }

	@Override
	public void execCheckCache() throws ConnectTimeoutException,
			ClientProtocolException, IOException, JSONException {

        String cacheString = getNetworkManager().doCache(getCache(), getUrl());
        if (!TextUtils.isEmpty(cacheString) && cacheString != "") {

            setModel(getOnNetworkReadListener().
                    onReadedCacheFinish(cacheString));

            notifyProExecute(getModel());

        } else {
            execNetwork();
        }

    }

	@Override
	public void execCache() throws JSONException {

        String cacheString = getNetworkManager().doCache(getCache(), getUrl());

        if (!TextUtils.isEmpty(cacheString)) {
        	
            setModel(getOnNetworkReadListener().onReadedCacheFinish(cacheString));

            notifyProExecute(getModel());

        } else {
            getOnNetworkReadListener().onError(
                    OnNetworkReadListener.NetworkErrorType.CACHE_NOT_EXIST);

        }

    }

}
