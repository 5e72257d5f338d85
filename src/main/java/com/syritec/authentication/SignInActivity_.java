/*
 * Puts the sign-in screen onto SignInActivity with AndroidAnnotations. onCreate makes this
 * instance's notifier current, registers the activity, runs the superclass setup and then inflates
 * layout_login. Each setContentView overload then calls onViewChanged, which binds the title,
 * email and password views, attaches handlers for the Facebook, back, sign-in and forgot-password
 * views, and calls initViews last. The nested builder picks the launch route from what it was
 * built with.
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

import com.syritec.R;
import com.syritec.authentication.SignInActivity;

import java.util.HashMap;
import java.util.Map;

public final class SignInActivity_ extends SignInActivity implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews,
org.androidannotations.api.view.OnViewChangedListener
{
	/**
	 * Fires onViewChanged on every setContentView overload; the view fields are unset before the
	 * first call.
	 */
	private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

	/**
	 * Beans keyed by class; storing a class twice keeps only the newer object, and a missing class
	 * reads back as null.
	 */
	private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

	/**
	 * Registration lands on the notifier current at this moment, which is injectionHelper only
	 * because onCreate swapped it in just before.
	 */
	private void initInjections(Bundle savedInstanceState)
	{
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	public static SignInActivityBuilder newBuilder(Context context)
	{
		return new SignInActivityBuilder(context);
	}

	public static SignInActivityBuilder newBuilder(Fragment fragment)
	{
		return new SignInActivityBuilder(fragment);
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
		// Bound without null checks, so a missing id leaves the field null.
		titleText = (TextView) finder.internalFindViewById(R.id.txtTitle);
		emailInput = (EditText) finder.internalFindViewById(R.id.edtEmail);
		passwordInput = (EditText) finder.internalFindViewById(R.id.edtPass);
		// These four views are looked up only to receive click handlers, and each is wired only if
		// the layout contains it.
		View view_btnFbLogin = finder.internalFindViewById(R.id.btnFbLogin);
		View view_imgBack = finder.internalFindViewById(R.id.imgBack);
		View view_txtSignin = finder.internalFindViewById(R.id.txtSignin);
		View view_txtForgot = finder.internalFindViewById(R.id.txtForgot);
		if (view_btnFbLogin != null)
		{
			view_btnFbLogin.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					SignInActivity_.this.onFacebookLoginClick();
				}
			});
		}
		if (view_imgBack != null)
		{
			view_imgBack.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					SignInActivity_.this.onBackClick();
				}
			});
		}
		if (view_txtSignin != null)
		{
			view_txtSignin.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					SignInActivity_.this.onLoginClick();
				}
			});
		}
		if (view_txtForgot != null)
		{
			view_txtForgot.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					SignInActivity_.this.onForgotPasswordClick();
				}
			});
		}
		// Runs after every field and handler is in place; any later setContentView call runs
		// binding and initViews again.
		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Swap, register, run the superclass, then restore the earlier notifier; the layout is
		// inflated last so view binding happens after super.onCreate.
		final org.androidannotations.api.view.OnViewChangedNotifier prevModuleInjector = org.androidannotations.api.view.OnViewChangedNotifier
				.replaceNotifier(injectionHelper);
		initInjections(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(prevModuleInjector);
		setContentView(R.layout.layout_login);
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

	public static class SignInActivityBuilder extends
			org.androidannotations.api.builder.ActivityIntentBuilder<SignInActivityBuilder>
	{
		private Fragment fragment;

		public SignInActivityBuilder(Context context)
		{
			super(context, SignInActivity_.class);
		}

		@Override
		public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
		{
			// With a fragment the launch goes through it and the result returns there; an Activity
			// context uses ActivityCompat with stored options; any other context starts without a
			// result, ignoring requestCode.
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

		public SignInActivityBuilder(Fragment fragment)
		{
			// Takes the fragment's activity as context, so the fragment must be attached when this
			// runs.
			super(fragment.getActivity(), SignInActivity_.class);
			this.fragment = fragment;
		}
	}
}
