/*
 * Hosts the game and its monetisation. The static initialiser loads the native engine, and
 * onCreate builds a full-screen GL surface driven by Director and starts the ad, analytics,
 * rewarded-video, game-wall and billing SDKs. It also fetches a server-listed interstitial through
 * chained AsyncTasks. Static methods let the game screens (GameMain, GameStage, GameView) request
 * ads, videos or purchases. The static paymentIndex, set by ShowVideo or ShopIAP, tells the later
 * asynchronous reward or consumption callback which screen's resultSuccess to call. Every static
 * helper dereferences the static activity, so onCreate must have run before any of them is called.
 */
package com.game.tangguo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bee7.gamewall.GameWall;
import com.bee7.gamewall.GameWallLogic;
import com.bee7.gamewall.OnAvailableChangeListener;
import com.bee7.sdk.common.Reward;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;
import com.fusepowered.FuseError;
import com.fusepowered.FuseSDK;
import com.fusepowered.FuseSDKListener;
import com.fusepowered.IAPOfferInfo;
import com.fusepowered.RewardedInfo;
import com.fusepowered.VGOfferInfo;
import com.fusepowered.util.Player;
import com.fusepowered.util.VerifiedPurchase;
import com.google.android.gms.common.api.GoogleApiClient;
import com.kjrcli.rcaknx221578.AdConfig;
import com.kjrcli.rcaknx221578.Main;
import com.metaps.Exchanger;
import com.metaps.ExchangerListener;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.xcq.magiccandy.jodo.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Director lifecycle callbacks drive scene start-up through onSurfaceChanged. ExchangerListener is
 * passed to the Metaps full-screen call. RewardInterface and OnAvailableChangeListener receive
 * game-wall rewards and availability changes.
 */
public class CandyActivity extends Activity implements Director.IDirectorLifecycleListener, ExchangerListener, GameWallLogic.RewardInterface, OnAvailableChangeListener {
	static {
		// Runs once, when the class is first initialised and so before onCreate. WiEngine classes
		// such as WYGLSurfaceView rely on both native libraries being loaded.
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
	}

	private Director mDirector;
	private GameManager mGameManager = null;
	/**
	 * Optional monitor installed by setStateMonitor. onPause and onResume forward to it only when
	 * it is non-null.
	 */
	ActivityState state;
	protected WYGLSurfaceView mGLView;
	/**
	 * Guards onSurfaceChanged, so the first scene is pushed only once even though the surface can
	 * change size many times.
	 */
	private boolean mStarted;
	/**
	 * Assigned in onCreate and read by every static helper, which post Runnables to it or use it
	 * as a Context.
	 */
	static Activity activity;
	/**
	 * Set to 0 by ShowAdCB and to 1 by ShowAd and ShowVideo.
	 */
	static int ispayment = 0;
	/**
	 * Encodes who is waiting for a result. Values 1 to 6 mean a rewarded video from ShowVideo.
	 * Values 21 to 29, 31 to 39 and 41 to 49 mean an in-app purchase from ShopIAP, which adds 20.
	 * 0 means nothing is pending.
	 */
	static int paymentIndex = 0;
	static ExchangerListener exchangerListener;

	// Purchase
	public static IabHelper mHelper;
	// =========================================================================================================
	// gampay and google play related
	// =========================================================================================================
	private static int RC_SIGN_IN = 9001;
	/**
	 * Request code passed to launchPurchaseFlow. The purchase result returns through
	 * onActivityResult, where mHelper.handleActivityResult recognises it.
	 */
	private static int RC_REQUEST = 10001;

	// Google client to communicate with Google
	private static GoogleApiClient mGoogleApiClient;

	/**
	 * Cleared when a result with RC_SIGN_IN reaches onActivityResult.
	 */
	private boolean mIntentInProgress;

	private static boolean mResolvingConnectionFailure = false;

	private static boolean mAutoStartSignInFlow = true;

	private static boolean mSignInClicked = false;

	static boolean mExplicitSignOut = false;

	static boolean mInSignInFlow = false;

	/**
	 * Only delegates to Activity.finish.
	 */
	@Override
	public void finish() {
		super.finish();
	}

	// ===============================================================ad========

	private static Main main;

