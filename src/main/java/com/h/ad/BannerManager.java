/*
 * Keeps one banner at a time in the current activity's window and switches between the AdMob and
 * Facebook banners when one fails. load records the activity, config and listener, creates the
 * root layout and container once, places them and starts loading the banner picked by bannerType
 * and bannerSize. When loading ends, BannerManagerCallback shows the banner if a show was
 * requested. show, reset, switchBanner and the close timer all go back through load, so init or
 * load must have run first.
 */
package com.h.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.h.sdk.plugin.core.util.PluginUtils;

import java.io.IOException;

import org.json.JSONObject;

public class BannerManager {

	public static boolean showing = false;

	private RelativeLayout.LayoutParams positionParams;
	private FrameLayout.LayoutParams closeParams;
	private FrameLayout bannerContainer;
	private ImageButton closeButton;
	private RelativeLayout rootLayout;
	private WindowManager.LayoutParams windowParams;
	
	Activity activity;
	private JSONObject config;
	IAd.BANNER_SIZE bannerSize = IAd.BANNER_SIZE.AUTO;
	IAd.AD_POS adPos = null;
	// 0 = Admob banner, any other value = Facebook banner
	private int bannerType = 0;
	private boolean showCloseButton = true;
	boolean showOnInit = false;
	IAdListener listener;
	/**
	 * Counts switches since the last finished load; BannerManagerCallback sets it to 0, and
	 * switchBanner stops after 3.
	 */
	int switchCount = 0;
	// Shows the banner once it has loaded, if showing was requested
	private final IAdCallback bannerCallback = new BannerManagerCallback(this);

	private BannerManager() {
	}

	private static final BannerManager INSTANCE = new BannerManager();

	public static BannerManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Makes new layout params on each call, so rules from an earlier position do not add up. A
	 * null position becomes MIDDLE_TOP; reset sets adPos to null, so the banner returns to the top
	 * centre.
	 */
	private void applyPosition(IAd.AD_POS position) {
		this.adPos = position == null ? IAd.AD_POS.MIDDLE_TOP : position;

		positionParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		switch (adPos) {
		case LEFT_BOTTOM:
			positionParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			positionParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			break;
		case LEFT_MIDDLE:
			positionParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			positionParams.addRule(RelativeLayout.CENTER_VERTICAL);
			break;
		case LEFT_TOP:
			positionParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			positionParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			break;
		case MIDDLE_MIDDLE:
			positionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			break;
		case RIGHT_BOTTOM:
			positionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			positionParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			break;
		case RIGHT_MIDDLE:
			positionParams.addRule(RelativeLayout.CENTER_VERTICAL);
			positionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			break;
		case RIGHT_TOP:
			positionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			positionParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			break;
		case MIDDLE_BOTTOM:
			positionParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			positionParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			break;
		case MIDDLE_TOP:
			positionParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			positionParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			break;
		default:
			positionParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			positionParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			break;
		}
	}

