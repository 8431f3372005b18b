/*
 * Splash screen that shows a full-screen loading image and requests the app's index data. It
 * stores the parsed result in shared Globals fields and then moves to MainActivity after a fixed
 * delay. The request handler routes both outcomes to sceneToMainActivity: onFailed does so after
 * showing an error toast, and onUpdateExecute does so on the success path.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.main;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.widget.Toast;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseFragmentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AppIndexModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.BasicsModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.IndexMenu;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.interfaces.HttpJsonHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingActivity extends BaseFragmentActivity {

	public static final String TAG = "LoadingActivity";

	/**
	 * Receives the result of the index request started in onCreate. Each of its paths ends by
	 * scheduling the switch to MainActivity, so the splash never stays up waiting on the network.
	 */
	private HttpJsonHandler jsonHandler = new HttpJsonHandler() {

		@Override
		public void onFailed(HttpExecutor.OnNetworkReadListener.NetworkErrorType errType) {
			Log.i("HttpJsonHandler", "HttpJsonHandler------------onFailed");
			getAppModelHelper().showHandlerToast(errType.obtain(),
					Toast.LENGTH_LONG);
			sceneToMainActivity();
		}

		@Override
		public Object onSuccess(JSONObject jObject) throws JSONException {
			// The raw response is first parsed into a BasicsModel stored on the current
			// Globals.appIndexModel. That object must therefore already exist before the request
			// completes.
			Globals.appIndexModel.setBasicsModel(ReflecterUtils.JSONReflecter
					.toModel(jObject, BasicsModel.class));
			// Status 0 controls the replacement. The data payload becomes a fresh AppIndexModel
			// that replaces the global one, and its menu list becomes Globals.indexMenus. With any
			// other status the old model stays, holding only the new BasicsModel.
			if (Globals.appIndexModel.getBasicsModel().getStatus() == 0) {
				Globals.appIndexModel = ReflecterUtils.JSONReflecter
						.toModel(Globals.appIndexModel.getBasicsModel()
								.getData(), AppIndexModel.class);
				Globals.indexMenus = ReflecterUtils.JSONReflecter.toModel(
						Globals.appIndexModel.getIndexMenuList(),
						IndexMenu.class);
			}
			// loadAds runs on both branches, so ads load from whichever model ends up in Globals.
			Globals.loadAds();
			return Globals.appIndexModel;
		}

		@Override
		public void onUpdateExecute(Object result) {
			sceneToMainActivity();
		}
	};
	/**
	 * Passed to sceneToDelayed together with the main handler, so MainActivity appears this long
	 * after the request settles rather than at once.
	 */
	public static final int DELAYED = 1200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContainerParams(R.drawable.loading, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		Log.i(TAG, "LoadingActivity------------onCreate");
		// The request is started as soon as the splash layout is set. Both its failure and its
		// success lead into sceneToMainActivity through jsonHandler.
		AMRequester.requestAppIndex(this, jsonHandler);
	}

	@Override
	protected void onDestroy() {
		Log.i(TAG, "LoadingActivity-----------onDestroy");
		super.onDestroy();
	}

	public void sceneToMainActivity() {
		Log.i(TAG, "LoadingActivity------------sceneToMainActivity");
		ActivitySceneManager.sceneToDelayed(getAppModelHelper(),
				MainActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, true,
				getMainHandler(), DELAYED);
	}
}