	// ========================================================================================
	// Bee7 Game Wall
	// ========================================================================================
	static int isBee7Available = 0;
	/**
	 * Static so the static showBee7GameWall can reach it. It is created in onCreate, paused and
	 * resumed with the activity, and destroyed in onDestroy.
	 */
	private static GameWall mGameWall;
	/**
	 * Passed with BEE7_VENDOR_ID to the GameWall constructor in onCreate.
	 */
	private static final String BEE7_API_KEY = "YOUR_BEE7_API_KEY";
	private static final String BEE7_VENDOR_ID = "";
	private static final String BEE7_VENDOR_KEY = "";
	// ========================================================================================

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Initiate the Android Assets manager
		try {
			// Sits inside the try because it can throw IOException. The catch is at the end of
			// onCreate, so such a failure skips every setup step below, including the GL view and
			// all SDKs.
			Assets.init(this);
			// To have the game in fullscreen mode remove the title bar and add the
			// fullscreen flag
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Both window changes happen before setContentView. Android throws if
			// requestWindowFeature is called after content has been set.
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

			// Create a GLSurfaceView to render WiEngine
			mGLView = new WYGLSurfaceView(this);
			// The GL view is wrapped in a RelativeLayout, so the interstitial added later with
			// addContentView can be drawn over the game.
			RelativeLayout layout = new RelativeLayout(this);
			layout.addView(mGLView);
			setContentView(layout);
			// Makes the hardware volume keys adjust the music stream while this activity is in
			// front.
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			// Published before any SDK or callback below can trigger a static helper that needs
			// it.
			activity = this;

			// chartboost

			Chartboost.startWithAppId(this,
					getResources().getString(R.string.appId),
					getResources().getString(R.string.appSignature));

			// Chartboost needs start plus onCreate here, and the matching onStart, onResume,
			// onPause, onStop and onDestroy calls later in this class.
			Chartboost.setLoggingLevel(CBLogging.Level.ALL);

			Chartboost.onCreate(this);

			// Start the director
			mDirector = Director.getInstance();
			// Without this registration, onSurfaceChanged would never fire and the game would
			// never push its first scene.
			mDirector.addLifecycleListener(this);
			mDirector.setDisplayFPS(false);

			// GameManager receives this activity. mShared is the store that giveReward writes
			// game-wall currency into.
			mGameManager = new GameManager(this);
			mShared = MyShared.getShared(Director.getInstance().getContext());

			// fuse
			FuseSDKListener fuseSDKListener = new FuseSDKListener() {
				@Override
				public void virtualGoodsOfferAcceptedWithObject(
						VGOfferInfo arg0) {
				}

				@Override
				public void timeUpdated(int arg0) {
				}

				@Override
				public void sessionStartReceived() {
				}

				@Override
				public void sessionLoginError(FuseError arg0) {
				}

				@Override
				public void rewardedAdCompleteWithObject(RewardedInfo arg0) {
					// The index is copied before the Runnable is posted, because paymentIndex is
					// reset to 0 on this thread before the UI thread may run it. Example:
					// ShowVideo(2) stores 2, this copies 2 and clears the field, and the Runnable
					// still calls GameView.resultSuccess.
					final int index = paymentIndex;
					activity.runOnUiThread(new Runnable() {
						public void run() {
							// Routing: indexes 1, 3 and 5 go to GameStage, 2 and 6 to GameView,
							// and 4 to GameMain. The custom event's first argument matches the
							// group used in ShowVideo (4, 2, 1, then 3 for 4 to 6). The second
							// argument 4 marks completion, beside 1 for requested, 3 for shown and
							// 2 for unavailable.
							if (index == 1) {
								GameStage.resultSuccess();
								FuseSDK.registerCustomEvent(4, 4);
							} else if (index == 2) {
								GameView.resultSuccess();
								FuseSDK.registerCustomEvent(2, 4);
							} else if (index == 3) {
								GameStage.resultSuccess();
								FuseSDK.registerCustomEvent(1, 4);
							} else if (index == 4) {
								GameMain.resultSuccess();
								FuseSDK.registerCustomEvent(3, 4);
							} else if (index == 5) {
								GameStage.resultSuccess();
								FuseSDK.registerCustomEvent(3, 4);
							} else if (index == 6) {
								GameView.resultSuccess();
								FuseSDK.registerCustomEvent(3, 4);
							}
						}
					});
					// Clears the pending index, so a later reward with no request routes nowhere
					// (no branch matches 0).
					paymentIndex = 0;
				}

				@Override
				public void notificationWillClose() {
				}

				@Override
				public void notificationAction(String arg0) {
				}

				@Override
				public void gameConfigurationReceived() {
				}

				@Override
				public void didRecieveGCMRegistrationToken(String arg0) {
				}

				@Override
				public void adWillClose() {
				}

				@Override
				public void adAvailabilityResponse(boolean able, int arg1) {
				}

				@Override
				public void adFailedToDisplay() {
				}

				@Override
				public void IAPOfferAcceptedWithObject(IAPOfferInfo arg0) {
				}

				@Override
				public void purchaseVerification(int arg0, String arg1,
						String arg2) {
				}

				@Override
				public void friendsListError(FuseError arg0) {
				}

				@Override
				public void friendsListUpdated(ArrayList<Player> arg0) {
				}

				@Override
				public void friendsMigrated(String arg0, FuseError arg1) {
				}

				@Override
				public void accountLoginError(String arg0, FuseError arg1) {
				}

				@Override
				public void accountLoginComplete(int arg0, String arg1) {
				}

				@Override
				public void friendAccepted(String arg0, FuseError arg1) {
				}

				@Override
				public void friendRejected(String arg0, FuseError arg1) {
				}

				@Override
				public void friendRemoved(String arg0, FuseError arg1) {
				}

				@Override
				public void friendAdded(String arg0, FuseError arg1) {
				}
			};
			String appID = "YOUR_FUSE_APP_ID";
			// Of the listener's methods, only rewardedAdCompleteWithObject has a body. Every other
			// Fuse event is ignored.
			FuseSDK.startSession(appID, this, fuseSDKListener, null);
			// end fuse

			// Purchase
			String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
			// compute your public key and store it in base64EncodedPublicKey
			mHelper = new IabHelper(this, base64EncodedPublicKey);
			// Setup is asynchronous. The callback reads mGotInventoryListener when it fires, not
			// here, so it picks up the listener assigned a few lines below.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					if (result.isSuccess()) {
						mHelper.queryInventoryAsync(mGotInventoryListener);
					}
				}
			});

			mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
				public void onQueryInventoryFinished(IabResult result,
													 Inventory inv) {
					// Consumes an owned purchase of the current ITEM_SKU so that it can be bought
					// again. A null inventory, for example from a failed query, is ignored.
					if (inv != null && inv.hasPurchase(ITEM_SKU)) {
						mHelper.consumeAsync(inv.getPurchase(ITEM_SKU), null);
					}
				}
			};

			// Callback for when a purchase is finished
			mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
				public void onIabPurchaseFinished(IabResult result,
												  Purchase purchase) {
					// onDestroy nulls mHelper, so callbacks that arrive after destruction do
					// nothing. Any failure reports to GameMain.resultFail, whichever screen
					// started the purchase.
					if (mHelper != null) {
						if (result.isFailure()) {
							GameMain.resultFail();
						} else {
							// The reward is not granted here. A successful purchase of ITEM_SKU is
							// consumed first, and the screen is notified in
							// mConsumeFinishedListener.
							if (verifyDeveloperPayload(purchase)
									&& purchase.getSku().equals(ITEM_SKU))
								mHelper.consumeAsync(purchase,
										mConsumeFinishedListener);
						}

					}
				}
			};

			mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
				public void onConsumeFinished(Purchase purchase,
											  IabResult result) {
					if (mHelper != null) {
						if (result.isSuccess()) {
							// The ranges undo ShopIAP's offset of 20. Example: ShopIAP(12) stores
							// 32, which falls between 30 and 40, so GameStage.resultSuccess runs.
							if (paymentIndex > 20 && paymentIndex < 30) {
								GameMain.resultSuccess();
							} else if (paymentIndex > 30 && paymentIndex < 40) {
								GameStage.resultSuccess();
							} else if (paymentIndex > 40 && paymentIndex < 50) {
								GameView.resultSuccess();
							}

							// Fuse Events
							VerifiedPurchase verifiedPurchase = new VerifiedPurchase(
									Integer.toString(purchase
											.getPurchaseState()), purchase
									.getToken(), purchase.getSku(), purchase
									.getOrderId(), purchase.getPurchaseTime(),
									purchase.getDeveloperPayload());
							// Reports the consumed purchase to Fuse analytics. paymentIndex is
							// cleared only on this success path.
							FuseSDK.registerInAppPurchase(verifiedPurchase);
							paymentIndex = 0;
						} else {
							// Consumption failure is also reported to GameMain, as purchase
							// failure is.
							GameMain.resultFail();
						}

					}
				}
			};
			// end purchase

			// Bee7 Game Wall
			mGameWall = new GameWall(this, this, this, BEE7_API_KEY,
					BEE7_VENDOR_ID, true);

			// metaps
			String sid = "YOUR_METAPS_PUBLISHER_ID"; // (Please enter a valid Publisher
			// ID provided by Metaps Inc.)
			// Start advertisement.
			Exchanger.start(this, sid, 2, false);
			// Pass the reference to Activity that called
			// Exchanger.showFullScreen method.
			exchangerListener = this;

			// 360 -ad
			AdConfig.setAppId(284158);
			// AdConfig is configured before Main is created and the banner is started.
			AdConfig.setApiKey("YOUR_360_API_KEY");

			// 360 banner show
			main = new Main(this);
			// The banner shows from start-up. Static helpers below remove it around interstitials
			// and videos, and exitShowAd or ShowSmartWall360Banner restore it.
			main.start360BannerAd(this);

			// check internet of device
			cd = new ConnectionDetector(activity);
			// Check for Internet Connection
			if (cd.isConnectingToInternet()) {

				// Creating AsyncTask
				mTask = new AsyncTask<Void, Void, String>() {

					@Override
					protected void onPreExecute() {
						super.onPreExecute();

					}

					@Override
					protected String doInBackground(Void... arg0) {
						// AsyncTask worker threads are pooled and reused. The check avoids calling
						// Looper.prepare twice on one thread, which throws RuntimeException.
						if (Looper.myLooper() == null) {
							Looper.prepare();
						}
						// Fetch the ad list from the web service
						ServerUtilities utilities = new ServerUtilities();
						// The reply is '|'-delimited. onPostExecute treats field 0 as a status and
						// field 2 as a JSON array of ads.
						return utilities.getAds(
								activity.getApplicationContext(), "1");

					}

					@SuppressLint({ "NewApi", "UseSparseArrays" })
					@Override
					protected void onPostExecute(String resultStatus) {
						// String.split takes a regular expression, so the pipe is escaped. A bare
						// "|" would split between every character.
						String[] separated = resultStatus.split("\\|");

						try {
							// onPostExecute runs on the main thread, so this pauses the UI for 500
							// ms before rendering.
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						// Only status "1" renders anything. renderDatas then reads index 2, so
						// such a reply needs at least three fields.
						if (separated[0].equals("1")) {

							renderDatas(separated);
						}

					}
				};
				mTask.execute((Void[]) null);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// ======================ads==========================================\\

	ConnectionDetector cd;
	AsyncTask<Void, Void, String> mTask, mImpressionTask;
	AsyncTask<Void, Void, Bitmap> mImageTask;

	TextView text_valuel[] = new TextView[2];

	/**
	 * Filled by renderDatas and read later by the image task, the click listener and the
	 * impression task.
	 */
	String image_url = "", click_url = "", impression_url = "";

	protected void renderDatas(String arrs[]) {
		JSONObject jo;
		try {
			// Any missing key or malformed JSON throws JSONException. It is caught below and only
			// logged, so no interstitial appears.
			JSONArray ja = new JSONArray(arrs[2]);
			int m = ja.length();
			if (m > 0) {
				// The last entry of the list is the one that gets shown
				for (int i = 0; i < m; i++) {
					// Each pass overwrites the three URL fields. With three entries, only the
					// third entry's URLs remain. getString also throws for any entry lacking one
					// of the five keys.
					jo = ja.getJSONObject(i);
					String id = jo.getString("id");
					image_url = jo.getString("image_url");
					click_url = jo.getString("click_url");
					impression_url = jo.getString("impression_url");
					String pre_click = jo.getString("pre_click");

				}

				// Inflated with a null parent, so addContentView supplies the full-screen layout
				// params.
				LayoutInflater inflater = (LayoutInflater) this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				final View layout = inflater.inflate(
						R.layout.interstital_layout, null);
				final ImageView image = layout
						.findViewById(R.id.image);

				mImageTask = new AsyncTask<Void, Void, Bitmap>() {
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
					}

					@Override
					protected Bitmap doInBackground(Void... arg0) {
						if (Looper.myLooper() == null) {
							Looper.prepare();
						}
						// loadImage does blocking network I/O, so it must run here, off the main
						// thread.
						return loadImage(image_url);

					}

					@SuppressLint({ "NewApi", "UseSparseArrays" })
					@Override
					protected void onPostExecute(Bitmap bitmap) {
						// A null bitmap (bad URL, I/O error or undecodable data) shows nothing and
						// sends no impression.
						if (bitmap != null) {
							image.setImageBitmap(bitmap);

							// Adds the ad as a full-screen overlay above the game layout set in
							// onCreate.
							addContentView(layout, new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT));
							layout.setVisibility(View.VISIBLE);
							// Starts fully transparent and fades to opaque while the leftright XML
							// animation also plays.
							layout.setAlpha(0);
							layout.animate().translationX(layout.getWidth())
									.alpha(1.0f);
							Animation animation = AnimationUtils.loadAnimation(
									activity, R.anim.leftright);

							layout.startAnimation(animation);

							// fuse
							FuseSDK.registerCustomEvent(3, 3);

							Button button = layout
									.findViewById(R.id.closebutton);
							button.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									Animation animation = AnimationUtils
											.loadAnimation(activity,
													R.anim.rightleft);
									layout.startAnimation(animation);

									// Hidden straight after the exit animation starts. The view
									// stays attached to the window, only gone.
									layout.setVisibility(View.GONE);
								}
							});

							image.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(click_url));
									// ACTION_VIEW lets the system choose an app for click_url,
									// typically a browser.
									startActivity(i);

									// fuse
									FuseSDK.registerCustomEvent(3, 1);

								}
							});

							// The impression is reported only if the device is still online when
							// the ad appears.
							if (cd.isConnectingToInternet()) {
								// Creating AsyncTask
								mImpressionTask = new AsyncTask<Void, Void, String>() {

									@Override
									protected void onPreExecute() {
										super.onPreExecute();

									}

									@Override
									protected String doInBackground(
											Void... arg0) {
										if (Looper.myLooper() == null) {
											Looper.prepare();
										}
										// Report the ad impression to the web service
										ServerUtilities utilities = new ServerUtilities();
										// Sends impression_url to the server. The reply is split
										// below, but its result is not kept.
										return utilities
												.getAdsImpression(
														activity
																.getApplicationContext(),
														impression_url);

									}

									@SuppressLint({ "NewApi",
											"UseSparseArrays" })
									@Override
									protected void onPostExecute(
											String resultStatus) {
										resultStatus.split("\\|");

										try {
											Thread.sleep(500);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}

									}
								};
								mImpressionTask.execute((Void[]) null);
							}

						}

					}
				};
				mImageTask.execute((Void[]) null);

			}

		} catch (JSONException e) {

			Log.e("log_tag", "Error parsing data " + e.toString());
		}

	}

	/**
	 * Returns null for a malformed URL or an IOException. It blocks on the network, which Android
	 * forbids on the main thread.
	 */
	Bitmap loadImage(String image_location) {
		URL imageURL = null;
		Bitmap bitmap = null;
		try {
			imageURL = new URL(image_location);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		if (imageURL == null) {
			return bitmap;
		}

		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) imageURL
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream inputStream = connection.getInputStream();

			// decodeStream returns null when the bytes are not a decodable image.
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				// Runs on success and failure, releasing the connection after the stream is read
				// or the error logged.
				connection.disconnect();
			}
		}
		return bitmap;
	}

	// ======================ads==========================================\\

	public void openGameMain(float duration) {
		// Replaces the current scene, so it is dropped from the stack. autoRelease hands the new
		// scene's lifetime to the engine.
		Scene scene = Scene.make();
		scene.autoRelease(true);
		scene.addChild(new GameMain(mGameManager));
		mDirector.replaceScene(scene);
	}

	public void setStateMonitor(ActivityState state) {

		this.state = state;
	}

	/**
	 * Unlike openGameMain, pushScene keeps the previous scene on the Director stack under the
	 * Loading scene.
	 */
	public void toLayer(float duration, int type) {
		Log.d("start loading", "loading 3");
		Scene scene = Scene.make();
		scene.autoRelease(true);
		scene.addChild(new Loading(mGameManager));
		Director.getInstance().pushScene(scene);
	}

	// Verify developer purchase
	boolean verifyDeveloperPayload(Purchase p) {
		// Copies the purchase's developer payload into the static payload field.
		payload = p.getDeveloperPayload();

		/*
		 * TODO: verify that the developer payload of the purchase is correct. It
		 * will be the same one that you sent when initiating the purchase.
		 * 
		 * WARNING: Locally generating a random string when starting a purchase and
		 * verifying it here might seem like a good approach, but this will fail in
		 * the case where the user purchases an item on one device and then uses
		 * your app on a different device, because on the other device you will not
		 * have access to the random string you originally generated.
		 * 
		 * So a good developer payload has these characteristics:
		 * 
		 * 1. If two different users purchase an item, the payload is different
		 * between them, so that one user's purchase can't be replayed to another
		 * user.
		 * 
		 * 2. The payload must be such that you can verify it even when the app
		 * wasn't the one who initiated the purchase flow (so that items purchased
		 * by the user on one device work on other devices owned by the user).
		 * 
		 * Using your own server to store and verify developer payloads across app
		 * installations is recommended.
		 */

		return true;
	}

	/**
	 * Static so the static ShopIAP can pass it to launchPurchaseFlow. It is assigned in onCreate.
	 */
	public static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;

	@Override
	protected void onActivityResult(int requestCode, int responseCode,
			Intent intent) {
		// The billing helper gets the result first and returns true when it handled it (the
		// RC_REQUEST flow). Only unhandled results reach the sign-in branch or Activity.
		if (!mHelper.handleActivityResult(requestCode, responseCode, intent)) {
			if (requestCode == RC_SIGN_IN) {
				mIntentInProgress = false;

				if (!mGoogleApiClient.isConnecting()) {
					mGoogleApiClient.connect();
				}

			} else {
				super.onActivityResult(requestCode, responseCode, intent);
			}

		}

	}

	public static String payload;
	public IabHelper.QueryInventoryFinishedListener mGotInventoryListener;
	public IabHelper.OnConsumeFinishedListener mConsumeFinishedListener;
	static int paymentSuccess = 0;
	/**
	 * Set by ShopIAP from the chosen screen's constant before the flow launches. Purchase and
	 * inventory listeners compare SKUs against it.
	 */
	static String ITEM_SKU = "";

	@Override
	public void onDestroy() {
		// mHelper is disposed and nulled last. The billing listeners check it for null, so any
		// callback arriving later is skipped.
		super.onDestroy();
		// destroy Chartboost view
		Chartboost.onDestroy(this);

		// Bee7 Game Wall
		if (mGameWall != null) {
			mGameWall.destroy();
		}

		// stop the director safely
		mDirector.end();

		// release the billing service
		if (mHelper != null) {
			mHelper.dispose();
			mHelper = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses rendering and stops sound. Each SDK and the optional state monitor get the same
		// pause.
		mDirector.pause();
		PubSoundPool.stop();

		// Bee7 Game Wall
		if (mGameWall != null) {
			mGameWall.pause();
		}

		// Chartboost
		Chartboost.onPause(this);
		if (state != null) {
			state.act_pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mDirector.resume();

		Chartboost.onResume(this);

		if (mGameWall != null) {
			mGameWall.resume();
		}
		// PubSoundPool.curr_play_id holds the track to restart. 0 means nothing was playing, so
		// nothing is replayed.
		if (PubSoundPool.curr_play_id != 0) {
			PubSoundPool.play(this, PubSoundPool.curr_play_id);
		}

		if (state != null) {
			state.act_resume();
		}
	}

	// chartboost
	@Override
	protected void onStart() {
		super.onStart();
		// Notify Chartboost of the Activity or Fragment that is running.
		Chartboost.onStart(this);

	}

	@Override
	protected void onStop() {
		super.onStop();
		Chartboost.onStop(this);

	}

	@Override
	public void onSurfaceChanged(final int w, final int h) {
		// Example: with landscape requested, an 800x480 surface starts the game. A first 480x800
		// callback, delivered before rotation, is skipped until a matching size arrives.
		boolean bLandscape = this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		Log.d("xltest", "onSurfaceChanged,w=" + w + ",h=" + h
				+ (!mStarted && (bLandscape && (w >= h) || !bLandscape && (h >= w))));
		// Start only once the surface matches the requested orientation
		if (!mStarted && (bLandscape && (w >= h) || !bLandscape && (h >= w))) {
			mStarted = true;

			// The first scene is the Loading layer, pushed onto the Director stack.
			toLayer(0.0f, 0);
		}
	}

	@Override
	public void onSurfaceCreated() {
	}

	@Override
	public void onSurfaceDestroyed() {
	}

	@Override
	public void onDirectorEnded() {
	}

	@Override
	public void onDirectorPaused() {
	}

	@Override
	public void onDirectorResumed() {
	}

	@Override
	public void onDirectorScreenCaptured(String path) {
	}

	/**
	 * Posted to the UI thread because the banner is a view. This lets game-thread code call it.
	 */
	public static void remove360banner() {
		CandyActivity.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				main.remove360BannerAd(activity);
			}
		});
	}

	/**
	 * Chartboost shows only an interstitial that is already cached. If none is ready, this call
	 * just starts caching for the "Pause" location and nothing appears.
	 */
	public static void ShowAdCB() {

		ispayment = 0;
		Chartboost.cacheInterstitial("Pause");
		// Show an interstitial
		if (Chartboost.hasInterstitial("Pause")) {
			Chartboost.showInterstitial("Pause");
		}

		CandyActivity.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				main.remove360BannerAd(activity);
			}
		});
	}

	/**
	 * Same body as remove360banner: it only removes the banner on the UI thread.
	 */
	public static void removeSmartwall() {
		CandyActivity.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				main.remove360BannerAd(activity);
			}
		});
	}

	/**
	 * Same as ShowAdCB except that ispayment becomes 1.
	 */
	public static void ShowAd() {

		ispayment = 1;

		Chartboost.cacheInterstitial("Pause");
		// Show an interstitial
		if (Chartboost.hasInterstitial("Pause")) {
			Chartboost.showInterstitial("Pause");

		}
		CandyActivity.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				main.remove360BannerAd(activity);
			}
		});
	}

	/**
	 * Indexes 1, 2 and 3 each use their own Fuse zone, and 4 to 6 share one. Any other index
	 * leaves isAvailable false and takes the error branch.
	 */
	public static void ShowVideo(int index) {

		ispayment = 1;

		boolean isAvailable = false;

		// Stored so rewardedAdCompleteWithObject can route the reward to the right screen.
		paymentIndex = index;

		// Fuse
		if (index == 1) {
			FuseSDK.preloadAdForZoneID("78003d29");
			isAvailable = FuseSDK.isAdAvailableForZoneID("78003d29");
			FuseSDK.registerCustomEvent(4, 1);
		} else if (index == 2) {
			FuseSDK.preloadAdForZoneID("59a4e2cf");
			isAvailable = FuseSDK.isAdAvailableForZoneID("59a4e2cf");
			FuseSDK.registerCustomEvent(2, 1);
		} else if (index == 3) {
			FuseSDK.preloadAdForZoneID("1695a19b");
			isAvailable = FuseSDK.isAdAvailableForZoneID("1695a19b");
			FuseSDK.registerCustomEvent(1, 1);
		} else if (index == 4 || index == 5 || index == 6) {
			FuseSDK.preloadAdForZoneID("7aaf0b57");
			isAvailable = FuseSDK.isAdAvailableForZoneID("7aaf0b57");
			FuseSDK.registerCustomEvent(3, 1);
		}

		// After each show, the same zone is preloaded again, so the next request has an ad ready.
		if (isAvailable) {
			if (index == 1) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						FuseSDK.showAdForZoneID("78003d29", null);
						FuseSDK.registerCustomEvent(4, 3);
					}
				});
				FuseSDK.preloadAdForZoneID("78003d29");
			} else if (index == 2) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						FuseSDK.showAdForZoneID("59a4e2cf", null);
						FuseSDK.registerCustomEvent(2, 3);
					}
				});
				FuseSDK.preloadAdForZoneID("59a4e2cf");
			} else if (index == 3) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						FuseSDK.showAdForZoneID("1695a19b", null);
						FuseSDK.registerCustomEvent(1, 3);
					}
				});
				FuseSDK.preloadAdForZoneID("1695a19b");
			} else if (index == 4 || index == 5 || index == 6) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						FuseSDK.showAdForZoneID("7aaf0b57", null);
						FuseSDK.registerCustomEvent(3, 3);
					}
				});
				FuseSDK.preloadAdForZoneID("7aaf0b57");
			}

		} else {
			// Clears the pending index, because no reward will arrive for this request. The toast
			// is posted to the UI thread, since this may be called from the game thread.
			paymentIndex = 0;
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(
							activity.getApplicationContext(),
							"Connect error. Please try connect to internet or try again later.",
							Toast.LENGTH_SHORT).show();
				}
			});

			if (index == 1) {
				FuseSDK.preloadAdForZoneID("78003d29");
				FuseSDK.registerCustomEvent(4, 2);
			} else if (index == 2) {
				FuseSDK.preloadAdForZoneID("59a4e2cf");
				FuseSDK.registerCustomEvent(2, 2);
			} else if (index == 3) {
				FuseSDK.preloadAdForZoneID("1695a19b");
				FuseSDK.registerCustomEvent(1, 2);
			} else if (index == 4 || index == 5 || index == 6) {
				FuseSDK.preloadAdForZoneID("7aaf0b57");
				FuseSDK.registerCustomEvent(3, 2);
			}

		}

	}

	/**
	 * Has an empty body; calling it does nothing.
	 */
	public static void RequestShowVideo(int index) {
	}

	/**
	 * Counterpart to the removal helpers: it starts the banner again on the UI thread.
	 */
	public static void exitShowAd() {

		CandyActivity.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				main.start360BannerAd(activity);

			}
		});
	}

	public static Activity getActivity() {
		return CandyActivity.activity;
	}

	public static void ShowSmartWall360Banner() {

		CandyActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				main.start360BannerAd(activity);
			}
		});

	}

	/**
	 * The offset makes the caller's number choose the screen. Example: 5 gives 25 (GameMain), 15
	 * gives 35 (GameStage) and 25 gives 45 (GameView). 10 gives 30, which fits no range, so the
	 * method returns without starting a purchase.
	 */
	public static void ShopIAP(int i) {

		// In-app purchase indices are offset by 20 to tell them apart from video rewards
		paymentIndex = i + 20;

		if (paymentIndex > 20 && paymentIndex < 30) {
			ITEM_SKU = GameMain.ITEM_SKU;
		} else if (paymentIndex > 30 && paymentIndex < 40) {
			ITEM_SKU = GameStage.ITEM_SKU;
		} else if (paymentIndex > 40 && paymentIndex < 50) {
			ITEM_SKU = GameView.ITEM_SKU;
		} else {
			return;
		}
		// Launched with an empty developer payload. The result returns through onActivityResult to
		// mPurchaseFinishedListener.
		mHelper.launchPurchaseFlow(activity, ITEM_SKU, RC_REQUEST,
				mPurchaseFinishedListener, "");

	}

	public static void showBee7GameWall() {
		// isBee7Available is maintained by onAvailableChange. While it is 0, the user gets a toast
		// instead of the wall.
		if (isBee7Available == 1) {
			if (mGameWall != null) {
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mGameWall.show();
					}
				});
			}
		} else {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(
							activity,
							"Please connect to internet to continue or try again later.",
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (mGameWall != null) {
			mGameWall.onNewIntent(intent);
		}
	}

	@Override
	public void onDismiss(Activity arg0, int arg1) {
	}

	@Override
	public void onShow(Activity activity) {
	}

	@Override
	public boolean onShowNotPossible(Activity arg0, int arg1) {
		// Only logs the reason code and returns false.
		Log.d("candy", "candy onShowNotPossible arg1 = " + arg1);
		return false;
	}

	@Override
	public void onStartWaiting(Activity activity) {
		// The parameter shadows the static field, so the static one is named explicitly.
		CandyActivity.activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(CandyActivity.activity.getApplicationContext(),
						"Loading...", Toast.LENGTH_SHORT).show();
			}
		});

	}

	@Override
	public void onAvailableChange(boolean value) {
		Log.d("candy", "bee 7 available = " + value);
		if (value) {
			// The flag becomes 1 only when this Runnable runs on the UI thread. It becomes 0
			// immediately on a false value.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					mGameWall.onGameWallButtonImpression();
					isBee7Available = 1;
				}
			});

		} else {
			isBee7Available = 0;
		}

	}

	// declare shared variable
	MyShared mShared;

	public static void ShowMetaps() {
		// exchangerListener is this activity, stored in onCreate.
		Exchanger.showFullScreen(activity, exchangerListener, false);
	}

	public static void gameStageAnalytics(final Integer index) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Runs on the UI thread, so game-thread callers can report the level reached.
				FuseSDK.registerLevel(index);
			}
		});
	}

	@Override
	public void giveReward(final Reward reward) {
		// Only a positive currency amount is applied. It is passed to mShared on the UI thread.
		if (reward.getVirtualCurrencyAmount() > 0) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					mShared.setMagicTotal(reward.getVirtualCurrencyAmount());
				}
			});
		}
	}

}
