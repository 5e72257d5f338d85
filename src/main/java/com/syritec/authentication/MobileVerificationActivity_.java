/*
 * Puts the phone-verification screen onto MobileVerificationActivity with AndroidAnnotations,
 * adding an isEdit flag carried in the launching intent. onCreate makes this instance's notifier
 * current, registers the activity, reads the extras, runs the superclass setup and then inflates
 * activity_mobile_verification. Each setContentView overload then calls onViewChanged, which binds
 * ten views, attaches the verify, edit and resend handlers and calls setupViews. The builder's
 * setEdit writes the same key that loadExtras reads, so newBuilder(context).setEdit(true) yields
 * isEdit true before the superclass onCreate runs.
 */
package com.syritec.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.hbb20.CountryCodePicker;
import com.robinhood.ticker.TickerView;
import com.syritec.R;
import com.syritec.authentication.MobileVerificationActivity;

import java.util.HashMap;
import java.util.Map;

public final class MobileVerificationActivity_ extends MobileVerificationActivity implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews,
org.androidannotations.api.view.OnViewChangedListener
{
	/**
	 * The one key used by both the builder's setEdit and loadExtras, so the sender and the reader
	 * of the flag can't drift apart.
	 */
	public final static String EXTRA_IS_EDIT = "isEdit";

	/**
	 * Fired by every setContentView overload; until then every bound view field is unset.
	 */
	private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

	/**
	 * Class-keyed bean map: a repeated putBean for one class replaces the earlier object, and
	 * getBean gives null for an unknown class.
	 */
	private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

	/**
	 * Runs before super.onCreate, so the superclass already sees isEdit, and the listener lands on
	 * injectionHelper because onCreate made it current.
	 */
	private void initInjections(Bundle savedInstanceState)
	{
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
		loadExtras();
	}

	private void loadExtras()
	{
		Bundle extras_ = getIntent().getExtras();
		// With no extras or no isEdit key, the field keeps whatever value it already had rather
		// than being reset.
		if (extras_ != null)
		{
			if (extras_.containsKey(EXTRA_IS_EDIT))
			{
				isEdit = extras_.getBoolean(EXTRA_IS_EDIT);
			}
		}
	}

	public static MobileVerificationActivityBuilder newBuilder(Context context)
	{
		return new MobileVerificationActivityBuilder(context);
	}

	public static MobileVerificationActivityBuilder newBuilder(Fragment fragment)
	{
		return new MobileVerificationActivityBuilder(fragment);
	}

	@Override
	public <T> void putBean(Class<T> clazz, T component)
	{
		components.put(clazz, component);
	}

	@Override
	public <T extends View> T internalFindViewById(int resId)
	{
		return (T) findViewById(resId);
	}

	@Override
	public <T> T getBean(Class<T> clazz)
	{
		return (T) components.get(clazz);
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews finder)
	{
		// None of these assignments is null-checked, so a view id missing from the layout leaves
		// that field null.
		titleText = (TextView) finder.internalFindViewById(R.id.txtTitle);
		backImage = (ImageView) finder.internalFindViewById(R.id.imgBack);
		editLink = (TextView) finder.internalFindViewById(R.id.txtEdit);
		mobileInput = (EditText) finder.internalFindViewById(R.id.edtmobile);
		pinInput = (EditText) finder.internalFindViewById(R.id.edtPin);
		countryPicker = (CountryCodePicker) finder.internalFindViewById(R.id.ccp);
		timerTicker = (TickerView) finder.internalFindViewById(R.id.tcTimer);
		timerProgress = (ProgressBar) finder.internalFindViewById(R.id.pbTimer);
		resendText = (TextView) finder.internalFindViewById(R.id.txtResend);
		timerLayout = (LinearLayout) finder.internalFindViewById(R.id.llTimer);
		View view_verify = finder.internalFindViewById(R.id.txtVerify);
		if (view_verify != null)
		{
			view_verify.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					MobileVerificationActivity_.this.onVerifyClick();
				}
			});
		}
		// editLink and resendText are both stored fields and click targets, so their handlers are
		// guarded by checks on the fields themselves.
		if (editLink != null)
		{
			editLink.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					MobileVerificationActivity_.this.onSendClick();
				}
			});
		}
		if (resendText != null)
		{
			resendText.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					MobileVerificationActivity_.this.onResendClick();
				}
			});
		}
		// Called only after all views and handlers are set, and again whenever content is set
		// anew.
		setupViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The swap-register-restore order keeps registration on this instance's notifier and gives
		// the previous one back; inflating last makes onViewChanged follow super.onCreate.
		final org.androidannotations.api.view.OnViewChangedNotifier prevModuleInjector = org.androidannotations.api.view.OnViewChangedNotifier
				.replaceNotifier(injectionHelper);
		initInjections(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(prevModuleInjector);
		setContentView(R.layout.activity_mobile_verification);
	}

	@Override
	public void setContentView(int layoutResId)
	{
		super.setContentView(layoutResId);
		injectionHelper.notifyViewChanged(this);
	}

	@Override
	public void setIntent(Intent newIntent)
	{
		// Replacing the intent reloads isEdit, but views are not rebound here, so setupViews does
		// not run again.
		super.setIntent(newIntent);
		loadExtras();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		injectionHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		injectionHelper.notifyViewChanged(this);
	}

	public static class MobileVerificationActivityBuilder extends
			org.androidannotations.api.builder.ActivityIntentBuilder<MobileVerificationActivityBuilder>
	{
		private Fragment fragment;

		public MobileVerificationActivityBuilder(Context context)
		{
			super(context, MobileVerificationActivity_.class);
		}

		public MobileVerificationActivityBuilder setEdit(boolean isEdit)
		{
			// Stores the flag under EXTRA_IS_EDIT and returns this builder so calls can be
			// chained.
			return super.extra(EXTRA_IS_EDIT, isEdit);
		}

		@Override
		public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
		{
			// Fragment first so the result reaches the fragment; then an Activity context with
			// stored options; otherwise a plain start, in which requestCode has no effect.
			if (fragment != null)
			{
				fragment.startActivityForResult(intent, requestCode);
			}
			else if (context instanceof Activity)
			{
				ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
			}
			else
			{
				context.startActivity(intent, lastOptions);
			}
			return new org.androidannotations.api.builder.PostActivityStarter(context);
		}

		public MobileVerificationActivityBuilder(Fragment fragment)
		{
			// The context comes from the fragment's activity, so the fragment must already be
			// attached.
			super(fragment.getActivity(), MobileVerificationActivity_.class);
			this.fragment = fragment;
		}
	}
}
