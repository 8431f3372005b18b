/*
 * Holds the settings for one HTTP request and runs it as a Runnable whose run() calls the
 * subclass's execute(). Subclasses supply execute() and the network, cache-check and cache steps.
 * State is the url, the optional name/value parameters, a string cache, the result model, a read
 * listener and a request type. setNetworkManager registers that manager as an Observable observer,
 * and notifyProExecute then passes a result to it.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.cache.ICache;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.NetworkManager;

import java.util.List;
import java.util.Observable;

import org.apache.http.NameValuePair;

public abstract class HttpExecutor<Result> extends Observable implements
        Runnable {

    /**
     * Callbacks: the two read methods turn raw network text or cached text into a Result, onError
     * reports a NetworkErrorType, and onUpdateExecute receives an untyped extra value.
     */
    public interface OnNetworkReadListener<Result> {
        Result onReadedFinish(String result);

        Result onReadedCacheFinish(String cacheString);

        void onError(NetworkErrorType errorType);

        void onUpdateExecute(Object extteral);

        /**
         * Each error kind carries a string resource id, returned by obtain(), so a failure can be
         * shown as localized text.
         */
        enum NetworkErrorType {
            NETWORK_NOT_AVAILABLE(R.string.check_network_available),
            NETWORK_SERVER_NO_RESPONSE(R.string.server_no_response),
            NETWORK_CLIENT_NO_CONNECTE(R.string.client_no_connecte),
            NETWORK_CONNECTION_TIME_OUT(R.string.connection_time_out),
            CACHE_NOT_EXIST(R.string.cache_not_exist),
            JSON_ERROR(R.string.json_error);

            private int resId;

            private NetworkErrorType(int resId) {
                this.resId = resId;
            }

            public int obtain() {
                return resId;
            }
        }
    }

    // Stored as the ordinal of NetworkManager.RequestType
    private int requestType = NetworkManager.RequestType.REQUEST_TYPE_READ_NETWORK
            .ordinal();

    private Result model;
    private String url;
    private List<NameValuePair> nameValuePair;
    private ICache<String> cache;
    private NetworkManager manager;
    private OnNetworkReadListener<Result> listener;
    
    /**
     * Sets only the url, so listener, parameters, cache and manager stay null and the request type
     * keeps its read-network default.
     */
    public HttpExecutor(String url){
    	this.setUrl(url);
    }

    public HttpExecutor(String url, OnNetworkReadListener<Result> listener,
             NetworkManager.RequestType type) {
        this(url);
        this.setOnNetworkReadListener(listener);
        this.setRequestType(type);
    }

    public HttpExecutor(String url, List<NameValuePair> nameValuePair,
             OnNetworkReadListener<Result> listener, NetworkManager.RequestType type) {
        this(url, listener, type);
        this.setNameValuePair(nameValuePair);
    }

    /**
     * Returns the ordinal, not the enum, so callers compare it against
     * NetworkManager.RequestType.X.ordinal().
     */
    public int getRequestType() {
        return this.requestType;
    }

    /**
     * A null type throws NullPointerException from ordinal() and leaves the previous value in
     * place.
     */
    public void setRequestType(NetworkManager.RequestType type) {
        this.requestType = type.ordinal();
    }

    public Result getModel() {
        return model;
    }

    public void setModel(Result model) {
        this.model = model;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<NameValuePair> getNameValuePair() {
        return nameValuePair;
    }

    public void setNameValuePair(List<NameValuePair> nameValuePair) {
        this.nameValuePair = nameValuePair;
    }

    public ICache<String> getCache() {
        return cache;
    }

    public void setCache(ICache<String> cache) {
        this.cache = cache;
    }

    public NetworkManager getNetworkManager() {
        return manager;
    }

    /**
     * The field is assigned before addObserver runs, so a null manager is stored and then
     * addObserver throws NullPointerException. Passing the same manager twice registers it once,
     * but a different manager is added alongside the earlier one rather than replacing it.
     */
    public void setNetworkManager(NetworkManager manager) {
        this.manager = manager;
        this.addObserver(manager);
    }

    public OnNetworkReadListener<Result> getOnNetworkReadListener() {
        return listener;
    }

    public void setOnNetworkReadListener(OnNetworkReadListener<Result> listener) {
        this.listener = listener;
    }

    public abstract void execute();

    public abstract void execNetwork() throws Exception;

    public abstract void execCheckCache() throws Exception;

    public abstract void execCache() throws Exception;

    @Override
    public void run() {
        this.execute();
    }

    /**
     * notifyObservers does nothing unless setChanged was called first, and it clears the flag, so
     * each call delivers the result once to every registered observer.
     */
    public void notifyProExecute(Result result) {
        setChanged();
        notifyObservers(result);
    }
}
