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

/**
 * Activity started in place of MobileVerificationActivity; it reads the isEdit extra and wires
 * views, click handlers and the resend timer.
 */
public final class MobileVerificationActivity_ extends MobileVerificationActivity implements n.a.b.e.a, n.a.b.j.a,
n.a.b.j.b
{
	/**
	 * Written by setEdit and read by loadExtras; both sides must use this same key.
	 */
	public final static String EXTRA_IS_EDIT = "isEdit";

	private final n.a.b.j.c_2 injectionHelper = new n.a.b.j.c_2();

	private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

	private void initInjections(Bundle savedInstanceState)
	{
		n.a.b.j.c_2.b(this);
		// Runs before super.onCreate, so isEdit is already set when the base onCreate executes.
		loadExtras();
	}

	private void loadExtras()
	{
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null)
		{
			// isEdit keeps its current value when the intent has no extras or lacks the key.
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
	public <T> void a(Class<T> clazz, T component)
	{
		components.put(clazz, component);
	}

	@Override
	public <T extends View> T c(int resId)
	{
		return (T) findViewById(resId);
	}

	@Override
	public <T> T e(Class<T> clazz)
	{
		// Returns null when no component of this class was stored; a later one of the same class
		// replaces the earlier.
		return (T) components.get(clazz);
	}

	@Override
	public void m(n.a.b.j.a finder)
	{
		titleText = (TextView) finder.c(R.id.txtTitle);
		backImage = (ImageView) finder.c(R.id.imgBack);
		editLink = (TextView) finder.c(R.id.txtEdit);
		mobileInput = (EditText) finder.c(R.id.edtmobile);
		pinInput = (EditText) finder.c(R.id.edtPin);
		countryPicker = (CountryCodePicker) finder.c(R.id.ccp);
		timerTicker = (TickerView) finder.c(R.id.tcTimer);
		timerProgress = (ProgressBar) finder.c(R.id.pbTimer);
		resendText = (TextView) finder.c(R.id.txtResend);
		timerLayout = (LinearLayout) finder.c(R.id.llTimer);
		View view_verify = finder.c(R.id.txtVerify);
		// A null view means the layout has no such id; the click handler is then simply not
		// attached.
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
		// Runs after all fields are assigned, and again on every setContentView call, since each
		// one rebinds.
		startResendTimer();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		final n.a.b.j.c_2 prevModuleInjector = n.a.b.j.c_2
				.c(injectionHelper);
		initInjections(savedInstanceState);
		super.onCreate(savedInstanceState);
		n.a.b.j.c_2.c(prevModuleInjector);
		// Called after super.onCreate; the override below then binds against this layout.
		setContentView(R.layout.activity_mobile_verification);
	}

	@Override
	public void setContentView(int layoutResId)
	{
		super.setContentView(layoutResId);
		// Binding needs the content in place first, so it follows super in every overload.
		injectionHelper.a(this);
	}

	@Override
	public void setIntent(Intent newIntent)
	{
		super.setIntent(newIntent);
		// Re-reads extras so a replacement intent updates isEdit; the old value stays if the new
		// intent lacks the key.
		loadExtras();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		injectionHelper.a(this);
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		injectionHelper.a(this);
	}

	public static class MobileVerificationActivityBuilder extends
			n.a.b.f.a<MobileVerificationActivityBuilder>
	{
		private Fragment fragment;

		public MobileVerificationActivityBuilder(Context context)
		{
			super(context, MobileVerificationActivity_.class);
		}

		public MobileVerificationActivityBuilder setEdit(boolean isEdit)
		{
			// Puts the flag into the launch intent under EXTRA_IS_EDIT for loadExtras to read.
			return super.q(EXTRA_IS_EDIT, isEdit);
		}

		@Override
		public n.a.b.f.f_2 a(int requestCode)
		{
			// Fragment launches return the result to the fragment; a non-Activity context cannot
			// get a result, so requestCode is not used there.
			if (fragment != null)
			{
				fragment.startActivityForResult(b, requestCode);
			}
			else if (a_4 instanceof Activity)
			{
				ActivityCompat.startActivityForResult(((Activity) a_4), b, requestCode, c);
			}
			else
			{
				a_4.startActivity(b);
			}
			return new n.a.b.f.f_2(a_4);
		}

		public MobileVerificationActivityBuilder(Fragment fragment)
		{
			super(fragment.getActivity(), MobileVerificationActivity_.class);
			this.fragment = fragment;
		}
	}
}
