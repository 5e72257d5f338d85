/*
 * Puts the forgot-password screen onto ForgotPasswordActivity with AndroidAnnotations. onCreate
 * makes this instance's notifier current, registers the activity with it, runs the superclass
 * setup and then inflates activity_forgot_password. Each setContentView overload calls
 * onViewChanged, which binds the title, email, country picker and mobile views, attaches the back
 * and send handlers, and then calls onViewReady. Callers open the screen through the nested
 * builder, which launches from a fragment, an activity or any other context.
 */
package com.syritec.authentication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.hbb20.CountryCodePicker;
import com.syritec.R;
import com.syritec.authentication.ForgotPasswordActivity;

import java.util.HashMap;
import java.util.Map;

public final class ForgotPasswordActivity_ extends ForgotPasswordActivity implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews,
org.androidannotations.api.view.OnViewChangedListener
{
	/**
	 * Owned by this instance and fired by every setContentView overload, so the view fields stay
	 * unset until content is first set.
	 */
	private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

	/**
	 * Bean registry keyed by class: a second putBean for the same class replaces the first, and
	 * getBean returns null for a class never stored.
	 */
	private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

	/**
	 * Registers with whichever notifier is current, so the activity reaches injectionHelper only
	 * because onCreate makes that notifier current first.
	 */
	private void initInjections(Bundle savedInstanceState)
	{
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	public static ForgotPasswordActivityBuilder newBuilder(Context context)
	{
		return new ForgotPasswordActivityBuilder(context);
	}

	public static ForgotPasswordActivityBuilder newBuilder(Fragment fragment)
	{
		return new ForgotPasswordActivityBuilder(fragment);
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
		// Fields are assigned without null checks, so an id missing from the layout leaves its
		// field null; only the two click targets below are guarded.
		titleView = (TextView) finder.internalFindViewById(R.id.txtTitle);
		emailField = (EditText) finder.internalFindViewById(R.id.edtEmail);
		countryCodePicker = (CountryCodePicker) finder.internalFindViewById(R.id.ccp);
		mobileField = (EditText) finder.internalFindViewById(R.id.edtmobile);
		View view_back = finder.internalFindViewById(R.id.imgBack);
		View view_send = finder.internalFindViewById(R.id.txtSend);
		if (view_back != null)
		{
			view_back.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					ForgotPasswordActivity_.this.onBackClicked();
				}
			});
		}
		if (view_send != null)
		{
			view_send.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					ForgotPasswordActivity_.this.onSubmitClicked();
				}
			});
		}
		// Runs last so the superclass hook sees every field and handler in place; a later
		// setContentView call repeats both the binding and this hook.
		onViewReady();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Order matters: the swap makes injectionHelper current while registration runs, and the
		// restore hands the previous notifier back; inflating last means onViewChanged fires only
		// after super.onCreate returns.
		final org.androidannotations.api.view.OnViewChangedNotifier prevModuleInjector = org.androidannotations.api.view.OnViewChangedNotifier
				.replaceNotifier(injectionHelper);
		initInjections(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(prevModuleInjector);
		setContentView(R.layout.activity_forgot_password);
	}

	@Override
	public void setContentView(int layoutResId)
	{
		super.setContentView(layoutResId);
		injectionHelper.notifyViewChanged(this);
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

	public static class ForgotPasswordActivityBuilder extends
			org.androidannotations.api.builder.ActivityIntentBuilder<ForgotPasswordActivityBuilder>
	{
		private Fragment fragment;

		public ForgotPasswordActivityBuilder(Context context)
		{
			super(context, ForgotPasswordActivity_.class);
		}

		@Override
		public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
		{
			// A fragment builder launches through the fragment so the result returns there; an
			// Activity context goes through ActivityCompat with any stored options; any other
			// context, such as an application context, starts plainly and requestCode is not used.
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

		public ForgotPasswordActivityBuilder(Fragment fragment)
		{
			// The fragment's activity becomes the builder's context, so the fragment has to be
			// attached when the builder is made.
			super(fragment.getActivity(), ForgotPasswordActivity_.class);
			this.fragment = fragment;
		}
	}
}