	/**
	 * Moves the root layout into this activity's window if it sits in another one, then puts the
	 * container, banner view and close button into it. An exception is printed and stops the
	 * attaching midway.
	 */
	private void attachBanner() {

		if (activity == null)
			return;

		try {
			// Add root layout, moving it from an earlier activity's window
			if (rootLayout.getRootView() != activity.getWindow().getDecorView()) {
				if (rootLayout.getParent() != null) {
					((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
				}
				activity.getWindow().addContentView(rootLayout, windowParams);
			}
			// Detach banner container from its previous parent
			if (bannerContainer.getParent() != null) {
				rootLayout.removeView(bannerContainer);
			}
			// Set banner container at position
			rootLayout.addView(bannerContainer, positionParams);
			// Drop a banner of the other type or size left from an earlier show
			bannerContainer.removeAllViews();
			// Get current banner component & add to banner container
			IAdComponent component = getBanner(bannerSize);
			// The component comes from getBanner, which follows bannerType, so after switchBanner
			// this is the other provider's view.
			View bannerView = component.getView();
			bannerContainer.addView(bannerView);

			// Add close button to banner container
			if (showCloseButton) {
				bannerContainer.addView(closeButton, closeParams);
				updateCloseButton();
			}

			rootLayout.bringToFront();
			rootLayout.bringChildToFront(bannerContainer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The button is visible only when config has admob_close above 0; otherwise it is invisible
	 * but still takes its space in the container.
	 */
	private void updateCloseButton() {
		if (closeButton != null) {
			closeButton.setClickable(true);			
			closeButton.setVisibility(config.optInt("admob_close", 0) > 0?View.VISIBLE:View.INVISIBLE);
		}
	}

	@SuppressLint("NewApi")
	private void createCloseButton() {
		if (closeButton != null)
			return;

		closeButton = new ImageButton(activity);

		try {
			// If the asset cannot be opened, the IOException is printed and the button gets no
			// background, layout params or click listener.
			BitmapDrawable bg = new BitmapDrawable(activity.getResources(),
					activity.getAssets().open("raw/a_r_adclose.png"));			
			closeButton.setBackgroundDrawable(bg);
			closeParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			closeParams.gravity = Gravity.RIGHT;
			closeButton.setOnClickListener(new CloseButtonListener(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes the container, banner view and close button out of the layout but keeps an empty root
	 * layout in the window; reset calls this before reloading.
	 */
	private void detachBanner() {
		// Add empty root layout
		if (rootLayout != null) {
			if (rootLayout.getParent() == null) {
				activity.getWindow().addContentView(rootLayout, windowParams);
			}
		}

		// Remove banner container
		if (bannerContainer != null) {
			if (bannerContainer.getParent() != null) {
				rootLayout.removeView(bannerContainer);
			}
		}

		// get current banner
		IAdComponent component = getBanner(bannerSize);
		View bannerView = component.getView();
		if (bannerView != null) {
			if (bannerView.getParent() != null) {
				bannerContainer.removeView(bannerView);
			}
		}

		// Remove close button
		if (closeButton != null) {
			if (closeButton.getParent() != null) {
				bannerContainer.removeView(closeButton);
			}
		}
	}

	/**
	 * Reached from BannerManagerCallback after a load with showOnInit set; it also undoes hide,
	 * which only made the root layout invisible.
	 */
	final void showBanner() {
		attachBanner();
		rootLayout.setClickable(false);
		rootLayout.setVisibility(View.VISIBLE);
		if (listener != null) {
			listener.onAdShow();
		}
	}

	
	public void pause() {
		getBanner(bannerSize).onPause();
	}

	public void resume() {
		getBanner(bannerSize).onResume();
	}

	/**
	 * bannerType 0 gives the AdMob BannerAd for the size and any other value gives the Facebook
	 * banner, which getOrCreate keeps one per size.
	 */
	public IAdComponent getBanner(IAd.BANNER_SIZE bannerSize) {		
		AbsBannerAd defBanner = null;
		switch (bannerType) {
		case 0:
			defBanner = BannerAd.getInstance(bannerSize);
			break;
		default:
			defBanner = FacebookBannerAd.getOrCreate(bannerSize);
			break;
		}
		return defBanner;
	}
	
	
	/**
	 * Flips bannerType between 0 and 1 and reloads with the same activity, config, listener and
	 * show flag. Starting from a switchCount of 0, the first three calls switch (counts 1, 2, 3),
	 * and a fourth does nothing until a load succeeds.
	 */
	public void switchBanner() {
		if (++switchCount <= 3) {
			bannerType = bannerType == 0 ? 1 : 0;
			PluginUtils.println("switch banner to "+ bannerType);
			load(activity, config, listener, showOnInit);
		}
	}

	/**
	 * Init & cache banner
	 * 
	 * @param type
	 * @param act
	 * @param config
	 * @param callback
	 */
	public void init(int type, Activity act, JSONObject config, IAdListener callback) {
		// Stores the banner type and loads without showing; a later show displays the banner.
		bannerType = type;
		load(act, config, callback, false);
		PluginUtils.println("init banner type " + bannerType);
	}
	
	public void load(Activity act, JSONObject config, IAdListener callback, boolean show) {
		this.activity = act;
		this.config = config;
		this.listener = callback;
		this.showOnInit = show;

		if (rootLayout == null) {
			rootLayout = new RelativeLayout(act.getApplicationContext());
			windowParams = new WindowManager.LayoutParams();			
			bannerContainer = new FrameLayout(act);
		}
		applyPosition(adPos); // default
		createCloseButton();
		IAdComponent component = getBanner(bannerSize);
		// Loading ends in BannerManagerCallback, which shows the banner only if showOnInit is set.
		component.setCallback(bannerCallback);
		component.load(act, config, callback);
		if (show) {
			showing = true;
			PluginUtils.println("Show banner : "+ bannerType + ", at : " + adPos.toString());
		}
	}

	/**
	 * Show banner at position
	 * 
	 * @param position
	 */
	public void show(IAd.AD_POS position, IAdListener callback) {
		show(bannerSize, position, callback);
	}

	/**
	 * Show banner at position & size
	 * 
	 * @param size
	 * @param position
	 */
	public void show(IAd.BANNER_SIZE size, IAd.AD_POS position, IAdListener callback) {
		// Records size, position and listener, then reloads with show set, so the banner appears
		// when loading finishes rather than at once.
		this.listener = callback;
		this.bannerSize = size;
		this.adPos = position;
		load(activity, config, callback, true);
	}

	public void hide() {
		rootLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * Removes the banner, turns the close button back on and clears the position to the MIDDLE_TOP
	 * default, then reloads without showing.
	 */
	public void reset() {
		detachBanner();
		showCloseButton = true;
		adPos = null;
		load(activity, config, listener, false);
	}
}
